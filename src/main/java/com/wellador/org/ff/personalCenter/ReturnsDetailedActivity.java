/*
 * Lists a user's earnings details, loaded through ReturnsPresenter for the phone number given in
 * the extras. Four tabs switch the list between everything and three groups keyed by rebate state:
 * "Waiting", "Arrived" and "Invalid". showReturnsDetail keeps the full list and rebuilds the
 * groups map, and selecting a tab sets the adapter to the matching list or shows a prompt when it
 * is empty. Setup runs in handleArguments, and loadData repeats the same request.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.divider.LineDivider;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.AutoTabLayout;
import com.wellador.org.ff.personalCenter.adapter.ReturnsDetailPrivider;
import com.wellador.org.ff.personalCenter.bean.ReturnsDetailedBean;
import com.wellador.org.ff.personalCenter.presenter.ReturnsPresenter;
import com.wellador.org.ff.personalCenter.view.ReturnsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

public class ReturnsDetailedActivity extends MvpLecActivity implements ReturnsView {

    @BindView(R.id.rv) RecyclerView recyclerview;
    @BindView(R.id.tab_withdraw) AutoTabLayout tabWithdraw;
    @BindView(R.id.tv_prompt) TextView tvPrompt;
    @BindView(R.id.llay_prompt) LinearLayout llayPrompt;
    private MultiTypeAdapter adapter;
    private String phone;
    /**
     * Keyed by each bean's getRebateState value; null until the first result. The tabs treat a
     * null map or missing key as empty, and beans in any other state belong to no tab.
     */
    private Map<String, List<ReturnsDetailedBean>> rebateGroups;
    /**
     * Set only by a non-empty result; the "all" tab shows it.
     */
    private List<ReturnsDetailedBean> detailList;

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    /**
     * Each call builds a new ReturnsPresenter; the casts of getPresenter() depend on this type.
     */
    public ReturnsPresenter retry() {
        return new ReturnsPresenter();
    }

    @Override
    public void handleArguments(Bundle bundle) {
            // The phone must be read first because the load below uses it.
            readArguments();
        setTitleText(getString(R.string.earnings_detail_title));
        // Tabs and adapter are built before the load so that showReturnsDetail finds an adapter.
        initTabs();
        initRecyclerView();
        ((ReturnsPresenter) getPresenter()).loadReturnsDetail(phone);
    }

    private void readArguments() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // phone stays null when there are no extras or no "phone" key.
            phone = arguments.getString("phone");
        }
    }

    /**设置tab*/
    private void initTabs() {
        tabWithdraw.addTab(tabWithdraw.newTab().setText(R.string.earnings_tab_all));
        tabWithdraw.addTab(tabWithdraw.newTab().setText(R.string.earnings_tab_when_a_bill_is));
        tabWithdraw.addTab(tabWithdraw.newTab().setText(R.string.earnings_tab_payment_has_been_received));
        tabWithdraw.addTab(tabWithdraw.newTab().setText(R.string.earnings_tab_has_the_failure));
        // Tab positions follow the addTab order above: 0 all, 1 Waiting, 2 Arrived, 3 Invalid.
        tabWithdraw.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:

                        if (detailList != null&&detailList.size()>0) {
                            llayPrompt.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            adapter.setItems(detailList);
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            llayPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText("暂无收益明细");
                        }
                        break;
                    case 1:
                        //待到账
                        List waitings = rebateGroups == null ? null : rebateGroups.get("Waiting");
                        if (waitings != null&&waitings.size()>0) {
                            llayPrompt.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            adapter.setItems(waitings);
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            llayPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText("暂无待到账明细");
                        }
                        break;
                    case 2:
                        //已到账
                        List arrived = rebateGroups == null ? null : rebateGroups.get("Arrived");
                        if (arrived != null&&arrived.size()>0) {
                            llayPrompt.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            adapter.setItems(arrived);
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            llayPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText("暂无到账明细");
                        }
                        break;
                    case 3:
                        //无效
                        List invalidList = rebateGroups == null ? null : rebateGroups.get("Invalid");
                        if (invalidList != null&&invalidList.size()>0) {
                            llayPrompt.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            adapter.setItems(invalidList);
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            llayPrompt.setVisibility(View.VISIBLE);
                            tvPrompt.setText("暂无无效账单明细");
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecyclerView() {
        // ReturnsDetailPrivider renders each ReturnsDetailedBean row; the divider inset is 15dp
        // converted to pixels.
        adapter = new MultiTypeAdapter();
        adapter.register(ReturnsDetailedBean.class, new ReturnsDetailPrivider());
        recyclerview.setHasFixedSize(true);
        recyclerview.addItemDecoration(new LineDivider(this, R.color.line_gery,
                DensityUtils.dp2px(this, 15.0F)));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override protected View getStatusTargetView() {
        return recyclerview;
    }

    @Override protected void loadData() {
        ((ReturnsPresenter) getPresenter()).loadReturnsDetail(phone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_returns_detailed;
    }
    @Override
    public void showReturnsDetail(List<ReturnsDetailedBean> returnsDetailedBeans) {
        // The map is cleared on each load, so a second load through loadData rebuilds the groups
        // instead of appending to them.
        if(rebateGroups==null){
            rebateGroups=new HashMap<>();
        } else {
            rebateGroups.clear();
        }
        if (returnsDetailedBeans != null && returnsDetailedBeans.size() > 0) {
            detailList=returnsDetailedBeans;
            for (ReturnsDetailedBean returnsDetailedBean : returnsDetailedBeans) {
                String rebateState = returnsDetailedBean.getRebateState();
                if (rebateGroups.containsKey(rebateState)) {
                    rebateGroups.get(rebateState).add(returnsDetailedBean);
                } else {
                    List<ReturnsDetailedBean> list = new ArrayList<>();
                    list.add(returnsDetailedBean);
                    rebateGroups.put(rebateState, list);
                }
            }
            adapter.setItems(returnsDetailedBeans);
            adapter.notifyDataSetChanged();
        }else{
            recyclerview.setVisibility(View.GONE);
            llayPrompt.setVisibility(View.VISIBLE);
            tvPrompt.setText("暂无收益明细");
        }
    }

    @Override
    public void showReturnsError(String string) {
        showMessageDialog(string);
    }
}
