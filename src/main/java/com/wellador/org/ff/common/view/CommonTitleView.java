/*
 * A title bar with left, center and right TextViews that passes clicks on the side buttons to a
 * TitleBarClickListener. The constructor inflates the header layout and binds the views and both
 * @OnClick handlers through ButterKnife. Each handler does nothing until
 * setOnCommonTitleBarListener provides a listener. The right button can show text, an end icon, or
 * both.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.listener.TitleBarClickListener;
import com.wellador.org.ff.common.util.DensityUtils;

public class CommonTitleView extends LinearLayout {

    private TitleBarClickListener listener;

    @BindView(R.id.tv_header_title)
    TextView titleTv;
    @BindView(R.id.btn_header_title_right)
    TextView rightTv;
    @BindView(R.id.btn_header_title_left)
    TextView tvLeft;

    public CommonTitleView(Context context) {
        // Delegates to the two-argument constructor, which inflates and binds the views.
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_header_title, this, false);
        addView(rootView);
        // Binding also installs the click handlers, so the side buttons respond only once this
        // call has run.
        ButterKnife.bind(this, rootView);
    }

    @OnClick(R.id.btn_header_title_left)
    public void onBackClick() {
        if (listener != null) {
            listener.onLeftClick(titleTv);
        }
    }

    @OnClick(R.id.btn_header_title_right)
    public void onRightClick() {
        if (listener != null) {
            // Passes the right button view itself to the listener.
            listener.onRightClick(rightTv);
        }
    }

    public void setRightIconWithPadding(int icon, int padding) {
        // A zero icon id is ignored and any existing drawable stays; padding is given in dp and
        // converted to pixels by DensityUtils.dp2px.
        if (icon != 0) {
            rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            rightTv.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), padding));
        }
    }

    public void setRightIcon(int icon) {
        if (icon != 0) {
            // Only the end drawable is set; the start, top and bottom drawables are cleared.
            rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        }
    }

    public void setOnCommonTitleBarListener(TitleBarClickListener listener) {
        // Only one listener is held: a new one replaces the old, and null turns clicks into
        // no-ops.
        this.listener = listener;
    }

    public void setTitleText(CharSequence charSequence) {
        titleTv.setText(charSequence);
    }

    public void setRightText(String text) {
        rightTv.setText(text);
    }
}
