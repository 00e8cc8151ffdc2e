/*
 * Reserves a left strip and a top gap for items whose adapter view type is 2. In onDrawOver it
 * paints a circular marker for each such attached child, plus vertical connectors and a bottom
 * rule; all other items get a theme background instead. The marker's content comes from the String
 * tag on the child's tv_event view. A one-character tag is drawn as coloured text, a longer tag
 * selects one of five preloaded bitmaps, and a missing tag shows a grey placeholder. Neighbouring
 * items of view type 1 break the connectors. The fillPaint and textPaint colours are reset for
 * each marker by whichever branch runs.
 */
package com.wellador.org.ff.common.divider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;

/**
 * Draws a timeline down the left side. Items of view type 2 get a circle holding a one-char
 * tag, an icon or "无", plus connector lines.
 */
public class StatusTagDivider extends RecyclerView.ItemDecoration {

    /**
     * Circle radius in pixels: half the width of one wide glyph plus 20. For example, a measured
     * width of 48 gives radius 44, and leftInset is then 88 plus 10dp.
     */
    private int        radius;
    private Paint linePaint;
    private Paint textPaint;
    private int        textWidth;
    private int        leftInset;
    private int        topInset;
    private Paint.FontMetricsInt fontMetrics;
    /**
     * This paint has stroke style, so drawCircle with it outlines the marker instead of covering
     * the text or icon.
     */
    private Paint fillPaint = new Paint();
    private Bitmap dangerIcon;
    private Bitmap insufficientIcon;
    private Bitmap exorbitantIcon;
    private Bitmap warningIcon;
    private Bitmap invalidIcon;
    /**
     * Holds the bitmap chosen for the marker being drawn; it persists between calls but is
     * reassigned for every multi-character tag before it is used.
     */
    private Bitmap currentIcon;

