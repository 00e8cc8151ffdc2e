/*
 * Shows a vehicle's events as a scrolling list grouped under date headers, with a top bar whose
 * first tab opens a calendar popup and whose second tab opens an event-type dropdown.
 * handleArguments reads the vehicle from the intent and builds the title, both popups and the
 * list. It then parses the JSON string held by JsonToString and hands its data through
 * showBottomFlag to showEvents, which flattens each day into a header row followed by its events.
 * Date and type choices are written into the shared requestParams map. Scrolling keeps the date
 * tab matched to the first visible row.
 */
package com.wellador.org.ff.experience.mycar.eventbehavior;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.Selectorg.OrgSelectorHelper;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.divider.StatusTagDivider;
import com.wellador.org.ff.common.adapter2.FooterItem;
import com.wellador.org.ff.common.adapter2.LoadMoreBinder;
import com.wellador.org.ff.common.adapter2.StatusFooterBinder;
import com.wellador.org.ff.common.view.DropDownPopup;
import com.wellador.org.ff.common.view.SelDataBar;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.adapter.EventBehaviorPrivider;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBehaviorBean;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBottomFlagBean;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventTypeBean;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventVOListBean;
import com.wellador.org.ff.toolbox.eventbehavior.presenter.EventBehaviorPresenter;
import com.wellador.org.ff.toolbox.eventbehavior.view.EventBehaviorView;
import com.wellador.org.ff.toolbox.maintainrecord.adapter.ItemTimeTitleProvider;
import com.wellador.org.ff.toolbox.maintainrecord.bean.ItemTimeBean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.joda.time.DateTime;

/**
 * 事件行为
 */
