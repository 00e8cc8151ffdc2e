/*
 * Adapts OrgSelData to a ViewPager, one page per organization level. Page views come from
 * OrgSelData.createPageView, and titles come from the selected organization at each level. A level
 * with a list but no selection is titled "请选择".
 */
package com.wellador.org.ff.toolbox.mycar.maycarlist;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.wellador.org.ff.contactperson.bean.ContactsBean;

/**
 * PagerAdapter 通过OrgSelData 类获取相关数据初始化数据
 */
public class OrgPagerAdapter extends PagerAdapter {

    private OrgSelData data;

    /**
     * Null data fails at once, because every adapter method reads from it.
     */
    public OrgPagerAdapter(OrgSelData data) {
        if (data == null) {
            throw new NullPointerException("OrgSelDataUtil 初始化数据为:NULL");
        }
        this.data = data;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // createPageView also appends the new view to the data's pageViews list.
        View v = data.createPageView(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions past the stored page views are ignored. Otherwise the view stored at that
        // position is removed, not the object passed in.
        if (position > data.getPageViews().size() - 1) {
            return;
        }
        container.removeView(data.getPageViews().get(position));
    }

    @Override
    public int getCount() {
        // Page count follows the per-level child lists, which can exceed the number of selected
        // organizations by one.
        return data.getOrgChildrenLists().size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Example: orgs holds 1 entry and count is 2, so page 1 has no selection yet and gets the
        // placeholder title.
        if (data.getOrgCount() - 1 < position) {
            return "请选择";
        }
        return data.getOrgs().get(position).getOrgName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
