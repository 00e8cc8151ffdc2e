/*
 * Supplies one row per fault code to an adapter view, showing the code's error text and the time
 * it occurred. The list is held by reference, and setFaultCodes replaces it and asks attached
 * views to redraw. getView recycles rows. A new row is inflated and its two text views are cached
 * in a ViewHolder stored in the row's tag. Later reuses read that tag instead of searching the row
 * again.
 */
package com.wellador.org.ff.message.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;

import java.util.List;

import org.joda.time.DateTime;

public class FaultCodeAdapter extends BaseAdapter {
    private Context context;
    private List<FaultCodeInfo> faultCodes;

    public FaultCodeAdapter(Context context, List<FaultCodeInfo> faultCodes) {
        this.context = context;
        this.faultCodes = faultCodes;
    }

    public void setFaultCodes(List<FaultCodeInfo> faultCodes) {
        this.faultCodes = faultCodes;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return faultCodes == null ? 0 : faultCodes.size();
    }

    @Override
    public Object getItem(int i) {
        return faultCodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FaultCodeInfo faultCode = faultCodes.get(i);
        ViewHolder holder;
        if (view == null) {
            // attachToRoot is false because the adapter view adds the row itself; passing the
            // parent still applies its layout params.
            view = LayoutInflater.from(context).inflate(R.layout.layout_item_fault_code, viewGroup, false);
            holder = new ViewHolder();
            holder.codeView = (TextView) view.findViewById(R.id.tv_fault_code);
            holder.timeView = (TextView) view.findViewById(R.id.tv_fault_code_upload_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.codeView.setText(StringUtils.nullToEmpty(faultCode.getErrorStr()));
        // Joda-Time formats the time in the device's default time zone with a 24-hour clock.
        holder.timeView.setText(new DateTime(faultCode.getOccurTime()).toString("yyyy-MM-dd HH:mm:ss"));

        return view;
    }

    class ViewHolder {
        TextView codeView;
        TextView timeView;
    }
}