    public StatusTagDivider(Context context) {
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(2);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.dip2px(context, 16));
        // The width of one wide glyph sets the circle size and is also used to centre
        // single-character tags horizontally.
        textWidth = (int) textPaint.measureText("口");
        fontMetrics = textPaint.getFontMetricsInt();
        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.line_gery));


        radius = textWidth / 2 + 20;
        leftInset = radius * 2 + DensityUtil.dip2px(context, 10);
        topInset = DensityUtil.dip2px(context, 10);

        dangerIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_danger);
        insufficientIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_insufficient);
        exorbitantIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_exorbitant);
        warningIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_warning);
        invalidIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_invalid);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        if (parent.getAdapter().getItemViewType(pos) == 2) {
            // Only items of view type 2 are offset to make room for the timeline.
            outRect.set(leftInset, topInset, 0, 0);
        } else {
            // Items that are not view type 2 get no offset; instead their background colour is set
            // here, on every offset pass.
            view.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.theme_bg_ashen));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int        childCount = parent.getChildCount();
        RecyclerView.Adapter adapter    = parent.getAdapter();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int  pos   = parent.getChildAdapterPosition(child);

            // The marker centre sits radius to the left of the child, inside the leftInset strip,
            // and radius below the child's top.
            float left = child.getLeft() - radius;
            float top  = child.getTop() + radius;
            if (adapter.getItemViewType(pos) == 2) {
                // Type-2 item views must contain tv_event, and any tag on it must be a String,
                // since both are used without checks.
                final TextView tv_event = (TextView) child.findViewById(R.id.tv_event);
                if (tv_event.getTag() != null) {
                    String tag = (String) tv_event.getTag();
                    if (tag.length() == 1) {
                        if (TextUtils.equals("空", tag) || TextUtils.equals("熄", tag)) {
                            fillPaint.setColor(ContextCompat.getColor(tv_event.getContext(),R.color.line_kumquat_color));
                            textPaint.setColor(ContextCompat.getColor(tv_event.getContext(),(R.color.text_light_kumquat_color)));
                        } else if (TextUtils.equals("超", tag) || TextUtils.equals("疲", tag) || TextUtils.equals("急", tag)) {
                            fillPaint.setColor(Color.RED);
                            textPaint.setColor(Color.RED);
                        } else if (TextUtils.equals("驻", tag) || TextUtils.equals("运", tag)) {
                            fillPaint.setColor(Color.GREEN);
                            textPaint.setColor(Color.GREEN);
                        } else if (TextUtils.equals("离", tag)) {
                            fillPaint.setColor(Color.GRAY);
                            textPaint.setColor(Color.GRAY);
                        } else {
                            fillPaint.setColor(Color.GRAY);
                            textPaint.setColor(Color.GRAY);
                        }
                        // The baseline places the glyphs' vertical middle on the circle centre.
                        // For example, font metrics top -30 and bottom 8 give a baseline of top +
                        // 19 - 8, that is top + 11.
                        c.drawText(tag, left - textWidth / 2,
                                top + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom,
                                textPaint);
                    } else {
                        // Tag names map to differently named bitmaps: "warning" draws dangerIcon,
                        // "fault" draws warningIcon and "dangerous" draws invalidIcon. Any other
                        // long tag draws no icon, only a red ring.
                        if (TextUtils.equals("warning", tag)) {
                            currentIcon = dangerIcon;
                            fillPaint.setColor(Color.RED);
                        } else if (TextUtils.equals("insufficient", tag)) {
                            currentIcon = insufficientIcon;
                            fillPaint.setColor(ContextCompat.getColor(tv_event.getContext(), R.color.line_kumquat_color));
                        } else if (TextUtils.equals("overtemperature", tag)) {
                            currentIcon = exorbitantIcon;
                            fillPaint.setColor(Color.RED);
                        } else if (TextUtils.equals("fault", tag)) {
                            currentIcon = warningIcon;
                            fillPaint.setColor(ContextCompat.getColor(tv_event.getContext(), R.color.line_kumquat_color));
                        } else if (TextUtils.equals("dangerous", tag)) {
                            currentIcon = invalidIcon;
                            fillPaint.setColor(Color.RED);
                        } else {
                            currentIcon = null;
                            fillPaint.setColor(Color.RED);
                        }
                        if (currentIcon != null) {
                            int     width   = currentIcon.getWidth();
                            int     height  = currentIcon.getHeight();

                            // Subtracting half the bitmap's size centres it on the marker centre.
                            float startX = left - width / 2;
                            float startY = top - height / 2;
                            c.drawBitmap(currentIcon, startX, startY, fillPaint);
                        }

                    }
                } else {
                    fillPaint.setColor(Color.GRAY);
                    textPaint.setColor(Color.GRAY);
                    c.drawText("无", left - textWidth / 2,
                            top + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom,
                            textPaint);
                }
                // The ring is drawn after the contents, in whatever colour the branch above set.
                c.drawCircle(left, top, radius, fillPaint);
                // The upward connector runs from topInset above the child, into the gap reserved
                // by getItemOffsets, down to the ring's top. It is skipped for the first item and
                // when the previous item has view type 1.
                if (pos > 0 && (adapter.getItemViewType(pos - 1) != 1)) {
                    c.drawLine(left, child.getTop() - topInset, left, top - radius, linePaint);
                }
                // Only items before the last one get the downward connector, which keeps pos + 1 a
                // valid adapter position.
                if (pos != adapter.getItemCount() - 1 && pos < adapter.getItemCount() - 1) {
                    if (adapter.getItemViewType(pos + 1) != 1) {
                        float startY = top + radius;
                        float endY   = child.getBottom();
                        c.drawLine(left, startY, left, endY, linePaint);
                        // The downward line stops at the child's bottom and then turns right along
                        // it, leaving a rule under the item up to its right edge.
                        c.drawLine(left, endY, child.getRight(), endY, linePaint);
                    }
                }

            }
        }
    }

}
