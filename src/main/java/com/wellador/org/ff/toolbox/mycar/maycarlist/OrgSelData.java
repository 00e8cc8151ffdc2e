/*
 * Holds the state of a level-by-level organization picker: orgs keeps the selection at each level,
 * and orgChildrenLists keeps the choices shown at each level. setOrgs starts with one level whose
 * choices are a synthetic root followed by the given organizations. selectOrg records a pick, cuts
 * off deeper levels when an earlier level changes, and adds the child list of the picked
 * organization as a new level. createPageView builds the RecyclerView page for a level and wires
 * each row click back into selectOrg. The host Activity receives every pick through
 * OnOrgSelectedListener.
 */
package com.wellador.org.ff.toolbox.mycar.maycarlist;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.contactperson.bean.ContactsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织选择widget数据处理类
 */
public class OrgSelData {
    /**
     * Holds only the RecyclerView of the most recently created page.
     */
    private RecyclerView recyclerView;
    // 当前组织内容列表
    private List<ContactsBean> orgs = new ArrayList<>();
    // 每组内容的组织列表
    private List<List<ContactsBean>> orgChildrenLists = new ArrayList<>();
    // 每组内容的视图
    private List<View> pageViews = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private OnOrgSelectedListener listener = null;
    // 根节点组织
    private ContactsBean rootOrg = new ContactsBean();
    // 当前组织级别
    private List<ContactsBean> currentOrgs = new ArrayList<>();

    /**
     * Color resource for the row matching the current selection at its level.
     */
    int selectedColor = R.color.warn_red;

    private Activity activity;

    /**
     * The Activity must implement OnOrgSelectedListener; any other Activity makes construction
     * throw.
     */
    private OrgSelData(Activity activity) {
        this.activity = activity;
        if (activity instanceof OnOrgSelectedListener) {
            listener = (OnOrgSelectedListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * 数据初始化
     */
    public void setOrgs(List<ContactsBean> orgs_) {
        // Resets all levels, so setOrgs can be called again to start over.
        orgChildrenLists.clear();
        currentOrgs.clear();
        orgs.clear();
        //增加默认根节点选项
        rootOrg.setOrgName("全部组织");
        // The root is both the initial selection of level 0 and the first choice in its list.
        orgs.add(rootOrg);
        currentOrgs.add(rootOrg);
        if (orgs_ != null && orgs_.size() > 0) {
            currentOrgs.addAll(orgs_);
        }
        // Level 0's choice list is currentOrgs itself, not a copy.
        orgChildrenLists.add(currentOrgs);
    }

    public static OrgSelData create(Activity activity) {
        return new OrgSelData(activity);
    }

    /**
     * 选择组织
     *
     * @param org      待选中组织
     * @param posision 待选中组织所在级别
     */
    public void selectOrg(ContactsBean org, int posision) {
        // Example: after setOrgs, tipLevel 1 and levelCount 1. Picking T at level 0 replaces the
        // root and adds T's children, giving 2 levels. Picking child C at level 1 then hits
        // maxPosision 1 with levelCount 1, so C is inserted.
        int tipLevel = orgChildrenLists.size();            // 当前可显示的最大级别
        int levelCount = orgs.size();                      // 当前展示的级别总数
        int maxPosision = tipLevel - 1;
        // 取消最后一级选择 → 同级组织别重新选择 更新数据
        if (posision == maxPosision) {
            if (posision == levelCount - 1) {
                orgs.set(posision, org);             // 替换
            } else {
                orgs.add(posision, org);             // 新增
            }
        }
        // 历史选择 → 修改级别后表面组织 更新数据
        if (posision < maxPosision) {
            // A pick on an earlier level drops every deeper level's choices, selection and page
            // view, keeping entries 0 through posision.
            orgChildrenLists = orgChildrenLists.subList(0, posision + 1);
            orgs.set(posision, org);
            orgs = orgs.subList(0, posision + 1);
            pageViews = pageViews.subList(0, posision + 1);
        }
        boolean isLastOrg = false;   // 是否为末级组织
        // 刷新末级数据
        if (org.getChildrenOrg() != null && org.getChildrenOrg().size() > 0) {
            // A picked organization with children opens a new level; without children it counts as
            // the last level.
            orgChildrenLists.add(org.getChildrenOrg());      // 下级组织数据
        } else {
            isLastOrg = true;
        }
        // 回调选择结果
        if (listener != null) {
            listener.onOrgSelected(org, isLastOrg);
        }
    }

    /**
     * 当前选择级别总数
     */
    public int getOrgCount() {
        return orgs.size();
    }

    public List<ContactsBean> getOrgs() {
        return orgs;
    }

    /**
     * 当前选择级别视图列表 和 getOrgs() 列表元素一一对应
     */
    public List<View> getPageViews() {
        return pageViews;
    }

    /**
     * 每组内容的组织列表 由于根节点是正式人为添加, 所以该列表个数可能和orgs制定的个数不一致 该列表个数是实际展示的个数
     */
    public List<List<ContactsBean>> getOrgChildrenLists() {
        return orgChildrenLists;
    }


    /**
     * 创建分段展示内容的view对象
     *
     * @param position 待展示的组织级别
     * @return 返回与组织级别进行关联的view
     */
    public View createPageView(int position) {
        // 加载视图,并进行关联处理
        final View pageView = LayoutInflater.from(activity).inflate(R.layout.viewpager_item_view_layout, null, false);
        // The level is kept on the view so row bindings and clicks know which selection they
        // belong to.
        pageView.setTag(position);              // 组织级别
        recyclerView = (RecyclerView) pageView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // 数据处理
        adapter = new CommonRecyclerAdapter<ContactsBean>(activity, R.layout.select_item, orgChildrenLists.get(position)) {
            @Override
            public void convert(CommonViewHolder holder, final ContactsBean item, int pos) {
                int level = (int) pageView.getTag();
                // A level with no selection yet leaves row colors untouched.
                if (level < orgs.size()) {
                    // 选中项
                    if (TextUtils.equals(item.getUuid(), orgs.get(level).getUuid())) {
                        ((TextView) holder.findView(R.id.tv)).setTextColor(ContextCompat.getColor(recyclerView.getContext(),selectedColor));
                    } else {
                        ((TextView) holder.findView(R.id.tv)).setTextColor(activity.getResources().getColor(android.R.color.black));
                    }
                }
                holder.setText2(R.id.tv, item.getOrgName());
                holder.findView(R.id.tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the pick at this page's level. Only this page's rows are
                        // refreshed here; new or removed levels show up only when the pager
                        // adapter is rebuilt.
                        selectOrg(item, level);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Page views are appended in creation order, and OrgPagerAdapter.destroyItem looks them up
        // by position.
        pageViews.add(pageView);
        return pageView;
    }

    /**
     * Empties the lists and drops the root and Activity references.
     */
    public void release() {
        orgs.clear();
        orgChildrenLists.clear();
        currentOrgs.clear();

        rootOrg = null;

        this.activity = null;

    }


    /**
     * 界面进行了组织选择之后回调
     */
    public interface OnOrgSelectedListener {
        /**
         * 组织值发生改变时回调处理
         *
         * @param org     选中后的组织
         * @param isFinal true:末尾 false:还有下级可以选择
         */
        void onOrgSelected(ContactsBean org, boolean isFinal);
    }

}
