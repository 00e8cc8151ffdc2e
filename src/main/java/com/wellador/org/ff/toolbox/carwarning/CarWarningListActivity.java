/*
 * Displays vehicle warnings in a pull-to-refresh, load-more XListView. onCreate inflates the
 * layout, binds xListView and sets the title. initList then attaches an adapter over an empty
 * list, registers the activity as item-click, refresh and load-more listener, and starts a
 * refresh.
 */
package com.wellador.org.ff.toolbox.carwarning;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.toolbox.carwarning.adapter.CarWarningAdapter;

import java.util.ArrayList;

import me.maxwin.view.XListView;

/**
 * 功 能：车辆预警
 */
public class CarWarningListActivity extends TitleActivity implements AdapterView.OnItemClickListener, me.maxwin.view.OnLoadMoreListener, me.maxwin.view.OnRefreshListener {

    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call, so initList has to run
     * after binding.
     */
    @BindView(R.id.lv_warning_car_list)
    XListView xListView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_warning_list);
        ButterKnife.bind(this);
        initTitleHolder();
        initList();
    }

    private void initTitleHolder() {
        this.setTitle("车辆预警");
    }


    private void initList()  {
        ArrayList<String> list2 = new ArrayList<>();
        CarWarningAdapter carWarningAdapter = new CarWarningAdapter(list2, this);
        xListView.setAdapter(carWarningAdapter);
        // The activity itself serves as both the pull-refresh and the load-more callback, which is
        // why it implements OnLoadMoreListener and OnRefreshListener.
        xListView.setPullRefreshEnable(this);
        xListView.setOnItemClickListener(this);
        xListView.setPullLoadEnable(this);
        // Called last, after the adapter and every listener are in place, so the refresh starts on
        // a fully configured list.
        xListView.startRefresh();
    }



    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
