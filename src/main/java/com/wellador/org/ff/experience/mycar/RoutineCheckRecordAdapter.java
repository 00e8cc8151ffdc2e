/*
 * Shows routine check records in a RecyclerView, one row per record with its day, time and score,
 * and opens a detail screen when a row's content area is tapped. onCreateViewHolder hands off to
 * inflateViewHolder and onBindViewHolder to bindRecord, which both read the shared context and
 * records fields. setRecords swaps the list and redraws every row.
 */
package com.wellador.org.ff.experience.mycar;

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
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckRecordsBean;

import java.util.List;

public class RoutineCheckRecordAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Read by getItemCount and bindRecord, so it must be non-null before the RecyclerView asks for
     * an item count.
     */
    private List<ListRoutineCheckRecordsBean> records;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only place holders are made here,
        // whatever the view type.
        bindRecord((RecordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setRecords(List<ListRoutineCheckRecordsBean> records) {
        // The list reference itself is kept, so notifyDataSetChanged makes every visible row
        // rebind against it.
        this.records = records;
        notifyDataSetChanged();
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView dayView;
        TextView timeView;
        TextView scoreView;
        LinearLayout contentLayout;

        public RecordViewHolder(View view) {
            super(view);
            dayView = (TextView) view.findViewById(R.id.tv_day);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            scoreView = (TextView) view.findViewById(R.id.tv_score);
            contentLayout = (LinearLayout) view.findViewById(R.id.llay_content);
        }
    }

    public RoutineCheckRecordAdapter(Context context, List<ListRoutineCheckRecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    public RecordViewHolder inflateViewHolder(ViewGroup viewGroup, int index) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_check_report_item, viewGroup, false);
        RecordViewHolder viewHolder = new RecordViewHolder(view);
        return viewHolder;
    }

    public void bindRecord(RecordViewHolder holder, int position) {
        // Final so the click listener keeps the record bound now; rebinding the holder replaces
        // the listener with one for the new record.
        final ListRoutineCheckRecordsBean record = records.get(position);
        // Day and time both come from the same occurred time, split into two views.
        holder.dayView.setText(DateUtils.formatDate(record.getOccuredTime()));
        holder.timeView.setText(DateUtils.formatTime(record.getOccuredTime()));
        // The score is shown with a fixed unit suffix appended.
        holder.scoreView.setText(record.getScore() + "分");
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the record id, under the key "recordId".
                bundle.putString("recordId", record.getRecordId());
                Intent intent = new Intent(context, VehicleCheckReportDetailActivityCopy.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


}
