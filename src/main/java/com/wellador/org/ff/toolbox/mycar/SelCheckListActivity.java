/*
 * Lets the user pick one routine check list for an organization. The extras supply orgId and the
 * id chosen earlier. The presenter loads the org's configs into UserConfigAdapter, and
 * pull-to-refresh runs the same load again. Confirming returns the chosen id and name with
 * RESULT_OK, or only closes when the selection equals the earlier id. Both hideEmpty and showError
 * stop a running refresh spinner, so a refresh never stays spinning after a load has ended.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.view.CommonTitleView;
import com.wellador.org.ff.toolbox.mycar.adapter.UserConfigAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckUserConfigBean;
import com.wellador.org.ff.toolbox.mycar.presenter.RoutineCheckConfigPresenter;
import com.wellador.org.ff.toolbox.mycar.view.CheckListView;

import java.util.ArrayList;
import java.util.List;

public class SelCheckListActivity extends MvpLecActivity implements CheckListView {

    @BindView(R.id.view_header_title)
    CommonTitleView viewHeaderTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rlay_content)
    LinearLayout rlayContent;

    /**
     * An empty list handed to the adapter at construction. Loaded results reach the adapter
     * through setConfigs, not through this field.
     */
    private List<ListRoutineCheckUserConfigBean> checkLists = new ArrayList<>();

    private UserConfigAdapter adapter;
    /**
     * lastConfigId is both the adapter's starting selection and the value that onRightClick
     * compares against.
     */
    private String orgId, lastConfigId;

    @Override
    public BasePresenter2 createPresenter() {
        return new RoutineCheckConfigPresenter();
    }

    @Override
    protected View getStatusTargetView() {
        return rlayContent;
    }

    @Override
    public void onRightClick() {
        // For example, with lastConfigId "a" and selection "a" the screen closes with no result.
        // With selection "b" it returns ConfigId "b" and that config's name.
        if (TextUtils.equals(lastConfigId, adapter.getSelectedId())) {
            close();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ConfigId", adapter.getSelectedId());
            bundle.putString("ConfigName", adapter.getSelectedName());
            finishWithResult(Activity.RESULT_OK, bundle);
        }
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        setTitleText("选择例检表");
        setRightText("确定");
        // Extras must be read before initRecyclerView, because the adapter receives lastConfigId
        // when it is built, and before loadData, which needs orgId.
        readExtras();
        initSwipeRefresh();
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserConfigAdapter(this, checkLists, lastConfigId);
        recyclerview.setAdapter(adapter);
    }

    private void initSwipeRefresh() {
        // A pull-to-refresh reloads with the same orgId read at start.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_check_list;
    }

    private void readExtras() {
        // Both keys may be missing. lastConfigId then stays null, and a null selected id also
        // counts as unchanged in onRightClick.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgId = bundle.getString("orgId");
            lastConfigId = bundle.getString("LastConfigId");
        }
    }

    // 例检表属于组织，按 orgId 拉取
    @Override
    protected void loadData() {
        ((RoutineCheckConfigPresenter) getPresenter()).loadRoutineCheckConfig(orgId);
    }

    /**
     * Also stops a running pull-to-refresh. The null check covers calls that arrive after the
     * views are unbound.
     */
    @Override
    public void hideEmpty() {
        super.hideEmpty();
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showCheckList(List<ListRoutineCheckUserConfigBean> configs) {
        // Loaded configs go to the adapter through setConfigs. This method does not touch the
        // refresh spinner itself.
        adapter.setConfigs(configs);
    }

    @Override
    public void showError(String message) {
        // Returns early once views are unbound, so no retry view is shown in that case.
        if (swipe == null) {
            return;
        }
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // The retry view is shown only after the spinner is stopped.
        showRetry();
    }
}
