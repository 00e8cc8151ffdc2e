/*
 * A configurable form row with a left label, a right value, an optional arrow icon, a must-fill
 * marker and three dividers (top, long bottom, short bottom). Construction inflates the layout,
 * binds the child views through ButterKnife, reads texts, flags and colors from the CommonTextRow
 * attributes, and then initViews applies them. The XML right text and right color stay in fields,
 * so they can be put back later. setNormalBlackRightText shows a value in normal black and marks
 * the row as customized, and a later empty value restores the XML text and color.
 * rightTextCustomized is the shared flag that tells the restore paths whether anything needs
 * undoing.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;

public class CommonTextRow extends RelativeLayout {

    @BindView(R.id.view_top_divider)
    View topLine;
    @BindView(R.id.view_bot_divider_long)
    View botLongLine;
    @BindView(R.id.view_bot_divider_short)
    View botShortLine;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView rightIcon;
    @BindView(R.id.tv_must)
    TextView tvMustFill;

    private String leftText;
    private String rightText;
    private boolean botLongLineVisible;
    private boolean botShortLineVisible;
    private boolean topLineVisible;
    private boolean rightIconVisible;
    private boolean mustFillVisible;
    private int leftColor;
    private int rightColor;
    private Context context;

    public CommonTextRow(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public CommonTextRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_text_row, this, false);
        addView(rootView);
        // Binding must come before initViews, which writes straight into the bound fields.
        ButterKnife.bind(this, rootView);
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonTextRow);
        leftText = a.getString(5);
        rightText = a.getString(7);
        botLongLineVisible = a.getBoolean(1, false);
        botShortLineVisible = a.getBoolean(2, false);
        topLineVisible = a.getBoolean(4, false);
        rightIconVisible = a.getBoolean(3, false);
        mustFillVisible = a.getBoolean(0, false);
        // The fallback colors are resolved through the stored context, which both constructors
        // assign before calling initAttributes.
        leftColor = a.getColor(6, context.getResources().getColor(R.color.normal_black));
        rightColor = a.getColor(6, context.getResources().getColor(R.color.deep_gery_reduction));
        a.recycle();
        initViews();
    }

    private void initViews() {
        tvLeft.setText(leftText);
        tvLeft.setTextColor(leftColor);
        tvRight.setText(rightText);
        tvRight.setTextColor(rightColor);

        // Each divider flag defaults to false, so without attributes all three dividers are GONE.
        topLine.setVisibility(topLineVisible ? VISIBLE : GONE);
        botLongLine.setVisibility(botLongLineVisible ? VISIBLE : GONE);
        botShortLine.setVisibility(botShortLineVisible ? VISIBLE : GONE);

        rightIcon.setImageResource(R.drawable.enter);
        // The arrow drawable is always set, but it shows only when the flag is true.
        rightIcon.setVisibility(rightIconVisible ? VISIBLE : GONE);

        tvMustFill.setVisibility(mustFillVisible ? VISIBLE : GONE);
    }


    public void setLeftText(String leftMsg) {
        tvLeft.setText(leftMsg);
    }

    public void setRightText(String rightText) {
        tvRight.setText(rightText);
    }

    public void setLeftColor(int colorResId) {
        // The value goes straight to setTextColor, so it must be a resolved color, not a resource
        // id, whatever the parameter name says.
        tvLeft.setTextColor(colorResId);
    }

    public void setRightColor(int colorResId) {
        // Marks the right side as customized, so the next empty setNormalBlackRightText or any
        // setOriginalRightText puts back the XML color.
        rightTextCustomized = true;
        tvRight.setTextColor(colorResId);
    }

    public void setRigntVisible(int visible) {
        // Changes only the arrow icon's visibility and expects a View visibility constant.
        rightIcon.setVisibility(visible);
    }

    /**
     * Set by setRightColor and by setNormalBlackRightText with non-empty text; the two restore
     * paths clear it before they reapply the defaults.
     */
    private boolean rightTextCustomized;

    public void setNormalBlackRightText(String text) {
        // Example: "Beijing" is shown in normal black and sets the flag; a following call with ""
        // restores the XML text and color, and a second "" does nothing because the flag is
        // already cleared.
        if (!TextUtils.isEmpty(text)) {
            rightTextCustomized = true;
            tvRight.setTextColor(context.getResources().getColor(R.color.normal_black));
            tvRight.setText(text);
        } else {
            if (rightTextCustomized) {
                rightTextCustomized = false;
                restoreRightText();
            }
        }
    }

    /**
     * Shows the given text in the XML color: if the row was customized the color is reset first,
     * and then setRightText applies the text, even when it is null or empty.
     */
    public void setOriginalRightText(String text) {
        if (rightTextCustomized) {
            rightTextCustomized = false;
            resetRightColor();
        }
        setRightText(text);
    }

    public void resetRightColor() {
        tvRight.setTextColor(rightColor);
    }

    /**
     * Puts back both the XML right text and its color, but leaves rightTextCustomized unchanged,
     * so a later empty setNormalBlackRightText can restore again.
     */
    public void restoreRightText() {
        resetRightColor();
        tvRight.setText(rightText);
    }
}
