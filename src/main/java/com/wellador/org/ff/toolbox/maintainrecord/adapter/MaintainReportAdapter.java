/*
 * Shows a maintenance report as a RecyclerView of mixed rows, each described by a string map.
 * getItemViewType parses the map's "type" entry into one of four view types, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then picks the
 * binding by holder class and copies named map entries into that holder's TextViews. The list of
 * maps is the only shared state: setItems replaces it and redraws every row, and it must be
 * non-null whenever the RecyclerView asks for counts or types.
 */
package com.wellador.org.ff.toolbox.maintainrecord.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellador.org.ff.R;

import java.util.List;
import java.util.Map;

public class MaintainReportAdapter extends RecyclerView.Adapter {

    Context context;
    List<Map<String, String>> items;

    /**
     * View-type codes. Each map's "type" string must parse to one of these, because
     * getItemViewType returns the parsed number unchanged.
     */
    private final int TITLE = 0;
    private final int BASIC = 1;
    private final int ITEMS = 2;
    private final int PEOPLE = 3;

    public MaintainReportAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Keeps the caller's list reference and refreshes all rows, since the adapter does not track
     * which entries changed.
     */
    public void setItems(List<Map<String, String>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        // type comes from getItemViewType, so a map whose "type" is "2" parses to 2, matches ITEMS
        // and gets the key/value row layout. Codes outside 0 to 3 match no case.
        switch (type) {
            case TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.layout_item_mainten_report_title, parent, false);
                holder = new ReportTitleHolder(titleView);
                break;
            case BASIC:
                View basicView = LayoutInflater.from(context).inflate(R.layout.layout_item_mainten_report_basic, parent, false);
                holder = new ReportBasicHolder(basicView);
                break;
            case ITEMS:
                View itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_mainten_report_items, parent, false);
                holder = new ReportItemHolder(itemView);
                break;
            case PEOPLE:
                View peopleView = LayoutInflater.from(context).inflate(R.layout.layout_item_mainten_report_people, parent, false);
                holder = new ReportPeopleHolder(peopleView);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class instead of reading the type code again. Each code
        // creates exactly one holder class, so the two agree.
        Map<String, String> item = items.get(position);
        if (holder instanceof ReportTitleHolder) {

            ReportTitleHolder titleHolder = (ReportTitleHolder) holder;
            titleHolder.title.setText(item.get("title"));


        } else if (holder instanceof ReportBasicHolder) {

            ReportBasicHolder basicHolder = (ReportBasicHolder) holder;

            basicHolder.num.setText(item.get("num"));
            basicHolder.time.setText(item.get("time"));
            basicHolder.sendCar.setText(item.get("sendCar"));
            basicHolder.phone.setText(item.get("phone"));
            basicHolder.address.setText(item.get("address"));
            basicHolder.pn.setText(item.get("pn"));
            // Map keys must match the spelling used by whatever builds the maps. Here the model
            // text is read from the key "modle" as it stands. A missing key yields null, which
            // TextView shows as empty text.
            basicHolder.model.setText(item.get("modle"));
            basicHolder.vin.setText(item.get("vin"));
            basicHolder.engineNum.setText(item.get("engineNum"));


        } else if (holder instanceof ReportItemHolder) {

            ReportItemHolder itemHolder = (ReportItemHolder) holder;

            itemHolder.key.setText(item.get("key"));
            itemHolder.value.setText(item.get("value"));


        } else if (holder instanceof ReportPeopleHolder) {

            ReportPeopleHolder peopleHolder = (ReportPeopleHolder) holder;

            peopleHolder.technicianName.setText(item.get("technicianName"));
            // The receiver name is read from the key "receiveNmae", spelled exactly as here.
            peopleHolder.receiveName.setText(item.get("receiveNmae"));
        }


    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list must be non-null from construction on.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Integer.parseInt throws NumberFormatException when "type" is missing or is not a decimal
        // integer, so every map needs this entry.
        return Integer.parseInt(items.get(position).get("type"));
    }

    /**
     * Holders are inner, non-static classes, so each one keeps a reference to the adapter. Each
     * looks up its TextViews only once, when it is created.
     */
    class ReportTitleHolder extends RecyclerView.ViewHolder {

        TextView title;

        public ReportTitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Uses the same basic-info layout as the repair report, so these ids must exist in
     * layout_item_mainten_report_basic.
     */
    class ReportBasicHolder extends RecyclerView.ViewHolder {

        TextView num;
        TextView time;
        TextView sendCar;
        TextView phone;
        TextView address;
        TextView pn;
        TextView model;
        TextView vin;
        TextView engineNum;

        public ReportBasicHolder(View itemView) {
            super(itemView);

            num = itemView.findViewById(R.id.tv_num_content);
            time = itemView.findViewById(R.id.tv_time_content);
            sendCar = itemView.findViewById(R.id.tv_send_people);
            phone = itemView.findViewById(R.id.tv_phone_num);
            address = itemView.findViewById(R.id.tv_address_content);
            pn = itemView.findViewById(R.id.tv_car_pn);
            model = itemView.findViewById(R.id.tv_model_content);
            vin = itemView.findViewById(R.id.tv_serial_num_content);
            engineNum = itemView.findViewById(R.id.tv_engine_num_content);
        }
    }

    class ReportItemHolder extends RecyclerView.ViewHolder {

        TextView key;
        TextView value;

        public ReportItemHolder(View itemView) {
            super(itemView);

            key = itemView.findViewById(R.id.tv_left);
            value = itemView.findViewById(R.id.tv_right);
        }
    }

    class ReportPeopleHolder extends RecyclerView.ViewHolder {
        TextView technicianName;
        TextView receiveName;

        public ReportPeopleHolder(View itemView) {
            super(itemView);
            technicianName = itemView.findViewById(R.id.tv_technician_name);
            receiveName = itemView.findViewById(R.id.tv_pick_up_name);
        }
    }

}
