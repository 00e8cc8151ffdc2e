/*
 * Feeds a fixed array of ImageViews to a ViewPager, one page per slot: the pager adds the view at
 * a position to its container when it needs that page and removes it again when the page is
 * dropped.
 */
package com.wellador.org.ff.login.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 展示图片的ViewPager的adapter
 */
public class ImagePagerAdapter extends PagerAdapter {
    private ImageView[] imageViews;

    public ImagePagerAdapter(ImageView[] imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is all
        // that is needed.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews[position]);
        return imageViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews[position]);
    }
}
