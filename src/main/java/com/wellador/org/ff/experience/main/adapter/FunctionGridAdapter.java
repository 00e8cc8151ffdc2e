/*
 * Supplies the icon cells of a grid-style AdapterView. Each item string picks a set of icons, and
 * the position picks one icon and, for most, the screen opened when it is tapped. Value "1" gives
 * the fault warning, maintenance reminder and tyre monitoring icons at positions 0 to 2, and value
 * "2" gives fault repair, maintenance plan and maintenance report. Views are reused through a
 * ViewHolder kept in each view's tag.
 */
package com.wellador.org.ff.experience.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.experience.faultvehicles.FaultCodeDetailsActivityCopy;
import com.wellador.org.ff.experience.repair.MaintenancePlanDetailsActivityCopy;
import com.wellador.org.ff.experience.repair.MaintenanceReportDetailActivityCopy;
import com.wellador.org.ff.experience.repair.RepairDetailsActivityCopy;
import com.wellador.org.ff.experience.tirepressuremonitoring.TirePressureMonitoringActivityCopy;

import java.util.List;

public class FunctionGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Item strings select the icon set, and the list size is the cell count.
     */
    private List<String> items;

    /**
     * The list is stored, not copied, so getCount and getView read the caller's list directly. The
     * inflater comes from the given context.
     */
    public FunctionGridAdapter(List<String> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no cell to reuse, so one is inflated and its ImageView is
        // kept in the tag; later calls then skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.copy_chat_itm_layout, viewGroup, false);
            viewHolder.icon = (ImageView) view.findViewById(R.id.img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // This is the context the inflater came from, and it is the one that launches the
        // destination activities.
        final Context context = viewHolder.icon.getContext();
        // TextUtils.equals tolerates null. A null item, any other value, or a position above 2
        // sets nothing here, so a reused cell keeps its previous image and listener. For example,
        // items ["2","2","2"] show the repair, plan and report icons at positions 0, 1 and 2.
        if (TextUtils.equals(items.get(i), "1")) {
            // The position, not the item, chooses among the three icons of the set.
            switch (i) {
                case 0:
                    viewHolder.icon.setImageResource(R.drawable.img_fault_warn);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, FaultCodeDetailsActivityCopy.class);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    viewHolder.icon.setImageResource(R.drawable.img_maintain_remind);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                case 2:
                    viewHolder.icon.setImageResource(R.drawable.img_tyre_monitor);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, TirePressureMonitoringActivityCopy.class);
                            context.startActivity(intent);
                        }
                    });
                    break;
            }
        } else if (TextUtils.equals(items.get(i), "2")) {
            switch (i) {
                case 0:
                    viewHolder.icon.setImageResource(R.drawable.img_fault_repair);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, RepairDetailsActivityCopy.class);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    viewHolder.icon.setImageResource(R.drawable.img_maintenance_plan);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, MaintenancePlanDetailsActivityCopy.class);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    viewHolder.icon.setImageResource(R.drawable.img_maintenance_report);
                    viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, MaintenanceReportDetailActivityCopy.class);
                            context.startActivity(intent);
                        }
                    });
                    break;
            }
        }

        return view;
    }

    /**
     * Caches the one looked-up view per cell; being static, it holds no reference to the adapter.
     */
    static class ViewHolder {
        ImageView icon;
    }
}
