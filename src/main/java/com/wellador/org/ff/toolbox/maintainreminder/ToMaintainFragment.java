/*
 * Shows a module list that is handed in at creation through the fragment arguments. onCreate reads
 * the list back from the arguments, initViews gives it to the adapter, and refreshList can swap it
 * out later. Tapping an item starts the property editor for a result, so the edited item returns
 * to the host activity rather than to this fragment.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.fragment.BaseFragment;
import com.wellador.org.ff.common.BasicActivity;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.ToMaintenanceTitlePrivider;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Tab that lists the modules with items due for maintenance; tapping an item opens the editor for
 * that item's maintenance properties.
 */
public class ToMaintainFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private MultiTypeAdapter adapter;
    /**
     * Argument key used by both newInstance and onCreate; the list is only restored if both use
     * the same key.
     */
    private static String KEY_MAINTAIN_CONFIGS = "tomaintain";
    private List<MaintainConfigBean> maintainConfigs;

    public static ToMaintainFragment newInstance(List<MaintainConfigBean> maintainConfigs) {
        ToMaintainFragment fragment = new ToMaintainFragment();
        Bundle bundle = new Bundle();
        // The cast needs a List implementation that is Serializable, such as ArrayList; otherwise
        // it throws ClassCastException.
        bundle.putSerializable(KEY_MAINTAIN_CONFIGS, (Serializable) maintainConfigs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the fragment was created without arguments, that is, without going
            // through newInstance.
            maintainConfigs = (List<MaintainConfigBean>) getArguments().getSerializable(KEY_MAINTAIN_CONFIGS);
        }
    }

    @Override
    protected void initViews() {
        adapter = new MultiTypeAdapter();
        adapter.register(MaintainConfigBean.class, new ToMaintenanceTitlePrivider(new ToMaintenanceTitlePrivider.TitleItemClickListener() {
            @Override
            public void onItemSelected(MaintainConfigInfo info) {
                //点击跳转到修改保养属性
                Bundle data = new Bundle();
                data.putSerializable("select_item", info);
                // the edited item comes back in the host activity's onActivityResult
                ((BasicActivity) getActivity()).navigateWithBundleForResult(UpdateMaintainPropert2yActivity.class, data, 0);
            }
        }));
        adapter.setItems(maintainConfigs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void refreshList(List<MaintainConfigBean> maintainConfigs) {
        adapter.setItems(maintainConfigs);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_to_maintain;
    }

}
