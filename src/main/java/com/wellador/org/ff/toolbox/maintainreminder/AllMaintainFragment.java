/*
 * Shows every maintenance module with its items in a vertical list, and the modules arrive through
 * the fragment's arguments. newInstance puts the list into a Bundle, onCreate reads it back, and
 * initViews binds it to a MultiTypeAdapter whose title provider forwards item clicks. A click
 * opens UpdateMaintainPropert2yActivity for result through the hosting activity, carrying the
 * chosen MaintainConfigInfo under "select_item". refreshList replaces the adapter's items later
 * and must run after initViews, because the adapter is created there.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.fragment.BaseFragment;
import com.wellador.org.ff.common.BasicActivity;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.AllMaintenanceItemPrivider;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.AllMaintenanceTitlePrivider;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class AllMaintainFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private MultiTypeAdapter adapter;
    private static String KEY_MAINTAIN_CONFIGS = "allmaintain";
    private List<MaintainConfigBean> maintainConfigs;

    public static AllMaintainFragment newInstance(List<MaintainConfigBean> maintainConfigs) {
        AllMaintainFragment fragment = new AllMaintainFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be Serializable, such as an ArrayList; any other
        // List type throws ClassCastException here.
        bundle.putSerializable(KEY_MAINTAIN_CONFIGS, (Serializable) maintainConfigs);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments maintainConfigs stays null and is passed to setItems as it is in
        // initViews.
        if (getArguments() != null) {
            maintainConfigs = (List<MaintainConfigBean>) getArguments().getSerializable(KEY_MAINTAIN_CONFIGS);
        }
    }

    @Override
    protected void initViews() {
        adapter = new MultiTypeAdapter();
        adapter.register(MaintainConfigBean.class, new AllMaintenanceTitlePrivider(new AllMaintenanceItemPrivider.ItemClickListener() {
            @Override
            public void onItemClick(MaintainConfigInfo maintainConfigInfo) {

                //点击跳转到修改保养属性
                Bundle data = new Bundle();
                // MaintainReminderActivity2.onActivityResult reads this same key back. The request
                // code passed next is 0, and getActivity() must be a BasicActivity or the cast
                // fails.
                data.putSerializable("select_item", maintainConfigInfo);
                ((BasicActivity) getActivity()).navigateWithBundleForResult(UpdateMaintainPropert2yActivity.class, data, 0);
            }
        }));

        adapter.setItems(maintainConfigs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void refreshList(List<MaintainConfigBean> maintainConfigs) {
        adapter.setItems(maintainConfigs);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_maintain;
    }

}
