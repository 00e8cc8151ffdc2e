/*
 * Shows one WithdrawalRecordBean per row of a multitype RecyclerView list. onCreateViewHolder
 * inflates the row layout, and the holder binds its three TextViews through Butter Knife.
 * onBindViewHolder copies the time, the description and the amount into those views.
 */
package com.wellador.org.ff.personalCenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.personalCenter.bean.WithdrawalRecordBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 提现记录Adapter
 */
public class WithdrawalRecordPrivider extends ItemViewBinder<WithdrawalRecordBean, WithdrawalRecordPrivider.WithdrawalRecordHolder> {
    @Override
    protected WithdrawalRecordHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_withdrawal_record_item_layout,parent,false);
        return new WithdrawalRecordHolder(root);
    }

    @Override
    protected void onBindViewHolder(WithdrawalRecordHolder holder, WithdrawalRecordBean bean) {
        // The time and the description are set as given, with no formatting or null handling in
        // this method.
        holder.tvWithdrawalRecordTime.setText(bean.getTime());
        holder.tvWithdrawalRecordDetail.setText(bean.getDescription());
        // Concatenating with "" converts the amount to a string. That keeps a numeric amount from
        // being passed to setText as a resource id.
        holder.tvWithdrawalRecordMoney.setText(bean.getAmount()+"");
    }

    /**
     * Holds the three TextViews of one withdrawal row. The Butter Knife bind in the constructor
     * must run before onBindViewHolder reads them.
     */
    static class WithdrawalRecordHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_withdrawal_record_time)
        TextView tvWithdrawalRecordTime;
        @BindView(R.id.tv_withdrawal_record_detail)
        TextView tvWithdrawalRecordDetail;
        @BindView(R.id.tv_withdrawal_record_money)
        TextView tvWithdrawalRecordMoney;

        public WithdrawalRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