public class EventBehaviorActivityCopy extends MvpLecActivity implements PopupWindow.OnDismissListener, SelDataBar.OnTabClickListener, EventBehaviorView  {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    //自定义列表的数据
    private MultiTypeAdapter adapter;
    /**
     * Flat display list shared by the adapter and the scroll listener: date headers, events and
     * one trailing footer, in order. The adapter is given this same instance, so rows appended
     * here are what it draws.
     */
    private Items items = new Items();
    private StatusFooterBinder footerView;
    @BindView(R.id.sel_data_bar)
    SelDataBar selDataBar;
    /**
     * Assigned in createCalendarView; onTabClick dereferences it, so the calendar popup must be
     * built before any tab click.
     */
    MaterialCalendarView calendarView;
    private DropDownPopup eventTypePopup;
    private DropDownPopup calendarPopup;
    //事件行为所需要的车辆id
    private String vehicleId;
    private MyVehicleDetailsBean.VehicledetailsBean vehicle;
    /**
     * 所有传递参数都在这map中
     */
    private Map<String, Object> requestParams = new HashMap<>();
    private String dateFormat = "yyyy-MM-dd";
    /**
     * Date text on the first tab as yyyy-MM-dd; it starts as today and follows scrolling.
     * onTabClick parses it back to preset the calendar, so it must stay in this format.
     */
    private String currentDate = DateTime.now().toString(dateFormat);
    private CommonRecyclerAdapter typeAdapter;
    /**
     * An empty string stands for all types; it is compared with each row's id to pick the
     * highlight colour.
     */
    private String selectedTypeId = "";
    private LoadMoreBinder emptyView;
    /**
     * Null until a calendar day is chosen; createCalendarView preselects it only when set.
     */
    private Date selectedDate;
    /**
     * First and last day dates of the loaded list, recorded by showEvents.
     */
    String startDate;
    String endDate;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public EventBehaviorPresenter newPresenter() {
        return new EventBehaviorPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_behavior;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Must run first, because the title below is built from vehicle.
        readIntentExtras();
        //标题
        String plateNumber = vehicle.getPlateNumber();
        // Falls back from plate number to "VIN: " plus the VIN, then to a placeholder when both
        // are empty.
        if (TextUtils.isEmpty(plateNumber)) {
            if (!TextUtils.isEmpty(vehicle.getVin())) {
                plateNumber = "VIN: " + StringUtils.nullToEmpty(vehicle.getVin());
            } else {
                plateNumber = "车牌号:暂无";
            }
        }
        String title = "事件行为\n" + plateNumber;
        //设置一段文字中的部分字体字号大小不同
        Spannable spannable = new Spannable.Factory().newSpannable(title);
        RelativeSizeSpan sizeSpanbrow = new RelativeSizeSpan(0.6f);
        // Index 4 is the newline right after the four-character heading, so the newline and the
        // plate line render at 60% size. For example, with plate "A1" the title is 7 chars long
        // and indices 4 to 6 shrink.
        spannable.setSpan(sizeSpanbrow, 4, title.length(), 0);
        setTitleText(spannable);
        //顶部日期栏
        List<String> list = new ArrayList<>();
        list.add(DateTime.now().toString("yyyy-MM-dd"));
        list.add("全部类型");
        selDataBar.addTabs(list);
        //设置顶部日期图标列表
        OrgSelectorHelper orgSelectorHelper = new OrgSelectorHelper();
        // Both popups clear the bar's selection on dismiss: the calendar through this listener,
        // the type list through the activity's own onDismiss.
        calendarPopup = orgSelectorHelper.createPopupWindow(createCalendarView(), this, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selDataBar.clearSelection();
            }
        });
        //设置顶部类型图标列表
        eventTypePopup = orgSelectorHelper.createPopupWindow(orgSelectorHelper.createOrgSelector(createEventTypeAdapter(), this).getContentView(), this, this);
        //顶部监听事件
        selDataBar.setTabViewClickListener(this);

        //设置列表布局
        setupRecyclerView();
        // Sets a one-day range of today for the vehicle.
        putRequestParams(DateTime.now().toString("yyyy-MM-dd"));
        //预览数据
        BaseResult<EventBottomFlagBean> listBaseResult = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().eventbehavior, new TypeToken<BaseResult<EventBottomFlagBean>>() {
        }.getType());
        EventBottomFlagBean data = listBaseResult.getData();
        showBottomFlag(data);
    }

    /**
     * 获得上个页面传过来的车辆ID
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The vehicle arrives as a Serializable under the "vehicle_INFO" key; vehicleId is
            // copied from it for the request map.
            vehicle = (MyVehicleDetailsBean.VehicledetailsBean) extras.getSerializable("vehicle_INFO");
            vehicleId = vehicle.getVehicleId();
        }
    }

    /**
     * 事件行为数据请求参数
     * date   请求网络的时间
     */
    private void putRequestParams(String date) {
        // Overwrites only these three keys, so an eventType filter already in the map survives a
        // date change.
        requestParams.put("vehicleId", vehicleId);
        requestParams.put("startDate", date);
        requestParams.put("endDate", date);
    }

    /**
     * 构建顶部类型表
     */
    private List<EventTypeBean> buildEventTypes() {
        List<EventTypeBean> list = new ArrayList<>();
        // The empty id entry means all types; its click handler removes eventType instead of
        // filtering.
        list.add(new EventTypeBean("", "全部类型"));
        list.add(new EventTypeBean("VEHICLE_STATUS", "车辆状态"));
        list.add(new EventTypeBean("DRIVING_BEHAVIOR", "驾驶行为"));
        list.add(new EventTypeBean("VEHICLE_ALERT", "车辆预警"));
        return list;
    }

    /**
     * 设置类型列表适配器
     */
    private CommonRecyclerAdapter createEventTypeAdapter() {
        typeAdapter = new CommonRecyclerAdapter<EventTypeBean>(this, R.layout.layout_sel_pop_text_statistic, buildEventTypes()) {
            @Override
            public void convert(CommonViewHolder holder, final EventTypeBean bean, int position) {
                TextView view = (TextView) holder.findView(R.id.tv_textview);
                holder.setText(R.id.tv_textview, bean.getEvenName());
                // The row whose id equals selectedTypeId is drawn in the accent colour, and every
                // other row in normal black.
                if (TextUtils.equals(selectedTypeId, bean.getEvenTypeId())) {
                    view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_light_kumquat_color));
                } else {
                    view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.normal_black));
                }
                view.setText(StringUtils.nullToEmpty(bean.getEvenName()));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedTypeId = bean.getEvenTypeId();
                        // An empty id removes eventType only when the key is present. Otherwise
                        // the else branch stores the id as given.
                        if (TextUtils.isEmpty(selectedTypeId) && requestParams.containsKey("eventType")) {
                            requestParams.remove("eventType");
                        } else {
                            requestParams.put("eventType", selectedTypeId);
                        }
                        // Rebinding every row moves the highlight to the new choice before the
                        // popup closes.
                        typeAdapter.notifyDataSetChanged();
                        eventTypePopup.dismiss();
                        selDataBar.clearSelection();
                    }
                });
            }
        };
        return typeAdapter;
    }

    /**
     * 设置列表布局
     */
    private void setupRecyclerView() {
        adapter = new MultiTypeAdapter();
        footerView = new StatusFooterBinder() {
            @Override
            public void onLoad() {

            }
        };
        // Each class placed in items must be registered here, or the adapter cannot bind it. Only
        // these three types are ever added.
        adapter.register(FooterItem.class, footerView);
        adapter.register(ItemTimeBean.class, new ItemTimeTitleProvider());
        adapter.register(EventVOListBean.class, new EventBehaviorPrivider());

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StatusTagDivider(this));
        // Keeps the date tab in step with the list: when scrolling changes state, it reads the
        // first visible row. A header row gives its time directly, and an event row formats its
        // occurredTime millis as yyyy-MM-dd. The footer row is skipped. The tab is rewritten only
        // when the date differs from currentDate.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView1.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    final int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when nothing is visible, so both
                    // checks guard items.get.
                    if (firstVisibleItemPosition > -1 && items.size() > 0) {
                        String time;

                        final Object itemobj = items.get(firstVisibleItemPosition);
                        if (itemobj instanceof ItemTimeBean) {
                            //这个item是时间,直接取时间title
                            time = ((ItemTimeBean) items.get(firstVisibleItemPosition)).getTime();
                            if (!TextUtils.equals(currentDate, time)) {
                                currentDate = time;
                                selDataBar.setTabText(0, currentDate);
                            }
                        } else if (itemobj instanceof EventVOListBean) {
                            //取出这个item对应的时间,显示时间title
                            EventVOListBean itemobjNew = (EventVOListBean) items.get(firstVisibleItemPosition);
                            long occurredTime = itemobjNew.getOccurredTime();
                            time = new DateTime(occurredTime).toString(dateFormat);
                            if (!TextUtils.equals(currentDate, time)) {
                                currentDate = time;
                                selDataBar.setTabText(0, currentDate);
                            }
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
            }
        });


        // Same list instance the scroll listener and showEvents use.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

    }

    //创建列表时间头
    private ItemTimeBean createTimeItem(String date) {
        ItemTimeBean itemTimeBean = new ItemTimeBean();
        itemTimeBean.setTime(date);
        return itemTimeBean;
    }

    private View createCalendarView() {
        // Inflated without a parent; the root is returned as popup content while the inner
        // calendar is kept in the field.
        final View calendarView = LayoutInflater.from(this).inflate(R.layout.popup_sel_time, null, false);
        this.calendarView = (MaterialCalendarView) calendarView.findViewById(R.id.calendarView);
        DateTime dateTime = new DateTime();
        // The maximum is now, so future days cannot be picked.
        this.calendarView.state()
                .edit()
                .setMaximumDate(dateTime.toDate())
                .commit();
        if (selectedDate != null) {
            this.calendarView.setCurrentDate(selectedDate);
            this.calendarView.setSelectedDate(selectedDate);
        }
        this.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // A pick updates selectedDate, the tab text and the request range in the same
                // yyyy-MM-dd form, then closes the popup.
                selectedDate = date.getDate();
                selDataBar.setTabText(0, new DateTime(date.getDate()).toString("yyyy-MM-dd"));
                putRequestParams(new DateTime(selectedDate).toString(dateFormat));
                calendarPopup.dismiss();
            }
        });

        return calendarView;
    }

    @Override
    protected void loadData() {
        //获取当前的日期
        putRequestParams(DateTime.now().toString("yyyy-MM-dd"));
    }


    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onTabClick(View view, int index) {
        // The calendar opens on currentDate, which tracks scrolling, so it shows the day at the
        // top of the list rather than the last pick.
        if (index == 0) {
            //选择日期界面
            calendarView.setCurrentDate(new DateTime(currentDate).toDate());
            calendarView.setSelectedDate(new DateTime(currentDate).toDate());
            calendarPopup.showAsDropDown(view);
        } else {
            eventTypePopup.showAsDropDown(view);
        }

    }

    @Override
    public void onDismiss() {
        selDataBar.clearSelection();
    }

    @Override
    public void showBottomFlag(EventBottomFlagBean eventBottomFlagBean) {
        // Only the per-day list is used; showEvents flattens it.
        List<EventBehaviorBean> eventByDateVOList = eventBottomFlagBean.getEventByDateVOList();
        showEvents(eventByDateVOList);
    }


    @Override
    public void showError(String msg) {

    }



    private void showEvents(List<EventBehaviorBean> eventByDateVOList) {

        // Rows are added only when the list is empty, so a later call with a non-empty list
        // appends nothing. For two days with 3 and 2 events, items becomes header, 3 events,
        // header, 2 events, footer: 8 rows.
        if (items.size() == 0) {
            if (eventByDateVOList != null && eventByDateVOList.size() > 0) {
                //记录头部的时间
                startDate = eventByDateVOList.get(0).getDate();
                selDataBar.setTabText(0, startDate);
                //记录尾部的时间
                endDate = eventByDateVOList.get(eventByDateVOList.size() - 1).getDate();
                for (EventBehaviorBean data : eventByDateVOList) {
                    ItemTimeBean itemTimeBean = createTimeItem(data.getDate());
                    items.add(itemTimeBean);
                    items.addAll(data.getEventVOList());
                }
                items.add(new FooterItem());

                // Compares the chosen day with today as yyyy-MM-dd strings.
                if (!TextUtils.equals(new DateTime(selectedDate).toString(dateFormat), DateTime.now().toString(dateFormat))) {
                    //所选日期不是今天
                    emptyView.show();
                    footerView.setAutoLoad(true);
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }

        }
        // Still empty after filling: showMessage is called with an empty string for the empty
        // background.
        if (adapter.getItems().size() == 0) {
            //显示空背景
            showMessage("");
        }
    }


}
