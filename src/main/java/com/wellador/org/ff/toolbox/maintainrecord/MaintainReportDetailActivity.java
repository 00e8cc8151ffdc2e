/*
 * Shows a maintenance report looked up by a sequence key, going through a presenter instead of
 * calling the network directly. handleArguments sets the title, reads "seq_key" from the intent,
 * installs an adapter over an empty list and asks MaintainReportPresenter to load that key.
 * loadData repeats the same request. showReportDetails receives the details and builds the typed
 * rows the adapter renders. Those rows use the same map keys and type codes as
 * MaintainReportActivity, filled here from the driver, sequence and completion-date fields.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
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

/**
 * 类描述：汽车保养报告
 */

public class MaintainReportDetailActivity extends MvpLecActivity implements MaintainReportDetailsView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    private MaintainReportAdapter adapter;
    /**
     * Created at declaration because buildRows appends to this list and returns it.
     */
    private List<Map<String,String>> rows = new ArrayList<>();
    /**
     * Null when the intent has no "seq_key" extra; it is passed to the presenter as it stands.
     */
    private String seqKey;

    @Override
    protected View getStatusTargetView() {
        // Returned to the base activity as its status target view.
        return recyclerview;
    }


    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText((CharSequence) "保养记录");
        loadIntentExtras();
        // Runs before the load request so that the adapter exists by the time showReportDetails
        // calls setItems.
        setupRecyclerView();
        ((MaintainReportPresenter) getPresenter()).loadReport(seqKey);
    }

    private void loadIntentExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
           seqKey = b.getString("seq_key");
        }
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts from an immutable empty list; rows arrive later through setItems in
        // showReportDetails.
        adapter = new MaintainReportAdapter(this, Collections.<Map<String,String>>emptyList());
        recyclerview.setAdapter(adapter);
    }

    /**
     * Requests the same report again with the stored key.
     */
    @Override
    protected void loadData() {
        ((MaintainReportPresenter) getPresenter()).loadReport(seqKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_report_detail;
    }

    /**
     * Builds a new presenter on each call. createPresenter delegates here, and the casts on
     * getPresenter rely on this concrete type.
     */
    public MaintainReportPresenter retry() {
        return new MaintainReportPresenter();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    @Override
    public void showReportDetails(MaintainReportDetailsInfo detailsInfo) {
        // buildRows adds to the rows field, and the list it returns is what the adapter receives.
        adapter.setItems(buildRows(detailsInfo));
    }

    /**
     * Adds 7 fixed rows plus 2 per item. For 2 items that is title, basic info, title, header, 2
     * item rows, title, header, 2 material rows and technician, which makes 11. A null or empty
     * item list adds 7.
     */
    private List<Map<String,String>> buildRows(MaintainReportDetailsInfo detailsInfo){
        if(detailsInfo==null){
            // Null details add nothing and return the list unchanged.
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
                // The module and item names are joined without a separator.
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
            // Second pass over the same items for the material column. Appending an empty string
            // turns getNum() into text.
            for(MaintainReportDetailsInfo.MaintainInfoListBean infoListBean:maintainInfoList){
                rows.add(buildKeyValueRow(infoListBean.getMaterialModelSpecification(),infoListBean.getNum()+""));
            }
        }
        //第四部分
        //维修人员接受
        rows.add(buildTechnicianRow(detailsInfo));
        return rows;
    }


    /**
     * Type "0" row: title text only.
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

    private Map<String,String> buildBasicInfoRow( MaintainReportDetailsInfo detailsInfo){

        // Type "1" row. "num" comes from the sequence, "sendCar" and "phone" from the driver,
        // "time" from the completion date as yyyy-MM-dd, and "modle" is always empty.
        Map<String,String> map=new HashMap<>();

        //案件编号
        map.put("num", StringUtils.nullToEmpty(detailsInfo.getSeq()));
        //类型1
        map.put("type","1");
        //送车人
        map.put("sendCar", StringUtils.nullToEmpty(detailsInfo.getDriverName()));
        //完成时间
        map.put("time",StringUtils.nullToEmpty(new DateTime(detailsInfo.getCompletedDate()).toString("yyyy-MM-dd")));
        //电话
        map.put("phone",StringUtils.nullToEmpty(detailsInfo.getDriverPhone()));
        //地址
        map.put("address",StringUtils.nullToEmpty(detailsInfo.getAddress()));
        //PN码
        map.put("pn",StringUtils.nullToEmpty(detailsInfo.getLicensePlate()));
        //模型
        map.put("modle", "");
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

        // Type "2" row, used for both the table headers and the item lines.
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

        // Type "3" row, with both name keys filled from the driver name.
        Map<String,String> map=new HashMap<>();
        map.put("type","3");
        //维修人
        map.put("technicianName", StringUtils.nullToEmpty(detailsInfo.getDriverName()));
        //接收人
        map.put("receiveNmae",StringUtils.nullToEmpty(detailsInfo.getDriverName()));
        return map;
    }

}
