/*
 * Activity base that wires a shared title bar and a status-layout overlay. After each content
 * change it looks for the header view and binds a TitleViewHolder. The holder's left button goes
 * back, and the right button calls onRightClick once setRightText has run. Subclasses override
 * onRightClick and call initStatusLayout with their content view before anything uses
 * statusLayout.
 */
package com.wellador.org.ff.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lima.statuslayout.OnStatusChildClickListener;
import com.lima.statuslayout.StatusLayoutManager;
import com.wellador.org.ff.R;

public class TitleActivity extends BasicActivity implements View.OnClickListener, OnStatusChildClickListener {

    /**
     * Null until initStatusLayout runs, and showLoadingStatus needs it.
     */
    protected StatusLayoutManager statusLayout;

    private StatusLayoutManager.Builder statusBuilder;
    protected TitleViewHolder titleHolder;
    private View headerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initStatusLayout(View view) {
        statusBuilder = new StatusLayoutManager.Builder(view);
        createStatusLayout();
    }

    private void createStatusLayout() {
        statusLayout = statusBuilder.setOnStatusChildClickListener(this).build();
    }

    public void showLoadingStatus() {
        showLoading("加载数据中...");
        statusLayout.showCustomLayout(R.layout.layout_status_empty);
    }

    /**
     * Runs after every setContentView. The header is searched for only while headerView is null,
     * so for a layout without view_header_title the search repeats on the next change, and
     * titleHolder stays null meanwhile.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (headerView == null) {
            headerView = findViewById(R.id.view_header_title);
            initTitleHolder();
        }
    }

    private void initTitleHolder() {
        if (headerView == null) {
            return;
        }
        titleHolder = new TitleViewHolder(headerView);
        // Only the left button gets a listener here; the right one gets it in setRightText.
        titleHolder.leftBtn.setOnClickListener(this);
    }

    public void goBack() {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        hideLoading();
        finish();
        super.onBackPressed();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does nothing when the layout has no header. Otherwise it shows the title view and forces
        // white text.
        if (titleHolder == null) {
            return;
        }
        if (titleHolder.titleTv.getVisibility() != View.VISIBLE) {
            titleHolder.titleTv.setVisibility(View.VISIBLE);
        }
        titleHolder.titleTv.setTextColor(getResources().getColor(R.color.white));
        titleHolder.titleTv.setText(title);
    }


    /**
     * Unlike setTitle, it has no null check, so it needs a bound header. Id 0 removes both the
     * icon and the click listener, so the left button stops going back. Any other id is drawn on
     * the left at its minimum size, because setCompoundDrawables uses the bounds already set.
     */
    public void setLeftIcon(@DrawableRes int resId) {
        if (resId == 0) {
            titleHolder.leftBtn.setOnClickListener(null);
            titleHolder.leftBtn.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleHolder.leftBtn.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public void setRightText(String text) {
        if (titleHolder == null) {
            return;
        }

        // Clearing the background leaves the button as plain text.
        titleHolder.rightBtn.setBackgroundResource(0);
        titleHolder.rightBtn.setText(text);
        titleHolder.rightBtn.setOnClickListener(this);

    }

    /**
     * Requires titleHolder, so it can be used only with layouts that contain the header.
     */
    public void setRightEnabled(boolean isEnabled) {
        // True enables the button and false disables it.
        titleHolder.rightBtn.setEnabled(isEnabled);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_header_title_left:
                goBack();
                break;
            case R.id.btn_header_title_right:
                onRightClick();
                break;
            default:
                break;
        }
    }

    /**
     * Clicks on the status layout's empty or error views only show a loading dialog here, and
     * subclasses can override them to reload.
     */
    @Override
    public void onEmptyChildClick(View view) {
        showLoading("加载中...");
    }

    @Override
    public void onErrorChildClick(View view) {
        showLoading("重新加载中..");
    }

    public void onRightClick() {
    }

    public void onCustomerChildClick(View view) {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing when the activity is destroyed.
        hideLoading();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * ButterKnife fills these three fields from the header view through the generated binding
     * class.
     */
    protected class TitleViewHolder {

        @BindView(R.id.tv_header_title)
        public TextView titleTv;

        @BindView(R.id.btn_header_title_left)
        public TextView leftBtn;

        @BindView(R.id.btn_header_title_right)
        public TextView rightBtn;

        public TitleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
