/**
 * Stand-in for the EaseUI kit's EaseTitleBar (not served by any registry): a title bar built in
 * code with a left and a right image button (ids left_layout / right_layout) and a centred title.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

public class EaseTitleBar extends RelativeLayout {
    private final FrameLayout leftLayout;
    private final ImageView leftImage;
    private final FrameLayout rightLayout;
    private final ImageView rightImage;
    private final TextView titleView;

    /**
     * This stub ignores the attributes given in the layout, unlike EaseUI's title bar, which reads
     * its title, images and background from them.
     */
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);

        leftLayout = new FrameLayout(context);
        leftLayout.setId(R.id.left_layout);
        leftImage = new ImageView(context);
        leftLayout.addView(leftImage, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        LayoutParams leftParams = new LayoutParams(height, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, leftParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new FrameLayout(context);
        rightLayout.setId(R.id.right_layout);
        rightImage = new ImageView(context);
        rightLayout.addView(rightImage, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        LayoutParams rightParams = new LayoutParams(height, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    /** 0 clears the image. */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
