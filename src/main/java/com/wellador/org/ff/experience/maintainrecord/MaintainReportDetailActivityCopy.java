/*
 * Displays one maintenance report as a RecyclerView of typed rows. handleArguments sets the title,
 * reads the report sequence from the intent, creates the adapter with an empty list, then fills it
 * from embedded data. loadData asks the presenter for the report by that sequence, and showReport
 * rebuilds the rows from the answer. buildRows flattens a MaintainReportDetailsInfo into string
 * maps whose "type" value marks a title ("0"), basic-info ("1"), key/value ("2") or signature
 * ("3") row.
 */
package com.wellador.org.ff.experience.maintainrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainrecord.adapter.MaintainReportAdapter;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainReportDetailsInfo;
import com.wellador.org.ff.toolbox.maintainrecord.presenter.MaintainReportPresenter;
import com.wellador.org.ff.toolbox.maintainrecord.view.MaintainReportDetailsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class MaintainReportDetailActivityCopy extends MvpLecActivity<MaintainReportPresenter> implements
        MaintainReportDetailsView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Report key from the "seq_key" extra. It stays null when the intent has no extras or no such
     * key, and it is passed to loadReport unchanged.
     */
    private String seq;

    /**
     * Created in initRecyclerView; every setItems call below relies on that having run first.
     */
    private MaintainReportAdapter adapter;

    /**
     * Rows hold the report currently shown. Every call to buildRows with data starts a new list
     * holding only that report.
     */
    private List<Map<String, String>> rows = new ArrayList<>();

    @Override
    public BasePresenter2 createPresenter() {
        return newPresenter();
    }

    public MaintainReportPresenter newPresenter() {
        return new MaintainReportPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_report_detail;
    }

    private void readSeqFromIntent() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            seq = data.getString("seq_key");
        }
    }

    @Override
    public void handleArguments(Bundle arguments) {
        setTitleText((CharSequence) "保养记录");
        readSeqFromIntent();
        // Must run before the setItems call below, which would otherwise hit a null adapter.
        initRecyclerView();

        // The first data shown is parsed from a bundled JSON string, not loaded from the
        // presenter. If showReport arrives later, its rows replace these.
        BaseResult<MaintainReportDetailsInfo> data = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().Maintenancedetailsofmaintenancerecords, new TypeToken<BaseResult<MaintainReportDetailsInfo>>() {
        }.getType());
        adapter.setItems(buildRows(data.getData()));
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inside the call and starts with an empty list until rows are
        // set.
        recyclerview.setAdapter(adapter = new MaintainReportAdapter(this, Collections.emptyList()));
    }

    @Override
    protected void loadData() {
        getPresenter().loadReport(seq);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public void showReport(MaintainReportDetailsInfo info) {
        // A null info makes buildRows hand back the rows already held, so the same rows are set
        // again.
        adapter.setItems(buildRows(info));
    }

    /**
     * Produces 7 + 2n rows for n maintenance entries: a title, the basic-info row, a title and a
     * header, n item rows, another title and header, n material rows, then the signature row. With
     * two entries, that is 11 rows.
     */
    private List<Map<String, String>> buildRows(MaintainReportDetailsInfo data) {
        if (data == null) {
            // The same list instance is returned, not a copy.
            return rows;
        }
        rows = new ArrayList<>();
        rows.add(createTitleRow("基本信息"));
        rows.add(createBasicInfoRow(data));
        rows.add(createTitleRow("保养信息"));

        rows.add(createKeyValueRow("保养项","保养方式"));
        // One list feeds both sections, so each entry adds one maintenance row and one material
        // row.
        List<MaintainReportDetailsInfo.MaintainInfoListBean> boardgames = data.getMaintainInfoList();
        if (boardgames != null && boardgames.size() > 0) {
            for (MaintainReportDetailsInfo.MaintainInfoListBean boardgame : boardgames) {
                // Module and item names are joined with no separator; for example, "Engine" and
                // "Oil" give "EngineOil".
                rows.add(createKeyValueRow(boardgame.getModuleName() + boardgame.getItemName(), boardgame.getTypeName()));
            }
        }

        rows.add(createTitleRow("保养材料"));

        rows.add(createKeyValueRow("保养用料", "数量"));
        if (boardgames != null && boardgames.size() > 0) {
            for (MaintainReportDetailsInfo.MaintainInfoListBean boardgame : boardgames) {
                // Appending "" turns the count into text for the value column.
                rows.add(createKeyValueRow(boardgame.getMaterialModelSpecification(), (boardgame.getNum() + "")));
            }
        }

        rows.add(createSignatureRow(data));
        return rows;
    }

    private Map<String, String> createTitleRow(String title) {
        Map<String, String> row = new HashMap<>();
        row.put("title", title);
        row.put("type", "0");
        return row;
    }

    private Map<String, String> createBasicInfoRow(MaintainReportDetailsInfo data) {
        Map<String, String> row = new HashMap<>();
        row.put("num", StringUtils.nullToEmpty(data.getSeq()));
        row.put("type", "1");
        row.put("sendCar", StringUtils.nullToEmpty(data.getDriverName()));
        // Formatted as yyyy-MM-dd. Joda's DateTime treats a null instant as the current time, so a
        // missing date shows today.
        row.put("time", StringUtils.nullToEmpty(new DateTime(data.getCompletedDate()).toString("yyyy-MM-dd")));
        row.put("phone", StringUtils.nullToEmpty(data.getDriverPhone()));
        row.put("address", StringUtils.nullToEmpty(data.getAddress()));
        row.put("pn", StringUtils.nullToEmpty(data.getLicensePlate()));
        // The model value is never filled and is always stored as an empty string.
        row.put("modle", "");
        row.put("vin", StringUtils.nullToEmpty(data.getVin()));
        row.put("engineNum", StringUtils.nullToEmpty(data.getEngineNum()));
        return row;
    }

    /**
     * Used for both the column headers and the data lines; key and value go in unchanged.
     */
    private Map<String, String> createKeyValueRow(String key, String value) {
        Map<String, String> row = new HashMap<>();
        row.put("type", "2");
        row.put("key", key);
        row.put("value", value);
        return row;
    }

    private Map<String, String> createSignatureRow(MaintainReportDetailsInfo data) {
        Map<String, String> row = new HashMap<>();
        row.put("type", "3");
        row.put("technicianName", StringUtils.nullToEmpty(data.getDriverName()));
        row.put("receiveNmae", StringUtils.nullToEmpty(data.getDriverName()));
        return row;
    }
}
