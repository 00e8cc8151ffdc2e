/*
 * Lists one vehicle's events grouped by day: each day becomes a date header followed by its event
 * rows, with a load-more footer kept last. Every query goes through the presenter's loadBottomFlag
 * with the shared requestParams map, and the answer comes back through showBottomFlag into
 * renderEvents or through showError. A date tab opens a calendar popup and a type tab opens a list
 * of event types; either choice replaces the list. Pull-to-refresh queries from firstDate with
 * direction "1" and inserts the result above the loaded days. The footer queries from lastDate
 * with direction "0" and appends.
 */
package com.wellador.org.ff.toolbox.eventbehavior;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.Selectorg.OrgSelectorHelper;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.divider.StatusTagDivider;
import com.wellador.org.ff.common.adapter2.FooterItem;
import com.wellador.org.ff.common.adapter2.StatusFooterBinder;
import com.wellador.org.ff.common.view.DropDownPopup;
import com.wellador.org.ff.common.view.SelDataBar;
import com.wellador.org.ff.toolbox.eventbehavior.adapter.EventBehaviorPrivider;
import com.wellador.org.ff.toolbox.eventbehavior.presenter.EventBehaviorPresenter;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBehaviorBean;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBottomFlagBean;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventTypeBean;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventVOListBean;
import com.wellador.org.ff.toolbox.eventbehavior.view.EventBehaviorView;
import com.wellador.org.ff.toolbox.maintainrecord.adapter.ItemTimeTitleProvider;
import com.wellador.org.ff.toolbox.maintainrecord.bean.ItemTimeBean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Acts as the type popup's dismiss listener, the tab bar's click listener and the presenter's view
 * callback.
 */
