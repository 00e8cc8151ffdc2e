/*
 * Shows routine check records in a RecyclerView, one row per record with its day, time and score,
 * and opens a report detail screen when a row's content area is tapped. The adapter keeps the list
 * reference it is given, and setRecords swaps that reference and redraws every row.
 * onCreateViewHolder and onBindViewHolder pass straight to the public createHolder and bindHolder,
 * which expect every holder to be a CheckRecordHolder.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.DateUtils;
import com.wellador.org.ff.toolbox.mycar.VehicleCheckReportDetailActivity;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckRecordsBean;

import java.util.List;

public class CheckRecordAdapter extends RecyclerView.Adapter {
    private List<ListRoutineCheckRecordsBean> records;
    private Context context;

    /**
     * The new list is stored by reference, not copied, so later changes to it appear only after
     * another notify call.
     */
    public void setRecords(List<ListRoutineCheckRecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * records must not be null, because getItemCount calls size on it directly.
     */
    public CheckRecordAdapter(Context context, List<ListRoutineCheckRecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CheckRecordHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // and leaves attaching it to the RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_check_report_item, parent, false);
        return new CheckRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((CheckRecordHolder) holder, position);
    }

    public void bindHolder(CheckRecordHolder holder, int position) {
        final ListRoutineCheckRecordsBean record = records.get(position);
        // Day and time are two formats of the same occurred time.
        holder.dayView.setText(DateUtils.formatDay(record.getOccuredTime()));
        holder.timeView.setText(DateUtils.formatTime(record.getOccuredTime()));
        holder.scoreView.setText(record.getScore() + "分");
        // Each bind sets a new listener over the one from the row's previous record, so a recycled
        // row opens the record it now shows, held through the final local.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the record id, under the "recordId" key, which
                // it has to read back with the same key.
                bundle.putString("recordId", record.getRecordId());
                Intent intent = new Intent(context, VehicleCheckReportDetailActivity.class);
                intent.putExtras(bundle);
                // No new-task flag is added, so context has to be an Activity for this start to
                // succeed.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    /**
     * Looks up the four row views once per inflated row, so binding does no further lookups.
     */
    class CheckRecordHolder extends RecyclerView.ViewHolder {
        TextView dayView;
        TextView timeView;
        TextView scoreView;
        LinearLayout contentLayout;

        public CheckRecordHolder(View itemView) {
            super(itemView);
            dayView = (TextView) itemView.findViewById(R.id.tv_day);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.llay_content);
        }
    }
}
