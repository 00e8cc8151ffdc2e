/*
 * Shows how a vehicle's fault records over a chosen period split across classified systems, as a
 * grouped list and a bar chart. onCreate reads the vehicle id, builds the list adapter over the
 * shared items list, sets a one-month range and calls loadFaultData; the month, quarter and year
 * tabs reset the range and call it again. Each response goes through buildStatistics, which
 * refills items and hands them to the adapter, then sums record counts per system for the
 * histogram. Tapping a non-root row opens the detail screen with that record, stamped with the
 * vehicle id and the brand id from the last response.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.treelistview.TreeListAdapter;
import com.wellador.org.ff.common.treelistview.bean.Node;
import com.wellador.org.ff.common.view.HistogramView;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.FaultCodeGroupApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.adapter.HistoricalFaultCodeAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.HistoricalFaultCodeStatisticsItemBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrdFautCodeRecordBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleFaultRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import io.reactivex.disposables.Disposable;

/**
 * 历史故障码统计
 */

public class OldFaultCodeListAsyncActivity extends TitleActivity {


    /**
     * Range sent with each request, as yyyy-MM-dd strings from formatDateOffset; endDate is set to
     * today and startDate one, three or twelve months earlier.
     */
    private String startDate, endDate;

    @BindView(R.id.bar_chart_view)
    HistogramView mHistogramView;

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.listview)
    ListView xlvListview;

    @BindView(R.id.llay_remind) LinearLayout llayRemind; //提示

    /**
     * Row list shared with treeAdapter, which setupListView builds over this same list;
     * buildStatistics clears and refills it in place on every response.
     */
    List<HistoricalFaultCodeStatisticsItemBean<VehicleFaultRecord>> items = new ArrayList<>();

    private HistoricalFaultCodeAdapter treeAdapter;

    /**
     * vehicleId comes from the intent's "ID" extra and stays null without extras; lmBrandId is
     * replaced by each successful response and copied into the record opened on a row tap.
     */
    private String vehicleId, lmBrandId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_fault_code_list_async2);
        ButterKnife.bind(this);
        //初始化标题
        initTitleHolder();

        //读取传入的车辆ID
        createStatusLayout();

        // The adapter must exist before loadFaultData, because buildStatistics passes its rows to
        // it.
        setupListView();

        // The default range is the last month: startDate one month back, endDate today, since an
        // offset of 0 subtracts zero years.
        startDate = formatDateOffset(new Date(), 1);
        endDate = formatDateOffset(new Date(), 0);


        tvMonth.setOnClickListener(new RangeClickListener());
        tvQuarter.setOnClickListener(new RangeClickListener());
        tvYear.setOnClickListener(new RangeClickListener());

        loadFaultData();
    }

    /**
     * 读取传入的车辆ID
     */
    private void createStatusLayout() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("ID");
        }
    }

    /**
     * 初始化标题
     */
    private void initTitleHolder() {
        setTitle("历史故障码统计");
    }

    private void loadFaultData(){
        // The empty-data notice is hidden before each request, so one left from an earlier range
        // does not linger when the new range has records.
        llayRemind.setVisibility(View.GONE);

        // The selected range is sent as yyyy-MM-dd dates.
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleId", vehicleId);
        map.put("startTime", startDate);
        map.put("endTime", endDate);
        showLoading("加载中");
        RetrofitClient.createService(FaultCodeGroupApi.class).listFaultCodeGroupBySystem(map)
                .compose(RxSchedulers.<BaseResult<OrdFautCodeRecordBean>>composeSchedulers())
                .subscribe(new DataResultObserver<OrdFautCodeRecordBean>() {
                    @Override
                    protected void handleData(OrdFautCodeRecordBean data) {
                        hideLoading();
                        // A null body and an empty list are treated alike: the notice is shown and
                        // an empty list goes to buildStatistics, which then clears the rows and
                        // sets a histogram with no bars.
                        List<VehicleFaultRecord> records = data == null ? null : data.getVehicleFaultRecordList();
                        if (records == null || records.size() == 0) {
                            // 暂无历史故障码
                            llayRemind.setVisibility(View.VISIBLE);
                            records = new ArrayList<>();
                        }
                        lmBrandId = data == null ? null : data.getLmBrandId();
                        //生成历史数据
                        buildStatistics(records);
                    }

                    @Override
                    protected void handleError(String msg) {
                        // On failure the rows and chart from the previous range stay as they were.
                        hideLoading();
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });

    }

    /**
     * 构建统计数据
     */
    private void buildStatistics(List<VehicleFaultRecord> listBean) {
        // Counts systems seen so far: 1 after the first system, 2 after the second, and so on.
        int secondIndex = 0;
        items.clear();
        /** 按分类系统ID分组 */
        Map<String, ArrayList<VehicleFaultRecord>> treeMap = new TreeMap<>();

        // Walks records in server order: the first record of a system adds a MODULE_TITLE row and
        // then a MODULE_ITEM row, each later record of a known system adds only a MODULE_ITEM row.
        for (VehicleFaultRecord bean : listBean) {
            // System ids become string keys; the TreeMap sorts them as text, so id 10 comes before
            // 9.
            if (treeMap.containsKey(bean.getClassifiedSystemId() + "")) {
                // Item rows of a known system take the current secondIndex string, which is the
                // group opened most recently in this walk.
                HistoricalFaultCodeStatisticsItemBean<VehicleFaultRecord> itemBean = new HistoricalFaultCodeStatisticsItemBean<VehicleFaultRecord>(bean.getFaultCodeId(), secondIndex + "",
                        bean.getClassifiedSystemName(), HistoricalFaultCodeStatisticsItemBean.ItemType.MODULE_ITEM.ordinal(), bean);
                items.add(itemBean);
                treeMap.get(bean.getClassifiedSystemId() + "").add(bean);
            } else {
                secondIndex = secondIndex + 1;

                // The title passes the new counter string first and the item right after it passes
                // the same string second; that shared value is what links items to their title.
                HistoricalFaultCodeStatisticsItemBean<VehicleFaultRecord> topItemBean = new HistoricalFaultCodeStatisticsItemBean<VehicleFaultRecord>
                        (secondIndex + "", bean.getFaultCodeId() + secondIndex, bean.getClassifiedSystemName(), HistoricalFaultCodeStatisticsItemBean.ItemType.MODULE_TITLE.ordinal(), bean);
                items.add(topItemBean);

                HistoricalFaultCodeStatisticsItemBean<VehicleFaultRecord> itemBean = new HistoricalFaultCodeStatisticsItemBean<VehicleFaultRecord>
                        (bean.getFaultCodeId(), secondIndex + "", bean.getClassifiedSystemName(), HistoricalFaultCodeStatisticsItemBean.ItemType.MODULE_ITEM.ordinal(), bean);
                items.add(itemBean);

                ArrayList<VehicleFaultRecord> jsonBeans = new ArrayList<>();
                jsonBeans.add(bean);
                treeMap.put(bean.getClassifiedSystemId() + "", jsonBeans);
            }
        }

        // setData declares IllegalAccessException; a failure is only logged and the chart below is
        // still built.
        try {
            treeAdapter.setData(items);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        Set<String> keys = treeMap.keySet();
        List<VehicleFaultRecord> barBeans = new ArrayList<>();
        for (String key : keys) {
            ArrayList<VehicleFaultRecord> beans = treeMap.get(key);
            int count = 0;
            VehicleFaultRecord bean = null;
            // count is a running sum and each record stores it, so the last record holds the
            // system's total and is the one kept for the bar: recordNum 2 then 3 gives counts 2
            // and 5, and the bar shows 5.
            for (VehicleFaultRecord jsonBean : beans) {
                bean = jsonBean;
                count = count + jsonBean.getRecordNum();
                jsonBean.setCount(count);

            }
            if (bean != null)
                barBeans.add(bean);
        }
        HistogramView.BarItem[] barItems = new HistogramView.BarItem[barBeans.size()];


        int i = 0;
        for (VehicleFaultRecord barBean : barBeans) {
            barItems[i++] = new HistogramView.BarItem(barBean.getClassifiedSystemName(), barBean.getCount());
        }
        mHistogramView.setItems(barItems);

    }

    /**
     * 初始化故障码列表
     */
    private void setupListView() {
        try {
            // The adapter receives the items field itself, the list buildStatistics later clears
            // and refills.
            treeAdapter = new HistoricalFaultCodeAdapter(xlvListview, OldFaultCodeListAsyncActivity.this, items, 0);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        xlvListview.setAdapter(treeAdapter);

        treeAdapter.initHolder(new TreeListAdapter.OnNodeClickListener() {
            @Override
            public void onNodeClick(Node node, int position) {

                // Title rows are roots and do nothing on tap.
                if (!node.isRoot()) {
                    Bundle bundle = new Bundle();

                    // The node's data is the item bean built in buildStatistics, whose own data is
                    // the VehicleFaultRecord.
                    VehicleFaultRecord record = ((VehicleFaultRecord) (((HistoricalFaultCodeStatisticsItemBean) node.getData()).getData()));
                    // The record is changed in place before it is serialized, so the row's record
                    // keeps these ids too.
                    record.setVehicleId(vehicleId);
                    record.setLmBrandId(lmBrandId);
                    bundle.putSerializable(OldFaultCodeDetailsActivity.EXTRA_RECORD_KEY, record);

                    navigateWithBundle(OldFaultCodeDetailsActivity.class, bundle);
                }

            }
        });
    }


    class RangeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onRangeSelected(v);
        }
    }

    private void onRangeSelected(View view) {

        // All tabs go back to white text and default backgrounds before the chosen one is
        // restyled.
        tvMonth.setTextColor(getResources().getColor(R.color.white));
        tvQuarter.setTextColor(getResources().getColor(R.color.white));
        tvYear.setTextColor(getResources().getColor(R.color.white));

        tvMonth.setBackground(getResources().getDrawable(R.drawable.time_sel_shape_left));
        tvQuarter.setBackground(getResources().getDrawable(R.color.bg_kumquat_color));
        tvYear.setBackground(getResources().getDrawable(R.drawable.time_sel_shape_right));


        switch (view.getId()) {
            case R.id.tv_month:
                tvMonth.setTextColor(getResources().getColor(R.color.text_light_kumquat_color));
                tvMonth.setBackground(null);

                startDate = formatDateOffset(new Date(), 1);
                endDate = formatDateOffset(new Date(), 0);
                loadFaultData();
                break;
            case R.id.tv_quarter:
                tvQuarter.setTextColor(getResources().getColor(R.color.text_light_kumquat_color));
                tvQuarter.setBackground(getResources().getDrawable(R.color.white));

                // Quarter is three months back; year passes 12, which formatDateOffset turns into
                // one calendar year.
                startDate = formatDateOffset(new Date(), 3);
                endDate = formatDateOffset(new Date(), 0);
                loadFaultData();
                break;
            case R.id.tv_year:
                tvYear.setTextColor(getResources().getColor(R.color.text_light_kumquat_color));
                tvYear.setBackground(getResources().getDrawable(R.color.white));

                startDate = formatDateOffset(new Date(), 12);
                endDate = formatDateOffset(new Date(), 0);
                loadFaultData();
                break;
        }

    }

    /**
     * Returns the date that lies months before the given one, as yyyy-MM-dd. Multiples of 12, 0
     * included, are subtracted as whole years, others as months: 12 gives one year back, 3 gives
     * three months back, 0 the same day. Calendar keeps the day within the target month's length.
     */
    public static String formatDateOffset(Date date, int months) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (months % 12 == 0) {
            cal.add(Calendar.YEAR, -months / 12);
        } else {
            cal.add(Calendar.MONTH, -months);
        }
        return sdf.format(cal.getTime());
    }
}