public class EventBehaviorActivity extends MvpLecActivity implements PopupWindow.OnDismissListener, SelDataBar.OnTabClickListener, EventBehaviorView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Kept so renderEvents and showError can switch the footer between loading, error and end
     * states and toggle auto-load.
     */
    private StatusFooterBinder loadMoreController;
    private MaterialCalendarView calendarView;
    private MyVehicleDetailsBean.VehicledetailsBean vehicle;
    private String vehicleId;
    /**
     * Mutated in place and sent with every request. putRequestParams writes vehicleId, startDate
     * and pageSize; eventType is present once a type is picked. direction is set by refresh or
     * load-more until a date or type choice removes it.
     */
    private Map<String, Object> requestParams = new HashMap<>();
    private String dateFormat = "yyyy-MM-dd";
    private String pageSize = "20";
    /**
     * Paging direction sent with load-more requests; the refresh value below is sent by
     * pull-to-refresh.
     */
    private String directionLoadMore = "0";
    private String directionRefresh = "1";
    private String direction = directionLoadMore;
    /**
     * isLoading marks an outstanding refresh or load-more request, and isRefresh says which of the
     * two; renderEvents and showError branch on the pair.
     */
    private boolean isLoading = false;
    private boolean isRefresh = false;
    /**
     * Set by a type or date choice so the next result replaces the list instead of merging into
     * it; renderEvents resets them.
     */
    private boolean isTypeChanged = false;
    private boolean isDateChanged = false;
    /**
     * Day shown on the date tab. It follows both the calendar choice and the day at the top of the
     * list while scrolling, and it is the reference point for choosing where to scroll after a
     * first load.
     */
    private String selectedDate = DateTime.now().toString(dateFormat);
    private String selectedEventType = "";
    /**
     * Dates of the first and last loaded day groups, used as the start dates for refresh and
     * load-more requests. Both stay null until a non-empty result arrives.
     */
    private String lastDate, firstDate;

    private DropDownPopup warningDatePopup;
    private DropDownPopup typePopup;
    private CommonRecyclerAdapter typePopupAdapter;
    @BindView(R.id.sel_data_bar)
    SelDataBar selDataBar;
    @BindView(R.id.swipe_refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list shared with the adapter: day headers, event rows, and a FooterItem at the end
     * once anything has loaded.
     */
    private Items items = new Items();

    @Override
    public BasePresenter2 createPresenter() {
        // getPresenter() is cast to EventBehaviorPresenter throughout this class, so the presenter
        // created here must be of that type.
        return retry();
    }

    public EventBehaviorPresenter retry() {
        return new EventBehaviorPresenter();
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // Must come first, because the title built below reads the vehicle this loads.
        loadVehicleInfo();
        //车牌号表示
        String plateNumberStr = vehicle.getPlateNumber();
        // An empty plate falls back to the VIN, and a missing VIN falls back to a placeholder
        // label.
        if (TextUtils.isEmpty(plateNumberStr)) {
            if (!TextUtils.isEmpty(vehicle.getVin())) {
                plateNumberStr = "VIN: " + StringUtils.nullToEmpty(vehicle.getVin());
            } else {
                plateNumberStr = "车牌号:暂无";
            }
        }
        Spannable.Factory spannableFactory = new Spannable.Factory();
//修改标题大小
        String titleContent = "事件行为\n" + plateNumberStr;
        Spannable titleSpannable = spannableFactory.newSpannable(titleContent);
        float ratio = 0.6f;
        // The title's first line is four characters long, so a span from index 4 covers the line
        // break and the plate text and draws them at 0.6 of the title size.
        titleSpannable.setSpan(new RelativeSizeSpan(ratio), 4,
                titleContent.length(), 0);
        setTitleText(titleSpannable);

        //刷新
        setupRefresh();
        //加载tab项数据
        List<String> selDateTabNames = new ArrayList<>();
        // The first tab shows the date, starting at today; the second shows the type filter,
        // starting at the all-types label.
        selDateTabNames.add(DateTime.now().toString(dateFormat));
        selDateTabNames.add("全部类型");
        selDataBar.addTabs(selDateTabNames);
        // Both popups clear the bar's tab highlight when dismissed: the date popup through its own
        // listener and the type popup through onDismiss.
        OrgSelectorHelper popupHelper = new OrgSelectorHelper();
        //创建日期选择器
        warningDatePopup = popupHelper.createPopupWindow(createDatePopupView(), this, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selDataBar.clearSelection();
            }
        });
        //创建事件类型的弹窗内容
        CommonRecyclerAdapter typeContentAdapter = createTypePopup();
        //创建类型选择列表的弹窗
        typePopup = popupHelper.createPopupWindow(popupHelper.createStatisticsView(typeContentAdapter, this).getView(), this, this);
        selDataBar.setTabViewClickListener(this);
        //显示列表数据
        setupRecyclerView();
        //刷新默认数据。
        putRequestParams(DateTime.now().toString(dateFormat));
        showEmpty("加载事件...");
        ((EventBehaviorPresenter)getPresenter()).loadBottomFlag(requestParams);
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh queries from the first loaded day with the refresh direction;
                // isRefresh makes renderEvents insert the result at the top.
                isLoading = true;
                isRefresh = true;
                requestParams.put("startDate", firstDate);
                direction = directionRefresh;
                requestParams.put("direction", direction);
                ((EventBehaviorPresenter) getPresenter()).loadBottomFlag(requestParams);
            }
        });
    }

    private void loadVehicleInfo() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, vehicle and vehicleId stay null.
        if (bundle != null) {
            vehicle = (MyVehicleDetailsBean.VehicledetailsBean) bundle.getSerializable("vehicle_INFO");
            vehicleId = vehicle.getVehicleId();
        }
    }

    /**
     * Points the base query at the given start date; any eventType or direction entry already in
     * the map is left untouched.
     */
    private void putRequestParams(String date) {
        requestParams.put("vehicleId", vehicleId);
        requestParams.put("startDate", date);
        requestParams.put("pageSize", pageSize);
    }

    /**
     * Removes the paging direction so the next request carries none.
     */
    private void removeDirectionParam() {
        if (requestParams.containsKey("direction")) {
            requestParams.remove("direction");
        }
    }

    /**
     * Pairs ids with display names by index, giving four entries; the first has an empty id, which
     * stands for no type filter.
     */
    private List<EventTypeBean> buildEventTypes() {
        List<EventTypeBean> statusList = new ArrayList<>();
        //事件类型
        String[] statusTypes = {"", "VEHICLE_STATUS", "DRIVING_BEHAVIOR", "VEHICLE_ALERT"};
        String[] statusTypeNames = {"全部类型", "车辆状态", "驾驶行为", "车辆预警"};
        for (int i = 0; i < statusTypeNames.length; i++) {
            EventTypeBean status = new EventTypeBean(statusTypes[i], statusTypeNames[i]);
            statusList.add(status);
        }
        return statusList;
    }

    //构建事件类型弹窗
    private CommonRecyclerAdapter createTypePopup() {
        // Each row is coloured as selected when its id equals selectedEventType;
        // notifyDataSetChanged after a click re-runs convert so the highlight moves.
        typePopupAdapter = new CommonRecyclerAdapter<EventTypeBean>(this, R.layout.layout_sel_pop_text_statistic, buildEventTypes()) {
            @Override
            public void convert(CommonViewHolder helper, EventTypeBean bean, int position) {
                TextView textView = (TextView) helper.findView(R.id.tv_textview);
                helper.setText2(R.id.tv_textview, bean.getEvenName());
                if (TextUtils.equals(selectedEventType, bean.getEvenTypeId())) {
                    textView.setTextColor(android.support.v4.content.ContextCompat.getColor(textView.getContext(), R.color.text_light_kumquat_color));
                }else {
                    textView.setTextColor(android.support.v4.content.ContextCompat.getColor(textView.getContext(), R.color.normal_black));
                }
                textView.setText(StringUtils.nullToEmpty(bean.getEvenName()));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //修改文字为选择的类型名称，并赋值选择的类型id
                        isTypeChanged = true;
                        selectedEventType = bean.getEvenTypeId();
                        // An empty id removes an existing eventType entry. When no entry existed,
                        // the else branch stores the empty id instead.
                        if (TextUtils.isEmpty(selectedEventType) && requestParams.containsKey("eventType")) {
                            requestParams.remove("eventType");
                        } else {
                            requestParams.put("eventType", selectedEventType);
                        }
                        // The filtered query starts again from the current startDate with no
                        // paging direction.
                        removeDirectionParam();
                        selDataBar.setTabText(2, bean.getEvenName());
                        ((EventBehaviorPresenter) getPresenter()).loadBottomFlag(requestParams);
                        typePopupAdapter.notifyDataSetChanged();
                        typePopup.dismiss();
                        selDataBar.clearSelection();
                    }
                });
            }
        };

        return typePopupAdapter;
    }

    private void setupRecyclerView() {
        adapter = new MultiTypeAdapter();
        adapter.register(FooterItem.class, loadMoreController = new StatusFooterBinder() {

            // Loads the next page from the last loaded day; isRefresh false sends the result to
            // the append branch of renderEvents.
            @Override
            public void onLoad() {
                loadMoreController.showLoading();
                isLoading = true;
                isRefresh = false;
                requestParams.put("startDate", lastDate);
                direction = directionLoadMore;
                requestParams.put("direction", direction);
                ((EventBehaviorPresenter) getPresenter()).loadBottomFlag(requestParams);
            }
        });
        // One list holds three item types (footer, day header and event row), each registered with
        // its own binder.
        adapter.register(ItemTimeBean.class, new ItemTimeTitleProvider());
        adapter.register(EventVOListBean.class, new EventBehaviorPrivider());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(EventBehaviorActivity.this));
        StatusTagDivider dividerDecoration = new StatusTagDivider(this);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager _layoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = _layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when no item is visible.
                    if (firstVisibleItemPosition > -1 && items.size() > 0) {
                        Object obj = items.get(firstVisibleItemPosition);

                        if (obj instanceof ItemTimeBean) {

                            String firstVisibleItemTime = ((ItemTimeBean)items.get(firstVisibleItemPosition)).getTime();
                            // The tab is only rewritten when the day actually differs.
                            if (!TextUtils.equals(selectedDate, firstVisibleItemTime)) {
                                //时间名称
                                selectedDate = firstVisibleItemTime;
                                selDataBar.setTabText(0, selectedDate);
                            }
                        } else if (obj instanceof EventVOListBean) {
                            EventVOListBean bean = (EventVOListBean)obj;
                            String firstVisibleItemTime = new DateTime(bean.getOccurredTime()).toString(dateFormat);
                            if (!TextUtils.equals(selectedDate, firstVisibleItemTime)) {
                                //时间名称
                                selectedDate = firstVisibleItemTime;
                                selDataBar.setTabText(0, selectedDate);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Puts the item at index at the top of the viewport, then sets the layout to stack content
     * from the end.
     */
    private void scrollToPosition(int index) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(index, 0);
        layoutManager.setStackFromEnd(true);
    }

    /**
     * create date item.
     */
    private ItemTimeBean createTimeItem(String time) {
        ItemTimeBean bean = new ItemTimeBean();
        bean.setTime(time);
        return bean;
    }

    /**
     * Builds the calendar popup content; the maximum date is now, so later days cannot be picked.
     */
    private View createDatePopupView() {

        View datePopupContentView;
        datePopupContentView = LayoutInflater.from(this).inflate(R.layout.popup_sel_time, null, false);
        calendarView = (MaterialCalendarView) datePopupContentView.findViewById(R.id.calendarView);
        DateTime now = new DateTime();
        calendarView.state()
                .edit()
                .setMaximumDate(now.toDate())
                .commit();
        // The calendar opens on selectedDate; onTabClick re-syncs it because scrolling can change
        // that day.
        calendarView.setCurrentDate(new DateTime(selectedDate).toDate());
        calendarView.setSelectedDate(new DateTime(selectedDate).toDate());
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // A date choice marks the list for replacement, drops the paging direction and
                // restarts the query from the chosen day, keeping any type filter.
                isDateChanged = true;
                selectedDate = new DateTime(date.getDate()).toString(dateFormat);
                selDataBar.setTabText(0, selectedDate);
                removeDirectionParam();
                putRequestParams(selectedDate);
                ((EventBehaviorPresenter) getPresenter()).loadBottomFlag(requestParams);
                warningDatePopup.dismiss();
            }
        });
        return datePopupContentView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_behavior;
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void loadData() {
        // Reloads from today with the current map, so any type filter and direction entry stay in
        // the request.
        putRequestParams(DateTime.now().toString(dateFormat));
        ((EventBehaviorPresenter) getPresenter()).loadBottomFlag(requestParams);
    }

    @Override
    public void showBottomFlag(EventBottomFlagBean bottomFlagBean) {
        // Clears the empty state, then merges the day groups into the list.
        hideEmpty();
        renderEvents(bottomFlagBean.getEventByDateVOList());
    }

    @Override
    public void showError(String message) {
        // A failed refresh stops the spinner and shows a dialog. A failed load-more leaves
        // isLoading set and puts a retry on the footer that resends the unchanged map, so the
        // retry's result still takes the append path. Any other failure shows the screen's error
        // state.
        if (isLoading) {
            if (isRefresh) {
                swipeRefreshLayout.setRefreshing(false);
                isLoading = false;
                showMessageDialog("加载错误");
            } else {
                loadMoreController.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EventBehaviorPresenter) getPresenter()).loadBottomFlag(requestParams);
                    }
                });
            }
        } else {
            showErrorMessage("");
        }
    }

    /**
     * Merges one response into items according to the flags. A type or date change clears the list
     * first, and an empty list gets a full first load. Otherwise an outstanding refresh is
     * prepended and an outstanding load-more is appended.
     */
    private void renderEvents(List<EventBehaviorBean> eventBehaviorBeans) {
        if (isTypeChanged) {
            items.clear();
            isTypeChanged = false;
        }
        if (isDateChanged) {
            items.clear();
            isDateChanged = false;
        }
        //列表为空时的首次加载
        if (items.size() == 0 || isTypeChanged || isDateChanged) {
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
            if (eventBehaviorBeans != null && eventBehaviorBeans.size() > 0) {
                // The response's first and last day groups become the start dates for later
                // refresh and load-more requests.
                firstDate = eventBehaviorBeans.get(0).getDate();
                lastDate = eventBehaviorBeans.get(eventBehaviorBeans.size() - 1).getDate();
                DateTime _selectDate = new DateTime(selectedDate);
                DateTime firstDateTime = new DateTime(firstDate);
                DateTime lastDateTime = new DateTime(lastDate);
                // Day distances from the selected day decide which end to show. With the selected
                // day D, groups at D-3 and D give firstDays -3 and lastDays 0, so the last group
                // is the closer one.
                int firstDays = new Period(_selectDate, firstDateTime, PeriodType.days()).getDays();
                int lastDays = new Period(_selectDate, lastDateTime, PeriodType.days()).getDays();

                int lastJsonEvents = 0;
                for (EventBehaviorBean bean: eventBehaviorBeans) {
                    items.add(createTimeItem(bean.getDate()));
                    items.addAll(bean.getEventVOList());
                    // Reassigned on every pass, so when the last group is closer this ends as that
                    // group's event count.
                    if (Math.abs(lastDays) < Math.abs(firstDays)) {
                        lastJsonEvents = bean.getEventVOList().size();
                    }
                }
                items.add(new FooterItem());
                String _dateName = new DateTime(selectedDate).toString(dateFormat);
                // Auto-load is switched on only when the selected day is not today.
                if (!TextUtils.equals(_dateName, DateTime.now().toString(dateFormat))) {
                    loadMoreController.setAutoLoad(true);
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                if (Math.abs(lastDays) < Math.abs(firstDays)) {
                    selDataBar.setTabText(0, lastDate);
                    // Targets the last group's header: size minus its events, minus the footer and
                    // header. With groups of 2 and 3 events the list is [h,e,e,h,e,e,e,footer] of
                    // size 8, and 8 - 3 - 2 = 3 is the second header.
                    scrollToPosition(items.size() - lastJsonEvents - 2);
                } else {
                    selDataBar.setTabText(0, firstDate);
                    scrollToPosition(0);
                }
            } else {
                // An empty first response only refreshes the adapter, leaving the list empty for
                // the no-events check at the end.
                adapter.notifyDataSetChanged();
            }
        } else if (isLoading) {
            isLoading = false;
            //加载更多
            if (eventBehaviorBeans != null && eventBehaviorBeans.size() != 0) {
                Items newList = new Items();
                for (EventBehaviorBean bean: eventBehaviorBeans) {
                    newList.add(createTimeItem(bean.getDate()));
                    newList.addAll(bean.getEventVOList());
                }
                 if (isRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                     firstDate = eventBehaviorBeans.get(0).getDate();
                     items.addAll(0, newList);
                     adapter.setItems(items);
                     adapter.notifyDataSetChanged();
                     // newList.size() is the new index of the previously first item, so the view
                     // stays on what was showing.
                     scrollToPosition(newList.size());
                 }else {
                     lastDate = eventBehaviorBeans.get(eventBehaviorBeans.size() - 1).getDate();
                     // Later days go after the loaded ones, before the footer.
                     items.addAll(items.size() - 1, newList);
                     adapter.setItems(items);
                     adapter.notifyDataSetChanged();
                 }

            } else {
                // An empty page ends paging. Load-more turns off auto-load and shows the end
                // state, while refresh only stops the spinner.
                if (!isRefresh) {
                    loadMoreController.setAutoLoad(false);
                    loadMoreController.showEnd();
                }else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
        //显示没有事件
        if (adapter.getItems().size() == 0) {
            showMessage("");
        }
    }

    @Override
    public void onTabClick(View v, int position) {
        // Syncs the calendar to selectedDate before opening it, since scrolling may have moved
        // that day; any other tab opens the type list.
        if (position == 0) {
            calendarView.setCurrentDate(new DateTime(selectedDate).toDate());
            calendarView.setSelectedDate(new DateTime(selectedDate).toDate());
            warningDatePopup.showAsDropDown(v);
        } else {
            typePopup.showAsDropDown(v);
        }
    }

    @Override
    public void onDismiss() {
        // Dismiss callback of the type popup; the date popup clears the highlight through its own
        // listener.
        selDataBar.clearSelection();
    }
}
