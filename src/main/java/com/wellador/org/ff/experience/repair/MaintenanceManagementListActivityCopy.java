/*
 * Shows the maintenance management screen: a list of entries drawn by
 * MaintenanceManagementItemProviderCopy, a search row with a cancel action, and a dismissible hint
 * whose dialog explains why entries may be missing. handleArguments sets the title, builds the
 * adapter and RecyclerView, gives the adapter the list from JsonToString's
 * maintenanceManagementList, and shows the hint. showMaintenanceList, from MaintenanceListView,
 * passes its list to the adapter in the same way. The hintPending flag makes the hint banner
 * appear only on the first of these calls, and the reminder dialog is built on the first tap and
 * reused.
 */
package com.wellador.org.ff.experience.repair;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.common.ListDividerDecoration;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.dialog.ReminderDialog;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceManagementBean;
import com.wellador.org.ff.toolbox.repair.presenter.ManagementListPresenter;
import com.wellador.org.ff.toolbox.repair.view.MaintenanceListView;

import java.lang.reflect.Type;
import java.util.List;

import me.drakeet.multitype.f;

public class MaintenanceManagementListActivityCopy extends MvpLecActivity implements MaintenanceListView {


    @BindView(R.id.commonSearchRow)
    CommonSearchRow commonSearchRow;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private f adapter;
    /**
     * Cleared by the first showHintsOnce, so later list updates never show the hint and delete
     * views again after the user has hidden them.
     */
    boolean hintPending = true;
    private Dialog hintDialog;
    private ReminderDialog.Builder reminderDialogBuilder;

    @Override
    public ManagementListPresenter retry() {
        return new ManagementListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance_management_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMaintenanceList(List<MaintenanceManagementBean> dataList) {
        adapter.a(dataList);
        adapter.f();
        showHintsOnce();
    }

    @Override
    public void handleArguments(Bundle arguments) {
        setTitleText("维修管理");
        initSearchListener();
        setRightIconRes(R.drawable.btn_search);
        // Pull-to-refresh is turned off, and the swipe layout only wraps the list.
        swipeLayout.setEnabled(false);
        // initAdapter must run before initRecyclerView, because that method passes the adapter
        // field to setAdapter and would otherwise pass null.
        initAdapter();
        initRecyclerView();
        // The list is filled from bundled sample JSON
        Type jsonType = new TypeToken<BaseResult<List<MaintenanceManagementBean>>>() {
        }.getType();

        // The result is cast to the raw BaseResult and its data to a raw List, so element types
        // are not checked here; each item is cast to MaintenanceManagementBean only when its row
        // is bound.
        BaseResult baseResult = (BaseResult) GsonManager.getInstance().getGson().a(JsonToString.getInstance().maintenanceManagementList, jsonType);
        adapter.a((List) baseResult.getData());
        adapter.f();
        showHintsOnce();
    }

    private void initSearchListener() {
        commonSearchRow.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String text) {
            }
        });
    }

    @OnClick(R.id.tv_delete)
    public void onDeteleHintClick() {
        // Hides the hint and its delete control together, and showHintsOnce will not show them
        // again because hintPending is already false.
        tvHint.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelSearch() {
        commonSearchRow.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_hint)
    public void onShowHintClick() {
        // The builder and dialog are created on the first tap only, and later taps show the same
        // dialog instance.
        if (reminderDialogBuilder == null) {
            reminderDialogBuilder = new ReminderDialog.Builder(this);
            reminderDialogBuilder.setTitle("看不到自己报修的内容?");
            reminderDialogBuilder.setContent("7天内未受理将自动清除维修任务。如果已完成维修，请前往维保记录");
            hintDialog = reminderDialogBuilder.create();
        }
        hintDialog.show();
    }

    @Override
    public void unbindViews() {
        // Restores the search row and cancel view that onCancelSearch hides, with the search text
        // cleared.
        commonSearchRow.clearText();
        commonSearchRow.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);

    }

    private void initRecyclerView() {
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Declares that adapter changes never alter the RecyclerView's own size, which lets it
        // skip a full relayout on updates.
        recycleview.setHasFixedSize(true);
        // The divider gap is 10dp, converted to pixels for the screen density.
        recycleview.a(new ListDividerDecoration(this, 1,
                DensityUtils.dpToPx(this, 10.0F), ContextCompat.getColor(this, R.color.theme_bg_ashen)));
        recycleview.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter = new f();
        adapter.a(MaintenanceManagementBean.class, new MaintenanceManagementItemProviderCopy());
    }

    @Override
    protected void loadData() {
        // Loading data here only clears the search text.
        commonSearchRow.clearText();
    }

    private void showHintsOnce() {
        if (hintPending) {
            hintPending = false;
            tvHint.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void showError(String msg) {
        showOneButtonDialog(msg);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
