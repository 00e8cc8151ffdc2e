/*
 * Maintenance record list. handleArguments sets up a MultiTypeAdapter with a month header row type
 * and an order row type. It hooks the search row so each text change calls the presenter's search,
 * then asks MaintenanceOrderSearchPresenter for the full list. The presenter answers through
 * showOrderSummaries, showError or showEmpty, and showOrderSummaries turns the orders into a mixed
 * list with headers. loadData reloads everything after clearing the search text.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.ListDividerDecoration;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderSummaryBean;
import com.wellador.org.ff.toolbox.maintainrecord.adapter.ItemTimeTitleProvider;
import com.wellador.org.ff.toolbox.maintainrecord.adapter.MaintainceRecordItemProvider;
import com.wellador.org.ff.toolbox.maintainrecord.bean.ItemTimeBean;
import com.wellador.org.ff.toolbox.maintainrecord.presenter.MaintenanceOrderSearchPresenter;
import com.wellador.org.ff.toolbox.maintainrecord.view.MaintenanceOrderSummaryView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.joda.time.DateTime;

/**
 * 维保记录: the maintenance and repair orders under month headers, filtered by the text typed into
 * the search row.
 * Tapping an order opens its repair details or its maintenance report.
 */
public class MaintainceRecordListActivity extends MvpLecActivity implements MaintenanceOrderSummaryView {

    /**
     * Bound by Butter Knife, so these fields cannot be private, and they stay null until binding
     * has run.
     */
    @BindView(R.id.commonSearchRow)
    CommonSearchRow commonSearchRow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Set in handleArguments. showOrderSummaries replaces all of its items on each result.
     */
    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintaince_record_list;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // The casts to MaintenanceOrderSearchPresenter below rely on this being the presenter
        // type.
        return new MaintenanceOrderSearchPresenter();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        setTitleText("维保记录");
        adapter = new MultiTypeAdapter();
        // Only these two classes are registered, so any list given to the adapter must hold just
        // ItemTimeBean and MaintenanceOrderSummaryBean objects.
        adapter.register(ItemTimeBean.class, new ItemTimeTitleProvider());
        adapter.register(MaintenanceOrderSummaryBean.class, new MaintainceRecordItemProvider());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider spacing is 10 dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new ListDividerDecoration(this, 1, DensityUtils.dp2px(this, 10.0F),
                ContextCompat.getColor(this, R.color.theme_bg_ashen)));
        recyclerView.setAdapter(adapter);
        commonSearchRow.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String content) {
                ((MaintenanceOrderSearchPresenter) getPresenter()).search(content);
            }
        });
        ((MaintenanceOrderSearchPresenter) getPresenter()).loadSummary();
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    /**
     * Reloads the whole list and clears the search text.
     */
    @Override
    protected void loadData() {
        commonSearchRow.clearText();
        ((MaintenanceOrderSearchPresenter) getPresenter()).loadSummary();
    }

    @Override
    public void showOrderSummaries(List<MaintenanceOrderSummaryBean> orderSummaries) {
        // 日期标题: one before the first order of each month (the rows show month/day only)
        List<Object> items = new ArrayList<>();
        // Starting from null makes the first order always get a header.
        String month = null;
        for (MaintenanceOrderSummaryBean summary : orderSummaries) {
            // Headers only mark a change between neighbouring orders, so the input must already be
            // ordered by date. For example, the months March, March, April, March give three
            // headers, with March appearing twice.
            String itemMonth = new DateTime(summary.getCompletedDate()).toString("yyyy年MM月");
            if (!TextUtils.equals(month, itemMonth)) {
                month = itemMonth;
                ItemTimeBean header = new ItemTimeBean();
                header.setTime(month);
                items.add(header);
            }
            items.add(summary);
        }
        adapter.setItems(items);
        // The whole list is redrawn, since the inserted headers can shift every position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        showMessageDialog(message);
    }

    @Override
    public void showEmpty() {
        showEmpty("");
    }
}
