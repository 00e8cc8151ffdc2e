/*
 * Draws extras on top of a standard radio button: an optional filled circle with a text label near
 * the top drawable, and an optional count badge. The two-argument constructor reads styled
 * attributes that set the circle and badge options. Paints are built in onAttachedToWindow. onDraw
 * places the circle through calculatePosition and then paints the badge through setBgView. The
 * badge count is kept in num and changed by setNum, which also redraws the view.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.lima.itelematics.R;

public class MyRadioButton extends RadioButton {
    Paint circlePaint;
    Paint textPaint;
    private boolean badgeVisible;
    private boolean showCircle;
    private float circleRadius;
    private float textSize;
    private String text;
    private int circleColor;
    private int textColor;
    private int circleX;
    private int circleY;
    /**
     * -1 means no count; setBgView paints a visible badge only for values above 0.
     */
    private int num = -1;
    private int badgeX = 0;
    private int badgeY = 0;
    /**
     * Computed when the field initializer runs, after the superclass constructor, so getContext is
     * already available here.
     */
    private float badgeTextSize = spToPx(8);
    private int badgeColor = 0xffff0000;
    private int badgeTextColor = 0xffffffff;
    private int textY;
    private Paint badgePaint;
    private Paint badgeTextPaint;
    private Context context;

    public MyRadioButton(Context context) {
        super(context);
        this.context = context;
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleText);
        initAttributes(ta);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Reads positional indices of the CircleText styleable: index 3 sizes the circle, 6 the text,
     * 4 gives the label, 1 and 5 the colours, and 7 and 0 the circle and badge switches.
     * Dimensions are cast to int, so fractional pixels are dropped. The array is recycled at the
     * end and must not be read afterwards.
     */
    private void initAttributes(TypedArray ta) {
        circleRadius = (int) ta.getDimension(3, getResources().getDimension(com.wellador.org.ff.R.dimen.radiusSize));
        textSize = (int) ta.getDimension(6, getResources().getDimension(com.wellador.org.ff.R.dimen.textSize));
        text = ta.getString(4);
        circleColor = ta.getColor(1, getResources().getColor(android.R.color.holo_red_dark));
        textColor = ta.getColor(5, getResources().getColor(com.wellador.org.ff.R.color.white));
        showCircle = ta.getBoolean(7, false);
        badgeVisible = ta.getBoolean(0, false);
        // A missing label becomes an empty string, so drawText in onDraw never receives null.
        if (text == null) {
            text = "";
        }
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses textPaint, which initPaints creates on attach, so the view must be attached before
        // it is drawn.
        calculatePosition();
        if (showCircle) {
            canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
            canvas.drawText(text, circleX, textY, textPaint);
        }
        if (badgeVisible)
            setBgView(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paints are rebuilt on each attach from the colours and sizes read at construction.
        initPaints();
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(com.wellador.org.ff.R.color.white));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        // Replaces the white set above; textColor already falls back to white when the attribute
        // is absent.
        textPaint.setColor(textColor);
        // Centre alignment makes the x passed to drawText the middle of the label, so the label
        // lines up with circleX.
        textPaint.setTextAlign(Paint.Align.CENTER);

        badgePaint = new Paint();
        badgePaint.setAntiAlias(true);
        badgeTextPaint = new Paint();
        badgeTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        badgeTextPaint.setAntiAlias(true);
    }

    private void setBgView(Canvas canvas) {
        // Puts the badge centre at seven elevenths of the width and a quarter of the height; a 110
        // by 40 view gives (70, 10).
        badgeX = getWidth() * 7 / 11;   //圆形的X轴位置
        badgeY = getHeight() / 4;

        badgeTextPaint.setTextSize(badgeTextSize);

        if (getNum() > 0) {
            badgePaint.setColor(badgeColor);
            canvas.drawCircle(badgeX, badgeY, dipToPx(8), badgePaint);

            String num;
            // Counts above 99 collapse to "99+" so they fit the 8 dp circle.
            if (getNum() > 99) {
                num = "99+";
            } else {
                num = "" + getNum();
            }

            badgeTextPaint.setColor(badgeTextColor);
            // The badge text paint is left-aligned, so subtracting half the measured width centres
            // the text on badgeX. The baseline sits 1.2 times the font's bottom metric below the
            // centre.
            canvas.drawText(num, badgeX - badgeTextPaint.measureText(num) / 2,
                    badgeY + badgeTextPaint.getFontMetrics().bottom * 1.2f, badgeTextPaint);
        } else {

            // With no positive count, the circle and the text are drawn in fully transparent
            // colours, so nothing shows.
            badgePaint.setColor(0);
            canvas.drawCircle(badgeX, badgeY, dipToPx(8), badgePaint);

            badgeTextPaint.setColor(0x00ffffff);
            canvas.drawText("", badgeX - badgeTextPaint.measureText("") / 2,
                    badgeY + badgeTextPaint.getFontMetrics().bottom * 1.2f, badgeTextPaint);
        }
    }

    private void calculatePosition() {
        Drawable[] drawables = getCompoundDrawables();
        Rect textBounds = new Rect();

        // Index 1 of getCompoundDrawables is the top drawable; without one its width counts as 0.
        int topRight = drawables[1] == null ? 0 : drawables[1].getBounds().right;
        // The circle sits right of centre by its radius plus a third of the top drawable's right
        // edge. With width 120, radius 10 and a right edge of 60, x = 60 + 10 + 20 = 90 and y = 10
        // + 6 = 16; both use integer division on the drawable value.
        circleX = (int) (getWidth() / 2 + circleRadius + topRight / 3);   //圆形的X轴位置
        circleY = (int) (circleRadius + topRight / 10);
        // Half the height of a digit is added to the baseline, so the centred label sits
        // vertically around the circle centre.
        textPaint.getTextBounds("2", 0, 1, textBounds);
        textY = circleY + textBounds.height() / 2;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        // Without the badge switch, the call only prints a stack trace and leaves num unchanged.
        if (!badgeVisible) {
            try {
                throw new Throwable("请设置mCircleBgViewVisible");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        this.num = num;
        invalidate();
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources()
                .getDisplayMetrics().density;
        // Truncates rather than rounds: 8 dip at density 2.75 gives 22.
        return (int) (dip * density);
    }

    private float spToPx(int sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 before truncating, which rounds to the nearest pixel; 8 sp at scale 1.7 gives
        // 13.6 + 0.5 = 14.1, which becomes 14.
        return (int) ((sp * scale) + 0.5f);
    }

}
