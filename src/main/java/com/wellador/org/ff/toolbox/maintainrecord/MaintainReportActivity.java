/*
 * Fetches the details of one maintenance record and shows them as typed rows in a RecyclerView.
 * The record arrives as a Serializable under "maintain_id", and its serial number and account type
 * key the detail request. buildRows flattens a successful response into maps whose "type" value
 * marks each map as a title, basic-info, key/value or technician row, and those maps go to the
 * adapter. A loading indicator is shown for the request and hidden on either outcome, and errors
 * appear in a dialog.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleRunningAccountApi;
import com.wellador.org.ff.toolbox.maintainrecord.adapter.MaintainReportAdapter;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainRecordlistBean;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainReportDetailsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 类描述：汽车保养报告
 */

public class MaintainReportActivity extends TitleActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Read from the intent before loadDetails, which takes its serial number and account type.
     */
    private MaintainRecordlistBean maintainRecord;
    private MaintainReportAdapter adapter;
    /**
     * buildRows appends to this list and returns it rather than building a new one.
     */
    private List<Map<String,String>> rows ;
    /**
     * Null until the detail response arrives.
     */
    private  MaintainReportDetailsInfo detailsInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenan_report);
        rows=new ArrayList<>();
        ButterKnife.bind(this);

        setTitle("保养记录");
        // Order matters here. createStatusLayout must run before loadDetails, which reads
        // maintainRecord. The adapter that handleData updates is created afterwards, in
        // initTitleHolder.
        createStatusLayout();
        loadDetails();
        initTitleHolder();
    }

    private void createStatusLayout() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            maintainRecord = (MaintainRecordlistBean) b.getSerializable("maintain_id");
        }
    }

    private void initTitleHolder() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // While detailsInfo is null, buildRows returns rows unchanged, so the adapter starts from
        // the empty list created in onCreate.
        adapter = new MaintainReportAdapter(this, buildRows(detailsInfo));
        recyclerView.setAdapter(adapter);
    }

    private void loadDetails() {
        // The cast makes a null argument select the String overload of showLoading.
        showLoading((String)null);
        RetrofitClient.createService(VehicleRunningAccountApi.class).getRunningAccountDetail(maintainRecord.getSerialNumber(), maintainRecord.getAccountType())
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<MaintainReportDetailsInfo>() {
                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    protected void handleData(MaintainReportDetailsInfo data) {
                        detailsInfo=data;
                        hideLoading();
                        // buildRows returns the same list it appended to, so rows keeps pointing
                        // at the full row set.
                        rows=buildRows(data);
                        adapter.setItems(rows);
                    }

                    @Override
                    protected void handleError(String message) {
                        hideLoading();
                        showMessageDialog(message);
                    }
                });
    }

    /**
     * Adds 7 fixed rows plus 2 per maintenance item. With 3 items that is title, basic info,
     * title, header, 3 item rows, title, header, 3 material rows and technician, which makes 13. A
     * null or empty item list adds 7.
     */
    private List<Map<String,String>> buildRows(MaintainReportDetailsInfo detailsInfo){
        if(detailsInfo==null){
            // With no details, nothing is added and the current list is returned as is.
            return rows;
        }
        //第一部分
        //标题
        rows.add(buildTitleRow("基本信息"));
        //第一部分的基本信息
        rows.add(buildBasicInfoRow(detailsInfo));
        //第二部分
        //标题
        rows.add(buildTitleRow("保养信息"));
        //以下表头
        rows.add(buildKeyValueRow("保养项","保养方式"));
        //第二部分的保养信息
        List<MaintainReportDetailsInfo.MaintainInfoListBean> maintainInfoList =detailsInfo.getMaintainInfoList();

        if(maintainInfoList!=null && maintainInfoList.size()>0){
            for(MaintainReportDetailsInfo.MaintainInfoListBean infoListBean:maintainInfoList){
                // The label joins the module name and item name with no separator, and the value
                // is the type name.
                rows.add(buildKeyValueRow(infoListBean.getModuleName()+infoListBean.getItemName(),infoListBean.getTypeName()));
            }
        }

        //第三部分
        //标题
        rows.add(buildTitleRow("保养材料"));
        //表头
        rows.add(buildKeyValueRow("保养用料","数量"));
        // 第三部分的保养用料
        if(maintainInfoList!=null && maintainInfoList.size()>0){
            for(MaintainReportDetailsInfo.MaintainInfoListBean infoListBean:maintainInfoList){
                // Second pass over the same items, this time pairing each material specification
                // with its quantity. Concatenating an empty string turns getNum() into text.
                rows.add(buildKeyValueRow(infoListBean.getMaterialModelSpecification(),infoListBean.getNum()+""));
            }
        }
        //第四部分
        //维修人员接受
        rows.add(buildTechnicianRow(detailsInfo));
        return rows;
    }


    /**
     * Type "0" rows carry only a title.
     */
    private Map<String,String> buildTitleRow(String title){

        Map<String,String> map=new HashMap<>();
        map.put("title",title);
        map.put("type","0");

        return map;
    }




    /**
     *  1 基本案件信息
     **/

    private Map<String,String> buildBasicInfoRow(MaintainReportDetailsInfo detailsInfo){

        // Type "1" row: a single map holds every basic-info field under fixed keys, with the send
        // date formatted as yyyy-MM-dd through Joda-Time.
        Map<String,String> map=new HashMap<>();

        //案件编号
        //案件标题
        map.put("num", StringUtils.nullToEmpty(detailsInfo.getTitleId()));
        //类型1
        map.put("type","1");
        //送车人
        map.put("sendCar", StringUtils.nullToEmpty(detailsInfo.getContactPerson()));
        //送车时间
        map.put("time",StringUtils.nullToEmpty(new DateTime(detailsInfo.getSendDate()).toString("yyyy-MM-dd")));
        //电话
        map.put("phone",StringUtils.nullToEmpty(detailsInfo.getContactPhone()));
        //地址
        map.put("address",StringUtils.nullToEmpty(detailsInfo.getAddress()));
        //PN码
        map.put("pn",StringUtils.nullToEmpty(detailsInfo.getLicensePlate()));
        //模型lmBrand
        map.put("modle", StringUtils.nullToEmpty(detailsInfo.getLmBrand()+detailsInfo.getLmVehicle()));
        //车架号
        map.put("vin", StringUtils.nullToEmpty(detailsInfo.getVin()));
        //发动机号
        map.put("engineNum",StringUtils.nullToEmpty(detailsInfo.getEngineNum()));

        return map;
    }

    /**
     *  2 基本保养信息
     **/

    private Map<String,String> buildKeyValueRow(String key,String value){

        // Type "2" rows hold one key/value pair. Both the column headers and the per-item lines
        // use this shape.
        Map<String,String> map=new HashMap<>();
        map.put("type","2");
        map.put("key",key);
        map.put("value",value);
        return map;
    }
   /**
     *  3 维修人员信息
     **/

    private Map<String,String> buildTechnicianRow(MaintainReportDetailsInfo detailsInfo){

        Map<String,String> map=new HashMap<>();
        // Type "3" row, with both name keys filled from the technician name.
        map.put("type","3");
        //维修人
        map.put("technicianName", StringUtils.nullToEmpty(detailsInfo.getTechnicianName()));
        //接收人
        map.put("receiveNmae",StringUtils.nullToEmpty(detailsInfo.getTechnicianName()));
        return map;
    }

}
