package com.wellador.org.ff.experience.mycar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.view.CommonTitleView;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.adapter.UserConfigAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckUserConfigBean;
import com.wellador.org.ff.toolbox.mycar.presenter.RoutineCheckConfigPresenter;
import com.wellador.org.ff.toolbox.mycar.view.CheckListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a routine check list. The choice is returned only if it differs from the id
 * passed in.
 */
public class SelCheckListActivityCopy extends MvpLecActivity implements CheckListView {

    @BindView(R.id.view_header_title)
    CommonTitleView viewHeaderTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rlay_content)
    LinearLayout rlayContent;

    private List<ListRoutineCheckUserConfigBean> checkLists = new ArrayList<>();

    private UserConfigAdapter adapter;
    private String orgId, lastConfigId;

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    public RoutineCheckConfigPresenter retry() {
        return new RoutineCheckConfigPresenter();
    }

    /**
     * This acts as the confirm path. An unchanged selection just closes. A changed one returns
     * ConfigId and ConfigName with RESULT_OK. The adapter has to exist, so this must not run
     * before initRecyclerView.
     */
    @Override
    public void unbindViews() {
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
        setRightTitle("确定");
        // The extras are read before initRecyclerView, so the adapter starts with the previous
        // selection marked.
        readExtras();
        initSwipeRefresh();
        initRecyclerView();
        loadCheckList();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // checkLists starts empty. Rows appear only when showCheckList passes configs to the
        // adapter.
        adapter = new UserConfigAdapter(this, checkLists, lastConfigId);
        recyclerview.setAdapter(adapter);
    }

    private void initSwipeRefresh() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
    }

    // Check lists come from bundled sample JSON, not from the server
    private void loadCheckList() {
        // The data is parsed synchronously on the calling thread. If the JSON lacks data, getData
        // may be null and is passed through unchanged.
        BaseResult<List<ListRoutineCheckUserConfigBean>> baseResult = GsonManager.getInstance()
                .getGson()
                .fromJson(JsonToString.getInstance().selectionChecklist, new TypeToken<BaseResult<List<ListRoutineCheckUserConfigBean>>>() {
                }.getType());

        List<ListRoutineCheckUserConfigBean> configs = baseResult.getData();
        showCheckList(configs);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_check_list;
    }

    private void readExtras() {
        // Both keys may be missing. lastConfigId then stays null, and a null selected id also
        // counts as unchanged in unbindViews.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orgId = bundle.getString("orgId");
            lastConfigId = bundle.getString("LastConfigId");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void hideEmpty() {
        super.hideEmpty();
        // The refresh indicator is stopped when content is shown. The null check covers calls made
        // before the views are bound or after they are unbound.
        if (swipe != null && swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showCheckList(List<ListRoutineCheckUserConfigBean> configs) {
        adapter.setConfigs(configs);
    }
}
