/*
 * A two-tab title bar: it inflates a layout holding a radio group with left and right buttons.
 * When the checked button changes, it swaps the highlight colour between the two buttons and
 * reports the checked button's text to an optional listener. All three constructors go through
 * initView, so the listener is wired in place however the view is created.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.wellador.org.ff.R;

public class RadioTabTitleBar extends RelativeLayout {
    private RadioButton leftButton;
    private RadioButton rightButton;
    private OnTabSelectedListener tabListener = null;
    private RadioGroup radioGroup;
    private RelativeLayout backLayout;

    public RadioTabTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public RadioTabTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RadioTabTitleBar(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this bar and the returned
        // view is the bar itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_title_bar, this, true);
        leftButton = (RadioButton) view.findViewById(R.id.btn_left);
        rightButton = (RadioButton) view.findViewById(R.id.btn_right);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        backLayout = (RelativeLayout) view.findViewById(R.id.rlay_back);

        setListeners();
    }

    private void setListeners() {

        radioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        String title;

                        // Any id other than the left button's, including -1 when the group is
                        // cleared, is treated as the right tab.
                        if (leftButton.getId() == checkedId) {
                            title = leftButton.getText().toString();
                            showLeftSelected();
                        } else {
                            title = rightButton.getText().toString();
                            showRightSelected();
                        }

                        // The listener is optional; the colours update even when none is set.
                        if (tabListener != null) {
                            tabListener.onTabSelected(title);
                        }
                    }
                });
    }

    private void showLeftSelected() {
        leftButton.setTextColor(getResources().getColor(
                R.color.text_light_kumquat_color));

        rightButton.setTextColor(getResources().getColor(R.color.white));
    }

    private void showRightSelected() {
        leftButton.setTextColor(getResources().getColor(R.color.white));

        rightButton.setTextColor(getResources().getColor(
                R.color.text_light_kumquat_color));
    }

    /**
     * Only one listener is held; a later call replaces it, and null removes it.
     */
    public void setTabClickListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(String title);
    }
}
