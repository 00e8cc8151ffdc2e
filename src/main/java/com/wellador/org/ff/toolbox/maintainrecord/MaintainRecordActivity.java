/*
 * Lists a vehicle set's running-account records in a pull-to-refresh list and opens a report
 * screen for the record that is tapped. onCreate reads the vehicle ids from the intent, binds the
 * list to an adapter and requests the records. Each pull-down repeats that request. A response
 * replaces both the records field and the adapter data, and the refresh indicator stops on success
 * or failure. A tap dispatches on the record's account type and passes the record itself to the
 * next screen.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.api.RunningAccountApi;
import com.wellador.org.ff.toolbox.maintainrecord.adapter.MaintainRecordAdapter;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainRecordlistBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

/**
 * 类描述：运营保养维修记录
 */

public class MaintainRecordActivity extends TitleActivity implements AdapterView.OnItemClickListener, me.maxwin.view.OnRefreshListener {

    @BindView(R.id.lv_maintenance_record)
    XListView lv;
    private MaintainRecordAdapter adapter;
    /**
     * Matches the adapter's data after each non-null response, and onItemClick indexes into it. It
     * becomes null when the server returns null data, which turns item clicks into no-ops.
     */
    private List<MaintainRecordlistBean> records;
    /**
     * Holds the ids from the "vehicle_id_list" extra. When that extra is absent the field stays
     * null and requests go out without a vehicleIdList entry.
     */
    private List<String> vehicleIds;
    // The record request in flight; disposed in onDestroy so no result reaches a closed screen.
    private io.reactivex.disposables.Disposable recordsDisposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_record);
        // Must exist before setupList, which hands this list to the adapter.
        records=new ArrayList<>();
        ButterKnife.bind(this);
        // Has to run before loadRecords so that vehicleIds is set when the request map is built.
        createStatusLayout();
        initTitleHolder();
        setupList();
        loadRecords();
    }

    private void createStatusLayout() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleIds=bundle.getStringArrayList("vehicle_id_list");
        }
    }

    private void initTitleHolder() {
        setTitle("维保记录");
    }


    private void setupList() {
        adapter = new MaintainRecordAdapter(records, this);
        lv.setAdapter(adapter);
        lv.setPullRefreshEnable(this);
        lv.setOnItemClickListener(this);
        // Starts an initial refresh state on the list; loadRecords ends it through lv.stopRefresh() on data
        // or error.
        lv.startRefresh();
    }

    // 下拉刷新时重新加载记录
    @Override
    public void onRefresh() {
        loadRecords();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (records != null && records.size() > 0) {
            // The position is shifted down by one before indexing, so a tap at position 1 reads
            // the first record.
            MaintainRecordlistBean record = records.get(position - 1);
            Bundle bundle = new Bundle();
            String accountType = record.getAccountType();
            // Only "repair" and "maintain" navigate. Any other value, null included, does nothing.
            // Each target reads the record back under its own key, "report_id" or "maintain_id".
            if (TextUtils.equals(accountType, "repair")) {
                bundle.putSerializable("report_id", record);
                navigateWithBundle(RepairReportDetailsActivity.class, bundle);
            } else if (TextUtils.equals(accountType, "maintain")) {
                bundle.putSerializable("maintain_id", record);
                navigateWithBundle(MaintainReportActivity.class, bundle);
            }
        }
    }

    private void loadRecords() {
       Map<String,Object> map=new HashMap<>();
       if(vehicleIds!=null){
           map.put("vehicleIdList",vehicleIds);
       }
       RetrofitClient.createService(RunningAccountApi.class).loadRunningAccount(map)
               .compose(RxSchedulers.composeSchedulers())
               .subscribe(new DataResultObserver<List<MaintainRecordlistBean>>() {
                   @Override
                   protected void handleSubscribe(io.reactivex.disposables.Disposable disposable) {
                     // Each load overwrites this, so onDestroy disposes only the most recent
                     // request.
                     recordsDisposable = disposable;

                   }

                   @Override
                   protected void handleData(List<MaintainRecordlistBean> data) {
                     // The field is assigned before the null check. A null payload therefore
                     // clears records while the adapter keeps showing its previous rows.
                     records=data;
                     if(data!=null){
                         adapter.setRecords(data);
                     }
                     lv.stopRefresh();
                   }

                   @Override
                   protected void handleError(String message) {
                     // The indicator is stopped on this path too, so the refresh started in
                     // setupList or by a pull ends either way.
                     lv.stopRefresh();
                     showMessageDialog(message);
                   }
               });
    }

    @Override
    protected void onDestroy() {
        // Skips disposal when no request has subscribed yet or the subscription is already
        // disposed.
        if (recordsDisposable != null && !recordsDisposable.isDisposed()) {
            recordsDisposable.dispose();
        }
        super.onDestroy();
    }
}
