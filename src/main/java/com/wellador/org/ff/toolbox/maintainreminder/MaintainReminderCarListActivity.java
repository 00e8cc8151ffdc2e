/*
 * Shows vehicles that are due for maintenance in a pull-to-refresh list, which can be filtered by
 * organization, by vehicle type and by a search text. All three filters live in the shared
 * queryParams map. The search row, the type rows and the org selector each edit that map, and the
 * presenter searches with the whole map on every text change and in onDismiss. The presenter
 * reports back through the VehicleListView callbacks here, which fill the list, both popups and
 * the status layout. Tapping a row opens the detail screen, and coming back from it reloads the
 * list.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.Selectorg.OrgItem;
import com.wellador.org.ff.common.Selectorg.OrgSelectListener;
import com.wellador.org.ff.common.Selectorg.OrgSelectorHelper;
import com.wellador.org.ff.common.Selectorg.OrgSelectorView;
import com.wellador.org.ff.common.Selectorg.SelectionCallback;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.DropDownPopup;
import com.wellador.org.ff.common.view.SelDataBar;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.MaintenanceVehicleAdapter;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintenanceVehiclesListBean;
import com.wellador.org.ff.toolbox.mycar.presenter.MaintenanceVehiclePresenter;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.view.VehicleListView;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class MaintainReminderCarListActivity extends TitleActivity implements AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener, OrgSelectListener, SelectionCallback, VehicleListView, me.maxwin.view.OnRefreshListener {

	@BindView(R.id.lv_reminder_car_list) XListView xListView;
	@BindView(R.id.search_bar) CommonSearchRow searchRow;
	@BindView(R.id.seldata_bar) SelDataBar selDataBar;
	private CommonRecyclerAdapter typeAdapter;
	private OrgSelectorHelper selectorFactory;
	private DropDownPopup orgPopup;
	private DropDownPopup typePopup;
	private OrgSelectorView orgPopupHelper;
	/**
	 * Filled once the top-level organizations arrive in showContacts; deeper levels use the
	 * callback passed to onOrgSelected instead.
	 */
	OrgSelectListener.OrgsLoadedCallback orgFirstLevel;
	private CommonRecyclerAdapter typeListAdapter;
	private StatisticsView typeHelper;
	/**
	 * The tab the user last tapped. Set in onTabClick, it is where a chosen org or type name is
	 * written, so it stays null until a tab has been clicked.
	 */
	private TextView filterTextView;
	/**
	 * Uuid of the chosen type. convert compares it against each row to pick the highlight color.
	 */
	private String selectedTypeUuid;
	private MaintenanceVehicleAdapter carListAdapter;
	/**
	 * This list is replaced by showMaintenanceVehicles, and onItemClick reads rows from it, so it
	 * must match what the adapter shows.
	 */
	private List<MaintenanceVehiclesListBean> carList = new ArrayList<>();
	private MaintenanceVehiclePresenter presenter;
	/**
	 * Query sent to the presenter. It holds the keys orgId, orgVehicleTypeId and queryCode, and
	 * only the filter handlers change them.
	 */
	private Map<String, Object> queryParams = new HashMap<>();
	/**
	 * Set true on a successful load and false on an error, so a later tab click calls the
	 * presenter again before showing the popup.
	 */
	boolean orgLoaded = false;
	boolean typeLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintenance_reminder_car_list);
		ButterKnife.bind(this);

		List<String> filterTexts = new ArrayList<>();
		filterTexts.add("全部组织");
		filterTexts.add("全部车型");
		selDataBar.addTabs(filterTexts);
		selDataBar.setTabViewClickListener(new SelDataBar.OnTabClickListener() {
			@Override
			public void onTabClick(View tabView, int position)
			{
				// Tab 0 is the organization filter and every other tab is the vehicle type filter,
				// matching the order the labels were added.
				if(position == 0){
					if(!orgLoaded)
						presenter.disposeAll();
					orgPopup.showAsDropDown(tabView);
				}else{
					if(!typeLoaded)
						presenter.loadContactVehicleTypes();
					typePopup.showAsDropDown(tabView);
				}
				filterTextView = (TextView) tabView;
			}
		});

		// Both popups are built before initPresenter, but their listeners only call the presenter
		// after the user taps, by which point onCreate has finished.
		selectorFactory = new OrgSelectorHelper();
		orgPopupHelper = selectorFactory.createOrgSelector(this, this, this);
		orgFirstLevel = orgPopupHelper.createLoadCallback();
		orgPopup = selectorFactory.createPopupWindow(orgPopupHelper.getView(), this, this);

		typeListAdapter = createStatusLayout();
		typeHelper = selectorFactory.createStatisticsView(typeListAdapter, this);
		typePopup = selectorFactory.createPopupWindow(typeHelper.getView(), this, this);

		// ButterKnife.bind must run before this, because the status layout, the list and the
		// search row are bound views. initPresenter must also run before loadVehicles and the
		// later presenter calls.
		initTitleHolder();
		showLoadingStatus();
		initTitle();
		initPresenter();
		initAdapter();
		initSearchRow();
		showLoading("加载故障车辆");
		loadVehicles();
		presenter.disposeAll();
		presenter.loadContactVehicleTypes();
	}

	private CommonRecyclerAdapter createStatusLayout()
	{
		// Starts with an empty list. showVehicleTypes later swaps in the types with an all-types
		// row at index 0.
		typeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(this, R.layout.layout_sel_pop_text_statistic, Collections.<OrgVehicleTypeListBean>emptyList()) {
			@Override
			public void convert(CommonViewHolder holder, OrgVehicleTypeListBean vehicleTypeListBean, int position)
			{
				final OrgVehicleTypeListBean typeBean = vehicleTypeListBean;
				final TextView textView = (TextView) holder.findView(R.id.tv_textview);
				holder.setText2(R.id.tv_textview, vehicleTypeListBean.getTypeName());
				if (TextUtils.equals(selectedTypeUuid, vehicleTypeListBean.getUuid())) {
					textView.setTextColor(android.support.v4.content.ContextCompat.getColor(textView.getContext(), R.color.text_light_kumquat_color));
				} else {
					textView.setTextColor(android.support.v4.content.ContextCompat.getColor(textView.getContext(), R.color.normal_black));
				}
				textView.setText(StringUtils.nullToEmpty(vehicleTypeListBean.getTypeName()));
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						selectedTypeUuid = typeBean.getUuid();
						// An empty uuid removes an existing key. If the key is absent, the empty
						// value is stored instead.
						if (TextUtils.isEmpty(selectedTypeUuid) && queryParams.containsKey("orgVehicleTypeId"))
							queryParams.remove("orgVehicleTypeId");
						else
							queryParams.put("orgVehicleTypeId", selectedTypeUuid);
						filterTextView.setText(StringUtils.nullToEmpty(typeBean.getTypeName()));
						// The redraw moves the highlight to the new row. Dismissing the popup then
						// triggers onDismiss, which runs the search.
						typeAdapter.notifyDataSetChanged();
						typePopup.dismiss();
						selDataBar.clearSelection();
					}
				});
			}
		};
		return typeAdapter;
	}

	private void initTitleHolder()
	{
		initStatusLayout(xListView);
	}

	private void initTitle()
	{
		setTitle("待保养车辆");
	}

	private void initPresenter()
	{
		presenter = new MaintenanceVehiclePresenter();
		presenter.attachView(this);
	}

	private void loadVehicles()
	{
		presenter.loadMaintenanceVehicles(queryParams);
	}

	private void initSearchRow()
	{
		searchRow.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
			@Override
			public void onContentChanged(String s)
			{
				// Every text change runs a search right away, with the org and type filters still
				// in the map.
				if (TextUtils.isEmpty(s) && queryParams.containsKey("queryCode"))
					queryParams.remove("queryCode");
				else
					queryParams.put("queryCode", s);

				presenter.search(queryParams);
			}
		});
	}

	private void initAdapter()
	{
		carListAdapter = new MaintenanceVehicleAdapter(carList, this);
		xListView.setAdapter(carListAdapter);
		// startRefresh makes the first pull-refresh happen at once, which calls onRefresh and
		// therefore loadVehicles.
		xListView.setPullRefreshEnable(this);
		xListView.setOnItemClickListener(this);
		xListView.startRefresh();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		clickedPosition = position;
		Bundle bundle = new Bundle();
		// list positions are shifted by one because of the list header
		MaintenanceVehiclesListBean bean = carList.get(position - 1);
		bundle.putString("car_id", bean.getVehicleId());
		bundle.putString("car_name", getDisplayPlate(bean));
		bundle.putString("org_id", bean.getOrgId());
		navigateWithBundleForResult(MaintainReminderActivity2.class, bundle, 1);
	}

	/**
	 * Picks the first non-empty value from licence plate, then VIN, then serial number, and falls
	 * back to a placeholder text. A null bean also gets the placeholder.
	 */
	private String getDisplayPlate(MaintenanceVehiclesListBean bean)
	{
		if(bean == null)
			return "暂无车牌号";
		String licence = bean.getLicensePlate();
		if(TextUtils.isEmpty(licence)){
			licence = bean.getVin();
			if(TextUtils.isEmpty(licence)){
				licence = bean.getSerialNum();
				if(TextUtils.isEmpty(licence))
					licence = "暂无车牌号";
			}
		}
		return licence;
	}

	int clickedPosition;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the result code is, so changes made on the detail screen show up in the
		// list.
		onRefresh();
	}

	@Override
	protected void onDestroy()
	{
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public void onRefresh()
	{
		loadVehicles();
	}

	@Override
	public void showLoading()
	{
		showLoading("加载中...");
	}

	@Override
	public void hideLoading()
	{
		super.hideLoading();
		// Also ends the pull-refresh animation started by startRefresh or by the user.
		xListView.stopRefresh();
	}

	@Override
	public void showMaintenanceVehicles(List<MaintenanceVehiclesListBean> maintenanceVehiclesListBeans)
	{
		// The filter bars are only made visible once data has arrived, and they stay visible after
		// that.
		showFilterBars();
		carList = maintenanceVehiclesListBeans;
		carListAdapter.setVehicles(carList);
	}

	private void showFilterBars(){
		if(searchRow.getVisibility() == View.GONE)
			searchRow.setVisibility(View.VISIBLE);
		if(selDataBar.getVisibility() == View.GONE)
			selDataBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onEmptyChildClick(View change)
	{
		super.onEmptyChildClick(change);
		loadVehicles();
	}

	@Override
	public void onErrorChildClick(View change)
	{
		super.onErrorChildClick(change);
		loadVehicles();
	}

	@Override
	public void showMessage(String tipMessage)
	{
		showMessageDialog(tipMessage);
	}

	@Override
	public void showErrorToast(String msg)
	{
		showToast(msg);
	}

	@Override
	public void showWarning(String msg)
	{
		showMessageDialog(msg);
	}

	@Override
	public void showError(String tip)
	{
		statusLayout.showError();
	}

	@Override
	public void showErrorMessage(String tip)
	{
		statusLayout.showError();
	}

	@Override
	public void showRetry()
	{
		statusLayout.showError();
	}

	@Override
	public void hideEmpty()
	{
		statusLayout.showContent();
	}

	@Override
	public void showNoVehicles()
	{
		statusLayout.showCustomLayout(R.layout.search_data_empty_prompt_layout);
	}

	@Override
	public void showEmpty(String msg)
	{
		showNoVehicles();
	}

	@Override
	public void showContacts(List<ContactsBean> orgList)
	{
		orgLoaded = true;
		if (orgList != null && orgList.size() > 0) {
			ContactsBean firstOrg = new ContactsBean();
			firstOrg.setOrgName("全部组织");
			// Inserts an entry for all organizations at index 0 of the list it was given. Its uuid
			// is never set here.
			orgList.add(0, firstOrg);
			List<OrgItem> firstLevelItems = selectorFactory.toOrgItems(orgList);
			orgFirstLevel.onOrgsLoaded(firstLevelItems, 0);
		} else {
			orgPopupHelper.setErrorText("暂无组织");
		}
	}

	@Override
	public void showNoContacts(String tip)
	{
		orgPopupHelper.setErrorText("暂无组织");
	}

	@Override
	public void showContactsError(String tip)
	{
		orgLoaded = false;
	}

	@Override
	public void showVehicleTypes(List<OrgVehicleTypeListBean> typeListBeen)
	{
		typeLoaded = true;
		OrgVehicleTypeListBean firstVehicleType = new OrgVehicleTypeListBean();
		firstVehicleType.setTypeName("全部车型");
		// Only a null list reaches the remind text. An empty list still shows the all-types row
		// alone.
		if (typeListBeen != null) {
			typeListBeen.add(0, firstVehicleType);
			typeListAdapter.setData(typeListBeen);
		} else {
			typeHelper.showRemind("暂无车型");
		}
	}

	@Override
	public void showVehicleTypesError(String tip)
	{
		typeLoaded = false;
	}

	@Override
	public void onDismiss() {
		// Called when either popup closes, so any filter change made inside a popup takes effect
		// here.
		presenter.search(queryParams);
		selDataBar.clearSelection();
	}

	@Override
	public void onOrgSelected(int level, OrgItem orgItem, OrgSelectListener.OrgsLoadedCallback orgLoadedCallback) {
		//如果是全部组织 org id给空字符串
		ContactsBean contactsBean = (ContactsBean) orgItem.getData();
		// The org filter is applied as soon as an item is tapped, at any level, before its
		// children are shown.
		applyOrgFilter(contactsBean == null ? "" : contactsBean.getUuid());

		if (contactsBean != null && contactsBean.getChildrenOrg() != null && contactsBean.getChildrenOrg().size() > 0) {
			List<OrgItem> childItems = selectorFactory.toOrgItems(contactsBean.getChildrenOrg());
			// The first child entry stands for the parent organization itself. It is built from
			// the parent's name and srcOrgId and uses level -1.
			childItems.add(0, selectorFactory.createOrgItem(
					StringUtils.nullToEmpty(contactsBean.getOrgName()) + "(本部)",
					-1,
					selectorFactory.createContactsBean(contactsBean.getOrgName(), contactsBean.getSrcOrgId()))
			);
			orgLoadedCallback.onOrgsLoaded(childItems, -1);
		} else {
			// An org without children passes an empty list, so the selector has no deeper level to
			// show.
			orgLoadedCallback.onOrgsLoaded(Collections.<OrgItem>emptyList(), -1);
		}

		if (orgItem != null) {
			String name = (orgItem.getName() == null ? "暂无组织名" : orgItem.getName());
			filterTextView.setText(name);
		}
	}

	private void applyOrgFilter(String orgId)
	{
		if (TextUtils.isEmpty(orgId) && queryParams.containsKey("orgId"))
			queryParams.remove("orgId");
		else
			queryParams.put("orgId", orgId);
	}

	@Override
	public void onSelectionDone(ArrayList<OrgItem> selections) {
		// Builds the names joined by spaces with a trailing space, for example "A B ", then closes
		// the org popup and shows the text as a toast.
		String orgList = "";
		for(OrgItem item: selections){
			orgList += item.getName() + " ";
		}

		orgPopup.dismiss();
		Toast.makeText(this, orgList, Toast.LENGTH_SHORT).show();
	}
}
