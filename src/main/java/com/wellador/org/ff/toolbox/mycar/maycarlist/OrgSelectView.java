/*
 * Combines a ViewPager and an AutoTabLayout into a header widget for choosing an organization
 * level by level, with OrgSelData holding the state. create inflates the layout, and setOrgs loads
 * data and links the tabs to the pager. refresh rebuilds the pager adapter after a selection
 * changes the number of levels. The context passed to create must be an Activity implementing
 * OrgSelData.OnOrgSelectedListener, because it is cast and handed to OrgSelData.
 */
package com.wellador.org.ff.toolbox.mycar.maycarlist;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.AutoTabLayout;
import com.wellador.org.ff.contactperson.bean.ContactsBean;

import java.util.List;

/**
 * 车辆列表头部的组织选择控件
 */

public class OrgSelectView {
    private ViewPager viewPager;
    private AutoTabLayout tabLayout;

    //view pager adapter
    private OrgPagerAdapter pagerAdapter;
    //数据
    private OrgSelData dataUtil;

    private View rootView;
    private Context context;

    private OrgSelectView(Context context) {
        this.context = context;
        initViews();
    }

    public static OrgSelectView create(Context context) {
        return new OrgSelectView(context);
    }

    private void initViews() {
        // Casts the context to Activity; any other context fails here.
        dataUtil = OrgSelData.create((Activity) context);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_my_car_list_sel_org_layout, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.main_viewpager);
        tabLayout = (AutoTabLayout) rootView.findViewById(R.id.tab);
    }

    /**
     * 设置组织列表
     */
    public void setOrgs(List<ContactsBean> orgs) {
        //初始化数据
        dataUtil.setOrgs(orgs);
        // A new adapter is built from the freshly reset data before the tabs are linked, so the
        // tabs take their titles from it.
        pagerAdapter = new OrgPagerAdapter(dataUtil);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode keeps the tabs from being squeezed as more levels are added.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 控件视图
     */
    public View getView() {
        return rootView;
    }

    public void refresh() {
        // A fresh adapter makes the pager rebuild its pages for the current levels.
        pagerAdapter = new OrgPagerAdapter(dataUtil);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps an index past the last page, so this selects the deepest level.
        viewPager.setCurrentItem(dataUtil.getPageViews().size());
    }

    /**
     * Releases the data and drops the context.
     */
    public void release() {
        //Context置空
        //通过dataUtil.. 把所有对象清空
        dataUtil.release();
        dataUtil = null;
        context = null;
    }

}
