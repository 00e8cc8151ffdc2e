/*
 * Shows a searchable list of maintenance records that the presenter loads and pushes back through
 * the MaintenanceListView callbacks. handleArguments sets up search, the adapter and the recycler
 * view, then asks for the full list with an empty keyword. Each search-text change is forwarded to
 * the presenter's emitKeyword. The right icon opens the search row, and cancel hides it and
 * reloads the unfiltered list. A hint row appears after the first list arrives, and tapping it
 * opens a reminder dialog.
 */
package com.wellador.org.ff.toolbox.repair;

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

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.ListDividerDecoration;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.dialog.ReminderDialog;
import com.wellador.org.ff.toolbox.repair.adapter.MaintenanceManagementItemProvider;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceManagementBean;
import com.wellador.org.ff.toolbox.repair.presenter.ManagementListPresenter;
import com.wellador.org.ff.toolbox.repair.view.MaintenanceListView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MaintenanceManagementListActivity extends MvpLecActivity implements MaintenanceListView {

  @BindView(R.id.commonSearchRow) CommonSearchRow commonSearchRow;
  @BindView(R.id.tv_cancel) TextView tvCancel;
  @BindView(R.id.tv_hint) TextView tvHint;
  @BindView(R.id.tv_delete) TextView tvDelete;
  @BindView(R.id.recycleview) RecyclerView recycleview;
  @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeLayout;

  private MultiTypeAdapter adapter;
  /**
   * Package-private and true until the first list delivery; showHintsOnce sets it to false for
   * good.
   */
  boolean firstLoad = true;
  /**
   * The builder and dialog are created on the first hint tap and reused after that.
   */
  private ReminderDialog.Builder hintDialogBuilder;
  private Dialog hintDialog;

  @Override public int getLayoutId() {
    return R.layout.activity_maintenance_management_list;
  }

  /**
   * Every getPresenter() cast in this class assumes the presenter is the ManagementListPresenter
   * made here.
   */
  @Override public BasePresenter2 createPresenter() {
    return retry();
  }

  public ManagementListPresenter retry() {
    return new ManagementListPresenter();
  }

  @Override
  public void handleArguments(Bundle savedInstanceState) {
    setTitleText("维修管理");
    initSearchListener(); //初始化搜索
    setRightIconRes(R.drawable.btn_search); //设置搜索到icon
    swipeLayout.setEnabled(false); //不使用下拉刷新
    // The adapter must exist before initRecyclerView, because that method passes the adapter field
    // to setAdapter.
    initAdapter();
    initRecyclerView();
    ((ManagementListPresenter) getPresenter()).searchManagements(""); //请求维修管理列表
  }

  private void initSearchListener() {
    this.commonSearchRow.setEdittextTextChangedListener(
        new CommonSearchRow.TextChangeListener() {
          @Override
          public void onContentChanged(String content) {
            ((ManagementListPresenter) MaintenanceManagementListActivity.this.getPresenter()).emitKeyword(content);
          }
        });
  }

  /**
   * 点击删除hint
   */
  @OnClick(R.id.tv_delete) public void onDeteleHintClick() {
    // Only the two views are hidden. firstLoad is already false, so later list deliveries won't
    // bring the hint back.
    this.tvHint.setVisibility(View.GONE);
    this.tvDelete.setVisibility(View.GONE);
  }

  /**
   * 取消搜索
   */
  @OnClick(R.id.tv_cancel) public void onCancelSearch() {
    // The reload runs before the row is hidden. loadData clears the search text and requests the
    // list with an empty keyword, so the full list returns.
    loadData();
    this.commonSearchRow.setVisibility(View.GONE);
    this.tvCancel.setVisibility(View.GONE);
  }

  /**
   * 点击显示hint
   */
  @OnClick(R.id.tv_hint) public void onShowHintClick() {
    if (this.hintDialogBuilder == null) {
      this.hintDialogBuilder = new ReminderDialog.Builder(this);
      this.hintDialogBuilder.setTitle("看不到自己报修的内容?");
      this.hintDialogBuilder.setContent("7天内未受理将自动清除维修任务。如果已完成维修，请前往维保记录");
      this.hintDialog = this.hintDialogBuilder.create();
    }
    this.hintDialog.show();
  }

  @Override public void onRightClick() {
    // Text left from an earlier search is cleared each time the row is reopened.
    this.commonSearchRow.clearText();
    this.commonSearchRow.setVisibility(View.VISIBLE);
    this.tvCancel.setVisibility(View.VISIBLE);
  }

  private void initRecyclerView() {
    this.recycleview.setLayoutManager(new LinearLayoutManager(this));
    this.recycleview.setHasFixedSize(true);
    // The 10 dp divider value is converted to pixels for the current screen density before it goes
    // to the decoration.
    int dp10 = DensityUtils.dp2px(this, 10.0F);
    this.recycleview.addItemDecoration(
        new ListDividerDecoration(this, 1, dp10,
            ContextCompat.getColor(this, R.color.theme_bg_ashen))
    );
    this.recycleview.setAdapter(adapter);
  }

  private void initAdapter() {
    adapter = new MultiTypeAdapter();
    adapter.register(MaintenanceManagementBean.class, new MaintenanceManagementItemProvider());
  }

  @Override protected View getStatusTargetView() {
    return recycleview;
  }

  @Override protected void loadData() {
    this.commonSearchRow.clearText();
    ((ManagementListPresenter) getPresenter()).searchManagements("");
  }

  /**
   * The adapter's items are replaced with the given list, and every row is redrawn.
   */
  @Override public void showMaintenanceList(List<MaintenanceManagementBean> beans) {
    adapter.setItems(beans);
    adapter.notifyDataSetChanged();
    showHintsOnce();
  }

  private void showHintsOnce() {
    // The flag flips before the null check. If the views were missing on the first delivery, the
    // hints are never shown afterwards.
    if (firstLoad) {
      firstLoad = false;
      if (this.tvHint != null && this.tvDelete != null) {
        this.tvHint.setVisibility(View.VISIBLE);
        this.tvDelete.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void showError(String message) {
    showMessageDialog(message);
  }

  /**
   * While the presenter reports loading, the custom maintenance_management_list_empty layout is
   * shown through the status layout rather than a spinner.
   */
  @Override
  public void showLoading() {
    getStatusLayout().showCustomLayout(R.layout.maintenance_management_list_empty);
  }

}
