/*
 * Lets the user pick two to five vehicles and then opens StatisticalAnalysisComparisonActivity2
 * with them. Each change of the search text goes to VehicleSearchPresenter, whose results return
 * through showVehicles into the lower list; tapping compare on a row appends it to the selected
 * grid above. After any add or delete both adapters are refreshed, so search rows redraw their
 * compared state from selectedVehicles.
 */
package com.wellador.org.ff.toolbox.statisticanalysis;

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
import com.wellador.org.ff.toolbox.statisticanalysis.adapter.CompaisonVehicleItemProvider;
import com.wellador.org.ff.toolbox.statisticanalysis.adapter.SelectedCompaisonVehicleProvider;
import com.wellador.org.ff.toolbox.statisticanalysis.presenter.VehicleSearchPresenter;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.view.VehicleCompareView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelecterComparisonVehicleActivity extends MvpLecActivity implements VehicleCompareView {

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
	private MultiTypeAdapter vehicleAdapter;
	private SelectedCompaisonVehicleProvider selectedProvider;
	private CompaisonVehicleItemProvider vehicleItemProvider;
	/**
	 * Reread from selectedAdapter.getItems() on each add or delete and null before the first of
	 * these, which isCompared and onConfirmContrast both check for.
	 */
	private List<SelectedCompariVehicleBean> selectedVehicles;

	@Override
	public int getLayoutId() {
		return R.layout.activity_selecter_comparison_vehicle;
	}

	@Override
	protected View getStatusTargetView() {
		return null;
	}

	@Override
	public BasePresenter2 createPresenter() {
		// handleArguments and onSearchTextChanged cast getPresenter() to VehicleSearchPresenter,
		// so the presenter built here must stay of that type.
		return retry();
	}

	public VehicleSearchPresenter retry() {
		return new VehicleSearchPresenter();
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void handleArguments(Bundle args) {
		setTitleText("选择对比车辆");
		// Both adapters must exist before the first query, since onDelete touches vehicleAdapter
		// and showVehicles fills it.
		setupSelectedView();
		setupVehicleView();
		// The placeholder stays until showVehicles or showError calls hideEmpty; an empty query is
		// then sent so the list is filled before anything is typed.
		showEmpty("加载数据...");
		((VehicleSearchPresenter) getPresenter()).onQueryChanged("");
	}

	@OnClick(R.id.tv_confirm_contrast)
	public void onConfirmContrast() {
		// At least two picks are needed: with one the dialog is shown, with two to five the
		// comparison opens.
		if (selectedVehicles != null && selectedVehicles.size() >= 2) {
			// Any extras this screen was started with are reused, so they reach the comparison
			// screen along with the selection under select_vehicles_key.
			Bundle args = getIntent().getExtras();
			if (args == null)
				args = new Bundle();
			args.putSerializable("select_vehicles_key", (Serializable) selectedVehicles);
			navigateWithBundle(StatisticalAnalysisComparisonActivity2.class, args);
			// Closing the picker here means returning from the comparison does not land back on
			// it.
			finish();
		} else {
			showMessageDialog("请选择最少两辆对比车辆");
		}
	}

	/**
	 * Every text change sends the whole current text as a new query, with no delay between
	 * keystrokes.
	 */
	@OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
	public void onSearchTextChanged(CharSequence text) {
		((VehicleSearchPresenter) getPresenter()).onQueryChanged(text.toString());
	}

	/**
	 * 已选
	 */
	private void setupSelectedView() {
		recySelectedView.setHasFixedSize(true);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		recySelectedView.setLayoutManager(gridLayoutManager);
		selectedAdapter = new MultiTypeAdapter();
		selectedProvider = new SelectedCompaisonVehicleProvider();
		selectedAdapter.register(SelectedCompariVehicleBean.class, selectedProvider);
		selectedProvider.setListener(new SelectedCompaisonVehicleProvider.DeleteListener() {
			@Override
			public void onDelete(int position) {
				// Removing from the adapter's list and then rereading it keeps selectedVehicles
				// and the grid on the same data; the title then shows the new count, e.g. 已选(2):
				// after removing one of three.
				selectedAdapter.getItems().remove(position);
				selectedVehicles = (List<SelectedCompariVehicleBean>) selectedAdapter.getItems();
				tvTitile.setText("已选(" + selectedVehicles.size() + "):");
				selectedAdapter.notifyDataSetChanged();
				// The search list is redrawn so the removed vehicle's row stops reporting itself
				// as compared.
				vehicleAdapter.notifyDataSetChanged();
			}
		});
		// A mutable list is needed because onCompare adds to and onDelete removes from the
		// adapter's items.
		selectedAdapter.setItems(new ArrayList());
		recySelectedView.setAdapter(selectedAdapter);
	}

	/**
	 * 搜索列表
	 *
	 */
	private void setupVehicleView() {
		recyVehicle.setHasFixedSize(true);
		recyVehicle.setLayoutManager(new LinearLayoutManager(this));
		recyVehicle.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL,
				DensityUtils.dp2px(this, 0.5f), ContextCompat.getColor(this, R.color.line_gery)));
		vehicleAdapter = new MultiTypeAdapter();
		vehicleItemProvider = new CompaisonVehicleItemProvider();
		vehicleAdapter.register(SelectedCompariVehicleBean.class, vehicleItemProvider);
		vehicleItemProvider.setListener(new CompaisonVehicleItemProvider.CompareListener() {
			@Override
			public void onCompare(int position, SelectedCompariVehicleBean bean) {
				selectedVehicles = (List<SelectedCompariVehicleBean>) selectedAdapter.getItems();
				// Caps the selection at five: with four picked the add goes through and the count
				// becomes 5; with five the dialog shows and nothing changes.
				if (selectedVehicles.size() < 5) {
					selectedVehicles.add(bean);
					tvTitile.setText("已选(" + selectedVehicles.size() + "):");
					selectedAdapter.notifyDataSetChanged();
					vehicleAdapter.notifyDataSetChanged();
				} else {
					showMessageDialog("最多只能选择5辆");
				}

			}

			@Override
			public boolean isCompared(TextView tv, SelectedCompariVehicleBean bean) {
				// Matches by vehicle id with the null-safe TextUtils.equals; before anything is
				// picked selectedVehicles is null and every row returns false.
				if (selectedVehicles != null) {
					for (SelectedCompariVehicleBean vehicle : selectedVehicles) {
						if (TextUtils.equals(vehicle.getVehicleId(), bean.getVehicleId()))
							return true;
					}
				}
				return false;
			}
		});
		recyVehicle.setAdapter(vehicleAdapter);
	}

	@Override
	public void showVehicles(List<SelectedCompariVehicleBean> vehicles) {
		hideEmpty();
		// Old rows are cleared first, so a null or empty result leaves the list blank and shows
		// the reminder text instead.
		vehicleAdapter.getItems().clear();
		if (vehicles != null && vehicles.size() > 0) {
			vehicleAdapter.setItems(vehicles);
			tvRemind.setVisibility(View.GONE);
		} else {
			tvRemind.setVisibility(View.VISIBLE);
		}
		vehicleAdapter.notifyDataSetChanged();
	}

	@Override
	public void showError(String m) {
		// The message m is not shown; a fixed search-failure dialog appears after the placeholder
		// is hidden.
		hideEmpty();
		showMessageDialog("搜索失败");
	}
}
