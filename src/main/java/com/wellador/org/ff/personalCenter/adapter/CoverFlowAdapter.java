package com.wellador.org.ff.personalCenter.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.wellador.org.ff.personalCenter.view.IntCallback;

import java.util.List;

/**
 * Pager adapter for the cover-flow member cards: the page in the middle is full size, its
 * neighbours shrink as they move away. The selected page index goes to the callback.
 */
public class CoverFlowAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /** Padding around each page, in px; it leaves room for the neighbours to show. */
    public static int paddingH = 40;
    public static int paddingV = 20;
    /**
     * This is the smallest scale. A page one or more positions from the centre stays at 0.85.
     */
    private static final float MIN_SCALE = 0.85f;

    private final List<View> views;
    private IntCallback callback;

    public CoverFlowAdapter(List<View> views, Context context) {
        this.views = views;
    }

    public void setCallback(IntCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page views themselves are the keys that instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can still sit in an old container. addView throws if the child has a parent, so
        // it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are replaced in place by the pager view, so every page is rebuilt on notify.
        return POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every page is rescaled on each scroll frame, not only the visible ones.
        for (int i = 0; i < views.size(); i++) {
            float distance = Math.abs(i - (position + positionOffset));
            // Example: position 2 at offset 0.4 puts the centre at 2.4. Page 3 is 0.6 away and
            // scales to 1 - 0.6 * 0.15 = 0.91. Page 0 is 2.4 away; that gives 0.64, which is
            // clamped to 0.85.
            float scale = Math.max(MIN_SCALE, 1 - distance * (1 - MIN_SCALE));
            views.get(i).setScaleX(scale);
            views.get(i).setScaleY(scale);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selections made before setCallback is called are not reported.
        if (callback != null) {
            callback.onValue(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
