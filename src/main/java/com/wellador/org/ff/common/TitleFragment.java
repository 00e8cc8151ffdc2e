/*
 * Fragment base with the same header bar as TitleActivity. Once the activity is created, it finds
 * view_header_title in the fragment's view, binds a TitleViewHolder and makes the left button
 * finish the host activity. Subclasses set the title and left button through the helpers, and can
 * override onRightClick.
 */
package com.wellador.org.ff.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;

public class TitleFragment extends BaseFragment implements View.OnClickListener {

    protected TitleViewHolder titleHolder;
    private View headerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() must be non-null here, so a subclass has to return a view from onCreateView.
        // Without a header, titleHolder stays null.
        if (headerView == null) {
            headerView = getView().findViewById(R.id.view_header_title);
            initTitleHolder();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initTitleHolder() {
        if (headerView == null) {
            return;
        }
        titleHolder = new TitleViewHolder(headerView);
        titleHolder.leftBtn.setOnClickListener(this);
    }

    public void goBack() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * Both title setters need a bound header, and they make the title view visible if it is
     * hidden.
     */
    public void setTitleText(CharSequence title) {
        if (titleHolder.titleTv.getVisibility() != View.VISIBLE) {
            titleHolder.titleTv.setVisibility(View.VISIBLE);
        }
        titleHolder.titleTv.setText(title);
    }

    public void setTitleRes(int titleResId) {
        if (titleHolder.titleTv.getVisibility() != View.VISIBLE) {
            titleHolder.titleTv.setVisibility(View.VISIBLE);
        }
        titleHolder.titleTv.setText(titleResId);
    }


    /**
     * Removes any compound drawables so only the text shows.
     */
    public void setLeftText(String text) {
        titleHolder.leftBtn.setCompoundDrawables(null, null, null, null);
        titleHolder.leftBtn.setText(text);
    }

    public void setLeftEnabled(boolean isEnabled) {
        // Passes the negation, so true disables the left button and false enables it.
        titleHolder.leftBtn.setEnabled(!isEnabled);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_header_title_left:
                this.goBack();
                break;
            case R.id.btn_header_title_right:
                onRightClick();
                break;
            default:
                break;
        }
    }

    public void onRightClick() {
    }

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
