/*
 * Shows a row of member-level cards in a ViewPager, with a progress overlay on the card at the
 * selected index. setPages wraps each given page view in a padded FrameLayout. It refills the
 * pages list handed to the CoverFlowAdapter in initViewPager and then notifies the adapter. The
 * adapter is also the pager's page-change listener and reports positions back through onValue.
 * onValue shows the overlay only while the selected card is current, then passes the position on
 * to any listener set by setOnPageSelectListener.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.personalCenter.adapter.CoverFlowAdapter;
import com.wellador.org.ff.personalCenter.view.IntCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 封面效果viewpager
 */


public class CoverFlowViewPager extends LinearLayout implements IntCallback{

    private ViewPager viewPager;
    /**
     * setPages clears and refills this list in place rather than assigning a new one; it is the
     * list given to the adapter in initViewPager.
     */
    private List<View> pages = new ArrayList<>();
    private CoverFlowAdapter adapter;

    /**
     * Index of the page carrying the progress overlay; onValue compares each reported position
     * against it.
     */
    private int selectedIndex = 0;
    private IntCallback pageSelectListener;
    /**
     * Assigned in createProgressView to the overlay built for the selected page; onValue toggles
     * its visibility.
     */
    private LinearLayout progressLayout;
    private Context context;

    public CoverFlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        inflate(context, R.layout.view_cover_flow, this);
        viewPager = (ViewPager) findViewById(R.id.vp_conver_flow);

        initViewPager();
    }

    /**
     * A null list returns early and leaves the current pages and selection unchanged.
     */
    public void setPages(List<View> pages, int selectedIndex, int nextLevelCount, int count) {
        if (pages == null) {
            return;
        }

        this.selectedIndex = selectedIndex;
        this.pages.clear();
        // Tracks each wrapped view's position so the overlay goes only on the page at
        // selectedIndex; an index outside the list adds no overlay at all.
        int currntIndex = 0;
        for (View view : pages) {
            FrameLayout vg = new FrameLayout(getContext());
            vg.setPadding(CoverFlowAdapter.paddingH, CoverFlowAdapter.paddingV, CoverFlowAdapter.paddingH, CoverFlowAdapter.paddingV);
            vg.addView(view);
            if (currntIndex == selectedIndex) {
                //当前选择就显示 progress
                View progressBarView = createProgressView(vg, currntIndex, nextLevelCount, count);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Places the overlay 16dp from the left and 110dp from the top of the padded
                // frame, on top of the card view added first.
                layoutParams.setMargins(DensityUtils.dp2px(context, 16.0F),DensityUtils.dp2px(context, 110.0F),0,0);
                vg.addView(progressBarView, layoutParams);
            }
            this.pages.add(vg);
            currntIndex ++;
        }
        // Notifies only after the whole list is rebuilt, so the adapter works from the complete
        // set of new wrappers.
        adapter.notifyDataSetChanged();
        // An index of 0 skips the call and leaves the pager on whatever item it already shows.
        if (selectedIndex > 0) {
            viewPager.setCurrentItem(selectedIndex);
        }
    }

    private View createProgressView(ViewGroup view, int currentLevel, int nextLevelCount, int count) {
        View progressBarView = LayoutInflater.from(context).inflate(R.layout.view_member_center_progressbar_layout, view, false);
        progressLayout = (LinearLayout) progressBarView.findViewById(R.id.llay_member_center_progress);
        ProgressBar pb_member_center = (ProgressBar) progressBarView.findViewById(R.id.pb_member_center);
        TextView tv_member_center_num = (TextView) progressBarView.findViewById(R.id.tv_member_center_num);
        TextView tv_member_center_still_need_num = (TextView) progressBarView.findViewById(R.id.tv_member_center_still_need_num);

        // The level index picks the bar drawable and number colour; indexes other than 0, 1 and 2
        // keep the layout's defaults.
        switch (currentLevel) {
            case 0:
                pb_member_center.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.shape_member_center_progressber_bg_gold));
                tv_member_center_num.setTextColor(Color.parseColor("#d4a034"));
                break;
            case 1:
                pb_member_center.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.shape_member_center_progressber_bg_diamond));
                tv_member_center_num.setTextColor(Color.parseColor("#3eb4e6"));
                break;
            case 2:
                pb_member_center.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.shape_member_center_progressber_bg_supremacy));
                tv_member_center_num.setTextColor(Color.parseColor("#7367fa"));
                break;
        }
        // A negative nextLevelCount hides the bar and both texts. Otherwise, for example,
        // nextLevelCount 50 and count 20 give a remaining distance of 30 and progress (int)(20 *
        // 100.0 / 50) = 40.
        if (nextLevelCount >= 0) {
            tv_member_center_num.setText("" + nextLevelCount);
            int distance = nextLevelCount - count;
            tv_member_center_still_need_num.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_member_center_still_need_num.setText("升级还需要" + distance + "台");
            pb_member_center.setProgress((int) (count * 100.0 / nextLevelCount));
        } else {
            pb_member_center.setVisibility(GONE);
            tv_member_center_still_need_num.setVisibility(GONE);
            tv_member_center_num.setVisibility(GONE);
        }
        return progressBarView;
    }


    public void setOnPageSelectListener(IntCallback pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    private void initViewPager() {
        adapter = new CoverFlowAdapter(pages, getContext());
        adapter.setCallback(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(adapter);
        // Keeps up to three pages on each side of the current one created, so neighbouring cards
        // stay built.
        viewPager.setOffscreenPageLimit(3);

        // Touches delivered to this layout's own touch listener are passed to the pager, so drags
        // on the surrounding area also move pages.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
    }

    /**
     * Receives positions from the adapter, which was registered with setCallback in initViewPager.
     */
    @Override
    public void onValue(int pos) {
        if (pos == selectedIndex) {
            progressLayout.setVisibility(VISIBLE);
        } else {
            progressLayout.setVisibility(GONE);
        }
        if (pageSelectListener != null) {
            pageSelectListener.onValue(pos);
        }
    }


}
