/*
 * Shows the withdrawal records for a phone number passed in the launching Intent. handleArguments
 * reads the phone, sets the title, builds the list and then asks WithdrawalPresenter for records;
 * loadData asks again with the same phone. The presenter reports back through the WithdrawalView
 * methods: records replace the list, an error opens a dialog, and a message swaps in an
 * empty-state layout.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.divider.LineDivider;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.personalCenter.adapter.WithdrawalRecordPrivider;
import com.wellador.org.ff.personalCenter.bean.WithdrawalRecordBean;
import com.wellador.org.ff.personalCenter.presenter.WithdrawalPresenter;
import com.wellador.org.ff.personalCenter.view.WithdrawalView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class WithdrawalRecordActivity extends MvpLecActivity implements WithdrawalView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MultiTypeAdapter adapter;

    private String  phone;


    /**
     * getPresenter is cast to WithdrawalPresenter below, which holds only while this returns the
     * instance from retry.
     */
    @Override
    public BasePresenter2 createPresenter() {

        return retry();
    }
    public  WithdrawalPresenter retry() {
        return new WithdrawalPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // The phone is read and the adapter built before the request, because the request needs
        // phone and showWithdrawalRecords uses adapter.
        readPhoneFromIntent();
        setTitleText(getString(R.string.withdrawal_record_title));
        initRecyclerView();
        ((WithdrawalPresenter) getPresenter()).loadWithdrawalRecords(phone);
    }


    /**
     * phone stays null when the Intent has no extras or no "phone" key, and is passed on as null.
     */
    private void readPhoneFromIntent() {

        Bundle b = getIntent().getExtras();
        if (b != null) {
            phone = b.getString("phone");
        }

    }
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        adapter.register(WithdrawalRecordBean.class, new WithdrawalRecordPrivider());
        recyclerview.setHasFixedSize(true);
        // Dividers in R.color.line_gery, with 15dp converted to pixels for the current screen
        // density.
        recyclerview.addItemDecoration(new LineDivider(this, R.color.line_gery, DensityUtils.dp2px(this, 15.0F)));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerview;
    }

    @Override
    protected void loadData() {
        ((WithdrawalPresenter) getPresenter()).loadWithdrawalRecords(phone);
    }


    /**
     * msg is not shown; any message turns the status area into the empty-record layout.
     */
    @Override
    public void showMessage(String msg) {

        getStatusLayout().showCustomLayout(R.layout.view_withdrawal__record_empty_layout);
    }

    @Override
    public void showWithdrawalRecords(List<WithdrawalRecordBean> records) {
        // Replaces the whole list and then notifies the adapter.
        adapter.setItems(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWithdrawalError(String error) {
        showMessageDialog(error);
    }
}
