/*
 * Builds a header row and an indented content column entirely in code, and starts expanded. The
 * header holds a selection icon, a title that takes the spare width and a fold label.
 * setContentVisibility is the one place that updates the folding flag, the content visibility and
 * the label together. A header tap flips the flag through it and then reports the new state to the
 * optional FoldingListener. setContentItems rebuilds the content rows from a list of plain values
 * or maps.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * 可折叠的例检表条目：标题栏（选择图标、名称、展开/收起），下面是例检表包含的检查类别
 */
public class CollapseView extends LinearLayout {

    /**
     * 折叠状态改变（folding 为 true 表示已折叠）
     */
    public interface FoldingListener {
        /**
         * Receives the state after the tap: true means the content is now hidden.
         */
        void onFoldingChanged(boolean folding);
    }

    /**
     * 点击选择图标
     */
    public interface ImgSelClickListener {
        /**
         * Fired only by taps on the selection icon, never by taps elsewhere in the header.
         */
        void onImgSelClick();
    }

    private ImageView imgSel;
    private TextView titleView;
    private TextView foldView;
    private LinearLayout contentView;
    /**
     * True while the content is hidden; only setContentVisibility writes it.
     */
    private boolean folding;
    /**
     * May stay null; header taps then only fold or unfold.
     */
    private FoldingListener foldingListener;

    public CollapseView(Context context) {
        this(context, null);
    }

    public CollapseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initViews(context);
    }

    private void initViews(Context context) {
        // 12dp converted to pixels by hand using the display density, for example 36px at density
        // 3.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);

        imgSel = new ImageView(context);
        header.addView(imgSel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setPadding(padding, 0, padding, 0);
        // Zero width with weight 1 lets the title fill the space between icon and label, which
        // keeps the fold label at the right edge.
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        foldView = new TextView(context);
        header.addView(foldView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = new LinearLayout(context);
        contentView.setOrientation(VERTICAL);
        // Triple left padding, 36dp, indents the category rows under the title.
        contentView.setPadding(padding * 3, 0, padding, padding);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 点击标题栏展开或收起
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setContentVisibility runs first, so the listener below reads the new value of
                // folding, not the old one.
                setContentVisibility(!folding);
                if (foldingListener != null) {
                    foldingListener.onFoldingChanged(folding);
                }
            }
        });
        // false means unfolded: the content is visible and the label reads 收起.
        setContentVisibility(false);
    }

    /**
     * 标题文字
     */
    public void setContext(String text) {
        // Sets the header title text.
        titleView.setText(text);
    }

    /**
     * folding 为 true 时收起内容
     */
    public void setContentVisibility(boolean folding) {
        // A direct call from outside also changes state, but it does not notify the
        // FoldingListener; only header taps do.
        this.folding = folding;
        contentView.setVisibility(folding ? GONE : VISIBLE);
        foldView.setText(folding ? "展开" : "收起");
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setUnfoldingAndFoldingOnClickListener(FoldingListener listener) {
        this.foldingListener = listener;
    }

    /**
     * Takes a drawable resource id.
     */
    public void setImgSel(int resId) {
        imgSel.setImageResource(resId);
    }

    public void setImgSelOnClickListener(final ImgSelClickListener listener) {
        // Once this listener is set, the clickable icon consumes its own taps, so tapping the icon
        // no longer folds the header. A null listener fails only when the icon is tapped.
        imgSel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImgSelClick();
            }
        });
    }

    /**
     * 每个检查类别一行；类别是服务端的 JSON 对象时显示其 sysCategoryName
     */
    public void setContentItems(List<?> items) {
        // Clearing first makes each call replace the rows instead of appending to them; items
        // itself must not be null.
        contentView.removeAllViews();
        for (Object item : items) {
            // For example, a map {sysCategoryName: Brakes} gives Brakes, a map without that key
            // gives null, and the string Lights gives Lights.
            Object name = item instanceof Map ? ((Map<?, ?>) item).get("sysCategoryName") : item;
            TextView row = new TextView(getContext());
            // A null name, from a null item or a missing key, still adds a row, with empty text.
            row.setText(name == null ? "" : String.valueOf(name));
            contentView.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
