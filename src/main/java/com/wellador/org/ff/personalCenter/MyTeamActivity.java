/*
 * Lists the user's team in two tabs, direct friends and recommended friends, for the phone number
 * passed in the extras. Each tab selection stores levelType and asks TeamPresenter to load that
 * level. The presenter reports back through the TeamView methods: showTeamList either fills the
 * adapter or shows a tab-specific empty message. Tapping a row's recommend action requests detail
 * for that user and remembers the tapped TextView, which showDetailLoaded then restyles.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.divider.LineDivider;
import com.wellador.org.ff.common.view.AutoTabLayout;
import com.wellador.org.ff.personalCenter.adapter.MyTeamItemPrivider;
import com.wellador.org.ff.personalCenter.bean.MyTeamBean;
import com.wellador.org.ff.personalCenter.presenter.TeamPresenter;
import com.wellador.org.ff.personalCenter.view.TeamView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的团队(直属好友)
 */

public class MyTeamActivity extends MvpLecActivity implements TeamView {

    @BindView(R.id.tab_my_team)
    AutoTabLayout tabMyTeam;
    @BindView(R.id.rv_my_team)
    RecyclerView rvMyTeam;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.llay_remind)
    LinearLayout llayRemind;

    private MultiTypeAdapter adapter;
    private String phone;
    /**
     * Either "directLevel" or "secondLevel". It is sent to the presenter and picks the empty-list
     * message, so it must match the selected tab.
     */
    private String levelType = "directLevel";
    /**
     * The row TextView most recently passed to onRecommendClick; showDetailLoaded changes its
     * background, colour and text.
     */
    private TextView clickedView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns a new TeamPresenter, which the casts elsewhere in this class depend on.
        return retry();
    }

    public TeamPresenter retry() {
        return new TeamPresenter();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        setTitleText(getString(R.string.my_tream_title));
        // phone must be read before the first load, since loadTeam receives it directly.
        readIntentExtras();
        setupTabs();
        setupRecyclerView();
        ((TeamPresenter) getPresenter()).loadTeam(phone, levelType);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
        }
    }

    private void setupTabs() {
        tabMyTeam.addTab(tabMyTeam.newTab().setText("直属好友"));
        tabMyTeam.addTab(tabMyTeam.newTab().setText("推荐好友"));
        tabMyTeam.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the first tab added, "直属好友", and any other position maps to the
                // second tab.
                if (tab.getPosition() == 0) {
                    levelType = "directLevel";
                    ((TeamPresenter) getPresenter()).loadTeam(phone, levelType);
                } else {
                    levelType = "secondLevel";
                    ((TeamPresenter) getPresenter()).loadTeam(phone, levelType);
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

    private void setupRecyclerView() {
        adapter = new MultiTypeAdapter();
        adapter.register(MyTeamBean.class, new MyTeamItemPrivider(
                new MyTeamItemPrivider.OnRecommendClickListener() {
                    @Override
                    public void onRecommendClick(String userId, TextView tv) {
                        ((TeamPresenter) getPresenter()).loadTeamDetail(userId, phone);
                        clickedView = tv;
                    }
                }));

        rvMyTeam.setLayoutManager(new LinearLayoutManager(this));
        rvMyTeam.setHasFixedSize(true);
        rvMyTeam.addItemDecoration(new LineDivider(this));
        rvMyTeam.setAdapter(adapter);
    }

    @Override
    protected View getStatusTargetView() {
        return rvMyTeam;
    }


    @Override
    protected void loadData() {
        // Reloads whichever level is currently selected, leaving levelType unchanged.
        if (TextUtils.equals(levelType, "directLevel")) {
            ((TeamPresenter) getPresenter()).loadTeam(phone, levelType = "directLevel");
        } else {
            ((TeamPresenter) getPresenter()).loadTeam(phone, levelType = "secondLevel");
        }
    }

    @Override
    public void showTeamList(List<MyTeamBean> teamBeanList) {
        // A null or empty list hides the RecyclerView and shows the reminder, whose text depends
        // on the tab that requested the list.
        if (teamBeanList != null && teamBeanList.size() > 0) {
            rvMyTeam.setVisibility(View.VISIBLE);
            llayRemind.setVisibility(View.GONE);
            adapter.setItems(teamBeanList);
            adapter.notifyDataSetChanged();
        } else {
            rvMyTeam.setVisibility(View.GONE);
            llayRemind.setVisibility(View.VISIBLE);
            if (TextUtils.equals(levelType, "directLevel")) {
                tvRemind.setText("暂无直属好友");
            } else {
                tvRemind.setText("暂无推荐好友");
            }
        }
    }

    @Override
    public void showLoadError(String message) {
        showMessageDialog(message);
    }

    @Override
    public void showDetailLoaded(String message) {
        // Clears the button background and marks the remembered row as awaiting upgrade review.
        clickedView.setBackground(null);
        clickedView.setTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
        clickedView.setText("升级会员审核中");
    }

    @Override
    public void showDetailError(String message) {
        showMessageDialog(message);
    }
}
