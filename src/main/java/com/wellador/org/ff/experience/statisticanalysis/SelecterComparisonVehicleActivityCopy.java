/*
 * Drives a screen for picking between two and five vehicles to compare. Setup builds two
 * RecyclerViews: a three-column grid of chosen vehicles and a divided vertical list of candidates.
 * The list is then filled from a JSON string parsed with Gson. Taps in the list add to the grid
 * through CompaisonVehicleItemProvider's listener, and delete taps in the grid remove through
 * SelectedCompaisonVehicleProvider's listener. Each handler re-reads selectedVehicles from the
 * grid adapter and refreshes both adapters and the title count, and confirming hands the chosen
 * list to StatisticalAnalysisComparisonActivityCopy and closes this screen.
 */
package com.wellador.org.ff.experience.statisticanalysis;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.ListDividerDecoration;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.adapter.CompaisonVehicleItemProvider;
import com.wellador.org.ff.toolbox.statisticanalysis.adapter.SelectedCompaisonVehicleProvider;
import com.wellador.org.ff.toolbox.statisticanalysis.presenter.VehicleSearchPresenter;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.view.VehicleCompareView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelecterComparisonVehicleActivityCopy extends MvpLecActivity implements VehicleCompareView {
    @BindView(R.id.tv_titile)
    TextView tvTitile;
    @BindView(R.id.recy_selected_view)
    RecyclerView recySelectedView;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recy_vehicle)
    RecyclerView recyVehicle;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    private MultiTypeAdapter selectedAdapter;
    private SelectedCompaisonVehicleProvider selectedProvider;
    private MultiTypeAdapter vehicleAdapter;
    private CompaisonVehicleItemProvider vehicleItemProvider;
    /**
     * Stays null until the first add or delete. After that it holds the list returned by the grid
     * adapter's getItems, and adding to it is relied on to change what the grid shows.
     */
    private List<SelectedCompariVehicleBean> selectedVehicles;

    @Override
    protected void loadData() {
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        setTitleText("选择对比车辆");
        // Both adapters must exist before showVehicles runs below, since it clears and fills
        // vehicleAdapter.
        initSelectedView();
        initVehicleView();
        //从本地JSON加载车辆数据
        showEmpty("加载数据...");
        // The anonymous TypeToken keeps the nested generic type, so Gson builds
        // SelectedCompariVehicleBean objects inside the list rather than plain maps.
        BaseResult<List<SelectedCompariVehicleBean>> s = (BaseResult<List<SelectedCompariVehicleBean>>) GsonManager.getInstance()
                .getGson().fromJson(JsonToString.getInstance().selVehicle, new com.google.gson.reflect.TypeToken<BaseResult<List<SelectedCompariVehicleBean>>>() {
                }.getType());
        showVehicles(s.getData());
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns a new VehicleSearchPresenter on each call.
        return retry();
    }

    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSearchTextChanged(CharSequence text) {
    }

    @OnClick(R.id.tv_confirm_contrast)
    public void onConfirmContrast() {
        // selectedVehicles is null if nothing was ever added or deleted, and a single pick is
        // refused too: with size 1 the dialog shows and the screen stays open.
        if (selectedVehicles == null || selectedVehicles.size() < 2) {
            showOneButtonDialog("请选择最少两辆对比车辆");
            return;
        }
        Bundle bundle = new Bundle();
        // The cast works because the list began as the ArrayList set on the grid adapter in
        // initSelectedView.
        bundle.putSerializable("select_vehicles_key", (Serializable) selectedVehicles);
        navigateWithBundle(StatisticalAnalysisComparisonActivityCopy.class, bundle);
        // Finishing removes the picker, so going back from the comparison screen does not return
        // here.
        finish();
    }

    private void initSelectedView() {
        recySelectedView.setHasFixedSize(true);
        // Three columns of chosen vehicles; with the five-item cap this is at most two rows.
        recySelectedView.setLayoutManager(new GridLayoutManager(this, 3));
        selectedAdapter = new MultiTypeAdapter();
        selectedAdapter.register(SelectedCompariVehicleBean.class, selectedProvider = new SelectedCompaisonVehicleProvider());
        selectedProvider.setListener(new SelectedCompaisonVehicleProvider.DeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedAdapter.getItems().remove(position);
                selectedVehicles = (List<SelectedCompariVehicleBean>) selectedAdapter.getItems();
                tvTitile.setText("已选(" + selectedVehicles.size() + "):");
                selectedAdapter.notifyDataSetChanged();
                // The candidate list is redrawn too, so its rows reflect the smaller selection.
                vehicleAdapter.notifyDataSetChanged();
            }
        });
        // A mutable ArrayList is set here so onCompare and onDelete can add to and remove from the
        // adapter's items in place.
        selectedAdapter.setItems(new ArrayList<>());
        recySelectedView.setAdapter(selectedAdapter);
    }

    private void initVehicleView() {
        recyVehicle.setHasFixedSize(true);
        recyVehicle.setLayoutManager(new LinearLayoutManager(this));
        recyVehicle.addItemDecoration(new ListDividerDecoration(this,
                LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(this, 0.5f), ContextCompat.getColor(this, R.color.line_gery)));
        vehicleAdapter = new MultiTypeAdapter();
        vehicleAdapter.register(SelectedCompariVehicleBean.class, vehicleItemProvider = new CompaisonVehicleItemProvider());
        vehicleItemProvider.setListener(new CompaisonVehicleItemProvider.CompareListener() {
            @Override
            public void onCompare(int position, SelectedCompariVehicleBean bean) {
                // Re-read from the adapter so an add works even before any delete has assigned the
                // field.
                selectedVehicles = (List<SelectedCompariVehicleBean>) selectedAdapter.getItems();
                // The cap is checked before adding. At 4 selected the add makes 5 and the title
                // shows 5; at 5 the dialog shows and nothing changes.
                if (selectedVehicles.size() < 5) {
                    selectedVehicles.add(bean);
                    tvTitile.setText("已选(" + selectedVehicles.size() + "):");
                    selectedAdapter.notifyDataSetChanged();
                    vehicleAdapter.notifyDataSetChanged();
                } else {
                    showOneButtonDialog("最多只能选择5辆");
                }
            }

            @Override
            public boolean isCompared(TextView textView, SelectedCompariVehicleBean bean) {
                if (selectedVehicles != null) {
                    for (SelectedCompariVehicleBean cvb : selectedVehicles) {
                        // Matching is by vehicleId through TextUtils.equals, which also treats two
                        // null ids as equal, so a different object with the same id counts as
                        // chosen.
                        if (TextUtils.equals(cvb.getVehicleId(), bean.getVehicleId())) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        recyVehicle.setAdapter(vehicleAdapter);
    }

    public VehicleSearchPresenter retry() {
        return new VehicleSearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selecter_comparison_vehicle;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void showVehicles(List<SelectedCompariVehicleBean> list) {
        hideEmpty();
        // Clearing first empties the old list even when the new one is null or empty; in that case
        // the remind text is shown instead.
        vehicleAdapter.getItems().clear();
        if (list != null && list.size() > 0) {
            vehicleAdapter.setItems(list);
            tvRemind.setVisibility(View.GONE);
        } else {
            tvRemind.setVisibility(View.VISIBLE);
        }
        vehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        hideEmpty();
        showOneButtonDialog("搜索失败");
    }
}
