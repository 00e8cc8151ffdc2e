/*
 * Shows one ReturnsDetailedBean per row of a multitype RecyclerView list. onCreateViewHolder
 * inflates the row layout, and its holder binds four TextViews through Butter Knife.
 * onBindViewHolder writes the time, the order code, the order amount and the amount into those
 * views, with fixed label prefixes on the middle two.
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
import com.wellador.org.ff.personalCenter.bean.ReturnsDetailedBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 返现明细Adapter
 */
public class ReturnsDetailPrivider extends ItemViewBinder<ReturnsDetailedBean, ReturnsDetailPrivider.ReturnsDetailHolder> {
    @Override
    protected ReturnsDetailHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_returns_detail_record_item_layout,parent,false);
        return new ReturnsDetailHolder(root);
    }

    @Override
    protected void onBindViewHolder(ReturnsDetailHolder holder, ReturnsDetailedBean bean) {
        holder.tvReturnRecordTime.setText(bean.getTime());
        // The labels are built into the text by concatenation, so a null contract code or order
        // amount shows as "null" after the prefix.
        holder.tvReturnRecordOrderNum.setText("订单号:"+bean.getContractCode());
        holder.tvReturnRecordExpense.setText("消费金额:"+bean.getOrderAmount());
        // Appending "" turns the amount into text whatever its type. If the amount were an int,
        // passing it directly would pick the setText overload that takes a resource id.
        holder.tvReturnRecordMoney.setText(bean.getAmount()+"");
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated TextViews through the generated
     * binding, before any bind call uses them.
     */
    static class ReturnsDetailHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_return_record_time)
        TextView tvReturnRecordTime;
        @BindView(R.id.tv_return_record_order_num)
        TextView tvReturnRecordOrderNum;
        @BindView(R.id.tv_return_record_expense)
        TextView tvReturnRecordExpense;
        @BindView(R.id.tv_return_record_money)
        TextView tvReturnRecordMoney;

        public ReturnsDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
