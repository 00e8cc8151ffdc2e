/*
 * Lets the user review the maintenance configuration for one title id and confirm binding it to a
 * car. onCreate binds views, sets the title bar, starts the MaintainConfigApi load, and then
 * builds the tree adapter that showMaintainConfigs fills when the data arrives. Each loaded module
 * becomes a level-0 node followed by its items as level-1 nodes, all in the shared nodes list that
 * MaintainConfigTreeAdapter displays. Tapping the right title-bar text posts titleId and carId to
 * BondOrgConfigApi and, on success, finishes with RESULT_OK.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.treelistview.TreeListAdapter;
import com.wellador.org.ff.common.treelistview.bean.Node;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.BondOrgConfigApi;
import com.wellador.org.ff.http.api.MaintainConfigApi;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.MaintainConfigTreeAdapter;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;
import com.wellador.org.ff.toolbox.maintainreminder.bean.NodeTreeItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MaintainInitConfigActivity extends TitleActivity implements TreeListAdapter.OnNodeClickListener {
    @BindView(R.id.lv_list)
    ListView lv;
    @BindView(R.id.ll_null_maintian)
    LinearLayout noneDataLayout;

    /**
     * titleId and carId are read from intent extras in initTitleHolder; they stay null when the
     * intent has no extras and are then sent as null to both requests.
     */
    private String titleId;
    private String carId;
    MaintainConfigTreeAdapter adapter;
    /**
     * One list instance is passed both to the adapter constructor and to setData, and
     * showMaintainConfigs clears it before every rebuild.
     */
    List<NodeTreeItem> nodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_config);
        ButterKnife.bind(this);
        createStatusLayout();
        initTitleHolder();
        initAdapter();
    }

    private void createStatusLayout() {
        setTitle("保养配置项");
        setRightText("选择");
    }

    private void initTitleHolder() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            titleId = getIntent().getStringExtra("title_id ");

            carId = getIntent().getStringExtra("car_id");
        }

        // The loading indicator is hidden in both handleData and handleError.
        showLoading("加载保养信息");
        RetrofitClient.createService(MaintainConfigApi.class)
                .getMaintainConfigContent(titleId)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<MaintainConfigBean>>() {
                    @Override
                    protected void handleData(List<MaintainConfigBean> data) {
                        hideLoading();
                        // Only the success path switches from the empty-state layout to the list;
                        // the error path shows a dialog and leaves visibility unchanged.
                        noneDataLayout.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);
                        showMaintainConfigs(data);
                    }

                    @Override
                    protected void handleError(String message) {
                        hideLoading();
                        showMessageDialog(message);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }
                });
    }

    private void showMaintainConfigs(List<MaintainConfigBean> data) {
        nodes.clear();
        for (int i = 0; i < data.size(); i++) {
            MaintainConfigBean type = data.get(i);
            // A module becomes a level-0 node whose second id is the module id plus "xxx". For
            // example, module "M1" gives id "M1" and "M1xxx".
            nodes.add(new NodeTreeItem(type.getSysMaintainModuleId(), type.getSysMaintainModuleId() + "xxx", type.getSysMaintainModuleName(), 0));
            if (type.getItems() != null && type.getItems().size() > 0) {
                for (int j = 0; j < type.getItems().size(); j++) {
                    // Items are cast to MaintainConfigInfo. Each becomes a level-1 node whose
                    // second argument is its module's id, so it matches the module node's id, and
                    // it carries the module name and the full item object.
                    MaintainConfigInfo detail = (MaintainConfigInfo) type.getItems().get(j);
                    NodeTreeItem item = new NodeTreeItem(detail.getSysMaintainItemId(), type.getSysMaintainModuleId(), type.getSysMaintainModuleName(), 1);
                    item.setMaintainConfigInfo(detail);
                    nodes.add(item);
                }
            }
        }
        // setData, like the constructor, declares IllegalAccessException; here it is only printed
        // and the screen carries on.
        try {
            adapter.setData(nodes);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {

        try {
            // The adapter gets the ListView, this activity and the shared nodes list. initHolder
            // then receives this activity, which is also the OnNodeClickListener whose onNodeClick
            // is empty, so node taps trigger nothing here.
            adapter = new MaintainConfigTreeAdapter(lv, this, nodes, 0);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        lv.setAdapter(adapter);
        adapter.initHolder(this);
    }

    @Override
    public void onNodeClick(Node node, int position) {

    }


    @Override
    public void onRightClick() {
        super.onRightClick();

        saveMaintainConfigs();
    }

    private void saveMaintainConfigs() {

        showLoading("加载保养信息");
        RetrofitClient.createService(BondOrgConfigApi.class)
                .bondOrgConfig(titleId,carId)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver() {
                    @Override
                    protected void handleData(Object data) {
                        onSaveSuccess((String) data);
                    }


                    protected void onSaveSuccess(String data) {
                        hideLoading();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void handleError(String message) {
                        hideLoading();
                        showMessageDialog(message);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }
                });
    }
}
