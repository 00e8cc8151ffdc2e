/*
 * Shows one past fault code of a vehicle. The record arrives serialized in the launching intent's
 * extras, and its code, description, reason and count are written to text views. A network request
 * fetches each logged occurrence of that code on that vehicle, and the list shows each one's time,
 * driver and address. onCreate fixes the order: the layout is inflated and bound first, then the
 * record is read, because the title, the request and the text binding all use it. The right title
 * button passes the record's identifiers on to the general fault code details screen.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.FaultCodeRecordApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.mycar.bean.FaultRecordBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleFaultRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

/**
 * 历史故障码详情
 */

public class OldFaultCodeDetailsActivity extends TitleActivity {

    /**
     * Intent extra key, equal to this class's simple name; a launcher must store the
     * VehicleFaultRecord under exactly this key or no record is read.
     */
    public static final String EXTRA_RECORD_KEY = OldFaultCodeDetailsActivity.class.getSimpleName();

    private VehicleFaultRecord faultRecord;              // 故障记录


    @BindView(R.id.tv_fault_code)
    TextView tvFaultCode;
    @BindView(R.id.tv_fault_describe)
    TextView tvFaultDescribe;
    @BindView(R.id.tv_fault_reason)
    TextView tvFaultReason;
    @BindView(R.id.tv_fault_count)
    TextView tvFaultCount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private CommonRecyclerAdapter<FaultRecordBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_fault_code_details);
        // Must follow setContentView, because the bound views come from the inflated layout and
        // bindFaultInfo writes to them soon after.
        ButterKnife.bind(this);
        //读取传入的故障记录
        createStatusLayout();
        //初始化标题
        setTitle(StringUtils.nullToEmpty(faultRecord.getSpn()));
        //绑定数据
        initTitleHolder();
        bindFaultInfo();
        //右侧按钮文字
        setRightText("故障码详情");

    }

    /**
     * 读取传入的故障记录
     */
    private void createStatusLayout() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the field is left unassigned, yet every later method here reads it, so
        // launching this screen requires the record extra.
        if (bundle != null) {
            faultRecord = (VehicleFaultRecord) bundle.getSerializable(EXTRA_RECORD_KEY);
        }
    }

    @Override
    public void onRightClick() {

        Bundle bundle = new Bundle();
        FaultCodeInfo faultCodeInfo = new FaultCodeInfo();
        faultCodeInfo.setFaultCodeId(StringUtils.nullToEmpty(faultRecord.getFaultCodeId()));
        faultCodeInfo.setErrorCode(StringUtils.nullToEmpty(faultRecord.getSpn()));
        // The FMI is turned into text by string concatenation, not by nullToEmpty like the other
        // fields copied here.
        faultCodeInfo.setFmi("" + faultRecord.getFmi());
        faultCodeInfo.setSaHex(StringUtils.nullToEmpty(faultRecord.getSaHex()));
        faultCodeInfo.setLmBrandId(StringUtils.nullToEmpty(faultRecord.getLmBrandId()));

        // The "faultCode" key must match what FaultCodeDetailsActivity reads.
        bundle.putSerializable("faultCode", faultCodeInfo);
        navigateWithBundle(FaultCodeDetailsActivity.class, bundle);
    }

    /**
     * 加载历史故障记录列表
     */
    private void initTitleHolder() {
        // The occurrences of this fault code on this vehicle.
        Map<String, String> map = new HashMap<>();
        // Both ids fall back to empty strings, so the request is sent even when the record lacks
        // them, just with empty values.
        map.put("vehicleId", StringUtils.nullToEmpty(faultRecord.getVehicleId()));
        map.put("faultCodeId", StringUtils.nullToEmpty(faultRecord.getFaultCodeId()));
        showLoading("加载中");
        RetrofitClient.createService(FaultCodeRecordApi.class).listFaultCodeRecord(map)
                .compose(RxSchedulers.<BaseResult<List<FaultRecordBean>>>composeSchedulers())
                .subscribe(new DataResultObserver<List<FaultRecordBean>>() {
                    @Override
                    protected void handleData(List<FaultRecordBean> data) {
                        // The loading indicator shown before the request is dismissed on both the
                        // success path and the error path.
                        hideLoading();
                        setupList(data);
                    }

                    @Override
                    protected void handleError(String msg) {
                        hideLoading();
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 绑定故障码信息
     */
    private void bindFaultInfo() {
        tvFaultCode.setText(StringUtils.nullToEmpty(faultRecord.getSpn()));
        tvFaultDescribe.setText(StringUtils.nullToEmpty(faultRecord.getDescription()));
        tvFaultReason.setText(StringUtils.nullToEmpty(faultRecord.getReason()));
        tvFaultCount.setText(StringUtils.toStringSafe(faultRecord.getCount()));
    }

    /**
     * 历史故障码详细列表
     */
    private void setupList(List<FaultRecordBean> items) {
        // The layout manager and adapter are set here, when the response arrives, not in onCreate;
        // until then the list has no adapter and shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CommonRecyclerAdapter<FaultRecordBean>(this, R.layout.layout_item_old_fault_code_item, items) {
            @Override
            public void convert(CommonViewHolder holder, FaultRecordBean faultRecordBean, int position) {
                // Joda's DateTime takes the raw value and renders it in the default time zone as
                // four-digit year, month and day, plus a 24-hour time to the second.
                holder.setText2(R.id.tv_time, new DateTime(faultRecordBean.getDateTime()).toString("yyyy-MM-dd HH:mm:ss"));
                // Missing names and addresses display as empty, and surrounding whitespace is
                // trimmed before display.
                holder.setText2(R.id.tv_name, StringUtils.nullToEmpty(faultRecordBean.getDriverName()).trim());
                holder.setText2(R.id.tv_address, StringUtils.nullToEmpty(faultRecordBean.getAddress()).trim());
            }
        };

        recyclerView.setAdapter(adapter);
    }


}
