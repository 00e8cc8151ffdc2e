/*
 * Renders one maintenance-order summary as a clickable card in a MultiType list and sends a tap to
 * the matching detail screen. The framework callbacks hand off to createHolder and bindHolder.
 * bindHolder fills the type badge, plate and maintainer, the month/day completion date and the
 * order number, then installs a click listener. The order type decides both the badge background
 * and the activity that opens: "维修" (repair) goes to MaintainceRecordDetailsActivity under the
 * extra "uuid", and anything else goes to MaintainReportDetailActivity under "seq_key", both
 * carrying the order seq.
 */
package com.wellador.org.ff.toolbox.maintainrecord.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderSummaryBean;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainReportDetailActivity;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainceRecordDetailsActivity;

import org.joda.time.DateTime;

public class MaintainceRecordItemProvider extends me.drakeet.multitype.ItemViewBinder<MaintenanceOrderSummaryBean, MaintainceRecordItemProvider.MaintainceRecordHolder> {

    @NonNull
    @Override
    protected MaintainceRecordHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull MaintainceRecordHolder holder, @NonNull MaintenanceOrderSummaryBean item) {
        bindHolder(holder, item);
    }

    protected MaintainceRecordHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_maintaince_record_list_item, parent, false);
        return new MaintainceRecordHolder(view);
    }

    protected void bindHolder(@NonNull final MaintainceRecordHolder holder, @NonNull final MaintenanceOrderSummaryBean summary) {

        holder.tvType.setText(StringUtils.nullToEmpty(summary.getOrderType()));

        // TextUtils.equals accepts null, so a null order type takes the else branch and gets the
        // second shape.
        if (TextUtils.equals(summary.getOrderType(), "维修")) {
            holder.tvType.setBackground(ContextCompat.getDrawable(holder.tvType.getContext(), R.drawable.maintaince_record_list_shape));
        } else {
            holder.tvType.setBackground(ContextCompat.getDrawable(holder.tvType.getContext(), R.drawable.maintaince_record_list_shape2));
        }

        // Plate and maintainer name share one view, separated by two spaces.
        holder.tvPn.setText(StringUtils.nullToEmpty(summary.getLicensePlate()) + "  " + StringUtils.nullToEmpty(summary.getMaintainerName()));

        // The completion date is printed as two-digit month and day with a slash, and no year.
        holder.tvTime.setText(new DateTime(summary.getCompletedDate()).toString("MM/dd"));

        holder.tvAddress.setText("单号:" + StringUtils.nullToEmpty(summary.getSeq()));

        // A listener is set on every bind, replacing the one from the row's previous use, so a
        // recycled holder always opens the summary it currently shows. summary and holder are
        // final so the anonymous class can capture them.
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle mBundle = new Bundle();

                if (TextUtils.equals(summary.getOrderType(), "维修")) {

                    // Concatenating with "" turns the seq into a string, so a null seq becomes the
                    // text "null".
                    mBundle.putString("uuid", summary.getSeq() + "");

                    Intent intent = new Intent(holder.constraintLayout.getContext(), MaintainceRecordDetailsActivity.class);

                    intent.putExtras(mBundle);

                    holder.constraintLayout.getContext().startActivity(intent);

                } else {

                    // The report screen receives the key "seq_key" instead of "uuid"; each key
                    // must match what its activity reads.
                    mBundle.putString("seq_key", summary.getSeq() + "");

                    Intent intent = new Intent(holder.constraintLayout.getContext(), MaintainReportDetailActivity.class);

                    intent.putExtras(mBundle);

                    holder.constraintLayout.getContext().startActivity(intent);
                }
            }
        });


    }

    /**
     * Field types and ids must agree with the _ViewBinding class, which assigns these
     * package-visible fields directly.
     */
    class MaintainceRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_pn)
        TextView tvPn;
        @BindView(R.id.tv_sqe)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;


        public MaintainceRecordHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates that binding class and fills the fields before bindHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }


}
