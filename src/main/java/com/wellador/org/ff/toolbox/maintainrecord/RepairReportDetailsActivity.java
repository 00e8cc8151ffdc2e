/*
 * Shows one repair report. The selected record comes from the intent extras. The screen requests
 * that record's details by serial number and account type, then flattens the reply into a list of
 * string maps for the recycler adapter. onCreate installs an empty adapter before the request
 * starts, so the list exists while loading. handleData later replaces the adapter's items. Each
 * row map has a "type" entry that picks the row layout, plus the keys that layout reads.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleRunningAccountApi;
import com.wellador.org.ff.toolbox.maintainrecord.adapter.RepairReportAdapter;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainRecordlistBean;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainReportDetailsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 类描述：汽车维修报告, for a repair record of the running account (extra "report_id").
 */
public class RepairReportDetailsActivity extends TitleActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private MaintainRecordlistBean repairRecord;
    private RepairReportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenan_report);
        ButterKnife.bind(this);
        setTitle("维修记录");
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Stays null when the intent has no extras. loadDetails reads it without a check, so
            // callers must put the record under this key.
            repairRecord = (MaintainRecordlistBean) b.getSerializable("report_id");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RepairReportAdapter(this, new ArrayList<Map<String, String>>());
        recyclerView.setAdapter(adapter);
        loadDetails();
    }

    private void loadDetails() {
        // Both handleData and handleError hide the loading indicator, so a finished request clears
        // it whether or not it succeeded.
        showLoading((String) null);
        RetrofitClient.createService(VehicleRunningAccountApi.class).getRunningAccountDetail(repairRecord.getSerialNumber(), repairRecord.getAccountType())
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<MaintainReportDetailsInfo>() {
                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    protected void handleData(MaintainReportDetailsInfo data) {
                        hideLoading();
                        // A null reply keeps the empty list and shows no message.
                        if (data != null) {
                            adapter.setItems(buildRows(data));
                        }
                    }

                    @Override
                    protected void handleError(String message) {
                        hideLoading();
                        showMessageDialog(message);
                    }
                });
    }

    /**
     * Rows for the adapter, whose "type" key picks the layout: 0 title, 1 basic info, 2 titled
     * value, 3 technician, 5 up to three pictures.
     */
    private List<Map<String, String>> buildRows(MaintainReportDetailsInfo info) {
        List<Map<String, String>> rows = new ArrayList<>();
        rows.add(row("0", "title", "基本信息"));
        // The basic-info row packs nine fields into one map. Every text field except the date goes
        // through nullToEmpty, so the adapter gets empty strings instead of null.
        Map<String, String> basic = row("1", "num", StringUtils.nullToEmpty(info.getTitleId()));
        basic.put("sendCar", StringUtils.nullToEmpty(info.getContactPerson()));
        // Keeps only the date part, formatted as year-month-day with no time of day.
        basic.put("time", new DateTime(info.getSendDate()).toString("yyyy-MM-dd"));
        basic.put("phone", StringUtils.nullToEmpty(info.getContactPhone()));
        basic.put("address", StringUtils.nullToEmpty(info.getAddress()));
        basic.put("pn", StringUtils.nullToEmpty(info.getLicensePlate()));
        // Brand and model are joined with no separator; brand "X" and model "Y" give "XY".
        basic.put("moder", StringUtils.nullToEmpty(info.getLmBrand()) + StringUtils.nullToEmpty(info.getLmVehicle()));
        basic.put("vin", StringUtils.nullToEmpty(info.getVin()));
        basic.put("engineNum", StringUtils.nullToEmpty(info.getEngineNum()));
        rows.add(basic);

        rows.add(row("0", "title", "维修信息"));
        // Seven titled value rows follow in this fixed order. valueRow turns a missing value into
        // an empty string.
        rows.add(valueRow("故障码", info.getFaultCode()));
        rows.add(valueRow("故障现象", info.getFaultPhenomenon()));
        rows.add(valueRow("检查项目", info.getTestItem()));
        rows.add(valueRow("故障原因", info.getFaultReason()));
        rows.add(valueRow("维修措施", info.getRepairMeasures()));
        rows.add(valueRow("更换配件", info.getComponentList()));
        rows.add(valueRow("维修工时", info.getOperatingHours()));

        // comma separated picture urls; the row shows the first three
        if (!TextUtils.isEmpty(info.getImgUrls())) {
            String[] urls = info.getImgUrls().split(",");
            // For "a.jpg,b.jpg,c.jpg,d.jpg" the row gets imgUrl0 to imgUrl2 and d.jpg is dropped.
            // With a single URL, only imgUrl0 is set.
            Map<String, String> images = row("5", "imgUrl0", urls[0]);
            if (urls.length > 1) images.put("imgUrl1", urls[1]);
            if (urls.length > 2) images.put("imgUrl2", urls[2]);
            rows.add(images);
        }

        // The technician row is always the last row. The maintainer name goes under the
        // "receiveNmae" key that the adapter reads.
        Map<String, String> people = row("3", "technicianName", StringUtils.nullToEmpty(info.getTechnicianName()));
        people.put("receiveNmae", StringUtils.nullToEmpty(info.getMaintainerName()));
        rows.add(people);
        return rows;
    }

    /**
     * Builds a type "2" row: the label under "key" and the display text under "value".
     */
    private Map<String, String> valueRow(String key, String value) {
        Map<String, String> map = row("2", "key", key);
        map.put("value", StringUtils.nullToEmpty(value));
        return map;
    }

    /**
     * Each call makes a new HashMap with the "type" entry and one first key. Callers add further
     * keys to the returned map.
     */
    private Map<String, String> row(String type, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put(key, value);
        return map;
    }
}
