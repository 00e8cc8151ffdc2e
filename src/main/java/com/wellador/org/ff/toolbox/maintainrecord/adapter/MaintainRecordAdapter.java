/*
 * Feeds a ListView with service and repair record rows from a list of MaintainRecordlistBean,
 * reusing row views through a holder cached in the view's tag. Each row shows the serial number, a
 * category label chosen from the account type, the engineer name, the licence plate and the
 * occurrence date as year-month-day. setRecords swaps the whole list and triggers a redraw, and a
 * null list counts as empty.
 */
package com.wellador.org.ff.toolbox.maintainrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainRecordlistBean;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 类说明：保养/维修记录列表
 */


public class MaintainRecordAdapter extends BaseAdapter {
    List<MaintainRecordlistBean> records;
    Context context;

    public MaintainRecordAdapter(List<MaintainRecordlistBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list appear
     * on the next redraw.
     */
    public void setRecords(List<MaintainRecordlistBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records == null ? 0 : records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Relies on getCount: with a null list it reports 0, so no row asks for an index here.
        MaintainRecordlistBean record = records.get(position);
        // A fresh row inflates the layout and caches its TextViews in a holder stored as the
        // view's tag. A recycled row only fetches that holder, which avoids repeated findViewById
        // calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_maintence_record, parent, false);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.category = (TextView) convertView.findViewById(R.id.tv_category);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.brand = (TextView) convertView.findViewById(R.id.tv_brand);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.num.setText(StringUtils.nullToEmpty(record.getSerialNumber()));

        // Only "repair" and "maintain" set a label. Any other account type leaves the category
        // text as it was, which on a recycled row is the label of the record shown there before.
        if (TextUtils.equals(record.getAccountType(), "repair")) {
            holder.category.setText("维修");
        } else if (TextUtils.equals(record.getAccountType(), "maintain")) {
            holder.category.setText("保养");
        }

        holder.name.setText(StringUtils.nullToEmpty(record.getEngineerName()));
        holder.brand.setText(StringUtils.nullToEmpty(record.getLicensePlate()));
        // The occurrence time goes through Joda DateTime and is printed with a four-digit year and
        // zero-padded month and day, joined by hyphens.
        holder.time.setText(StringUtils.nullToEmpty(new DateTime(record.getOccuredTime()).toString("yyyy-MM-dd")));
        return convertView;
    }

    static class ViewHolder {
        TextView num;
        TextView category;
        TextView name;
        TextView brand;
        TextView time;

    }
}
