/*
 * Renders one maintenance config entry as a row for a multitype adapter. onCreateViewHolder
 * inflates the row layout, and the holder binds its name view and tag-container view.
 * onBindViewHolder then writes the item name, clears the container, and appends one small tag per
 * interval that is set and is not "0". The tags always come in the order months, kilometres,
 * hours, and each is built by createTagView.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

/**
 * Binds one MaintainConfigInfo to a row that shows the item name and one tag per non-zero
 * interval.
 */
public class SeeAbotMaintenceItemPrivider extends me.drakeet.multitype.ItemViewBinder<MaintainConfigInfo, SeeAbotMaintenceItemPrivider.SeeAbotMaintenceItemHolder> {

    @Override
    protected SeeAbotMaintenceItemHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View root = layoutInflater.inflate(R.layout.layout_miantence_plan_item, parent, false);
        return new SeeAbotMaintenceItemHolder(root);
    }

    @Override
    protected void onBindViewHolder(SeeAbotMaintenceItemHolder holder, MaintainConfigInfo data) {
        String sysMaintainItemName = data.getSysMaintainItemName();
        // A null or empty name becomes a placeholder, so the title is never blank.
        sysMaintainItemName = TextUtils.isEmpty(sysMaintainItemName) ?"暂无保养项名称"
                : sysMaintainItemName;
        holder.tvName.setText(sysMaintainItemName);
        Context context = holder.tvName.getContext();

        // Holders are reused, so a recycled row still carries the previous item's tags. Without
        // this clear, the new tags would be appended after the old ones.
        if (holder.llayContent.getChildCount() > 0) {
            holder.llayContent.removeAllViews();
        }

        // Intervals are strings, and both null and the literal "0" mean not set. For example,
        // month "6", km "5000" and hour "0" give the two tags "6个月" and "5000Km", each with a 5dp
        // left margin.
        if (data.getMonthInterval() != null && !TextUtils.equals("0", data.getMonthInterval())) {
            TextView textView = createTagView(context, data.getMonthInterval() + "个月");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dp2px(context, 5.0F), 0, 0, 0);
            holder.llayContent.addView(textView, params);
        }
        if (data.getKmInterval() != null && !TextUtils.equals("0", data.getKmInterval())) {
            TextView textView = createTagView(context, data.getKmInterval() + "Km");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dp2px(context, 5.0F), 0, 0, 0);
            holder.llayContent.addView(textView, params);
        }
        if (data.getHourInterval() != null && !TextUtils.equals("0", data.getHourInterval())) {
            TextView textView = createTagView(context, data.getHourInterval() + "h");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dp2px(context, 5.0F), 0, 0, 0);
            holder.llayContent.addView(textView, params);
        }

    }

    /**
     * Builds one tag: 12sp text in the gray text colour on the maintenance-item background.
     * Padding is 8dp left and right and 1dp top and bottom, converted to pixels for the screen
     * density.
     */
    private TextView createTagView(Context context, String txt) {
        TextView textView = new TextView(context);
        textView.setText(txt);
        textView.setTextSize(12f);
        textView.setPadding(DensityUtils.dp2px(context, 8.0F),
                DensityUtils.dp2px(context, 1.0F),
                DensityUtils.dp2px(context, 8.0F),
                DensityUtils.dp2px(context, 1.0F));
        textView.setTextColor(ContextCompat.getColor(context,R.color.text_gray));
        textView.setBackgroundResource(R.drawable.shape_maintenance_item);
        return textView;
    }

    class SeeAbotMaintenceItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.llay_content) LinearLayout llayContent;

        public SeeAbotMaintenceItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
