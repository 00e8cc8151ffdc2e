/*
 * Draws one MaintainConfigInfo row in a MultiType list: the item name, then a horizontal strip of
 * exactly three equal-width slots. Each of the first three VehicleMaintainInfoListBean entries
 * becomes a clickable card. The card shows the remaining or exceeded amount for its dimension
 * (mileage, time or working hours) and the configured interval, coloured by the alert flag. Slots
 * with no entry get an empty spacer. Clicks on a card go to the ItemClickListener given through
 * setListener, carrying the whole config item. The pixel margin is computed once in the
 * constructor and reused for every card and spacer.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;
import com.wellador.org.ff.toolbox.maintainreminder.bean.VehicleMaintainInfoListBean;

import java.util.List;

/**
 * Extends the raw ItemViewBinder, so bound items arrive as Object and are cast. Registering it for
 * any type other than MaintainConfigInfo would fail with ClassCastException at bind time.
 */
public class AllMaintenanceItemPrivider extends me.drakeet.multitype.ItemViewBinder {

    private Context context;
    /**
     * Reassigned for every card and spacer, and each view keeps its own instance, so this field
     * only ever holds the most recently created params.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Right margin in pixels, converted from 10dp with the constructor's context and shared by
     * cards and spacers.
     */
    private int margin;
    /**
     * Stays null until setListener is called; card clicks are ignored while it is null.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(MaintainConfigInfo maintenaceItemBeanByParent);
    }

    public AllMaintenanceItemPrivider(Context context) {
        this.context = context;
        margin =  DensityUtils.dp2px(context, 10.0F);
    }

    /**
     * The click handler reads this field at click time, so a listener set after rows are bound
     * still receives clicks.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createHolder(layoutInflater, viewGroup);
    }

    protected ToMaintenanceTitleHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_item_maintain_reminder_all_item, parent, false);
        return new ToMaintenanceTitleHolder(root);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((ToMaintenanceTitleHolder) holder, (MaintainConfigInfo) item);
    }

    protected void bindItem(ToMaintenanceTitleHolder holder, MaintainConfigInfo item) {
        holder.tvModelItemName.setText(item.getSysMaintainItemName());
        // Holders are recycled, so the strip is emptied first. Without this, cards from the
        // previous item would pile up beyond three.
        holder.llStateLayout.removeAllViews();
        List<VehicleMaintainInfoListBean> vehicleMaintainInfoList = item.getVehicleMaintainInfoList();
        // Always adds exactly three children. For example, a list of two entries gives two cards
        // plus one spacer, and entries past the third are never shown. A null list throws
        // NullPointerException at size().
        for (int i = 0; i < 3; i++) {
            if (i < vehicleMaintainInfoList.size()) {
                holder.llStateLayout.addView(createStateView(margin, item, i, holder));
            } else {
                holder.llStateLayout.addView(createSpacer(1));
            }

        }
    }

    /**
     * The bottomMargin argument is applied as the view's right margin.
     */
    private View createStateView(int bottomMargin, MaintainConfigInfo maintainConfigInfo, int i, ToMaintenanceTitleHolder holder) {
        VehicleMaintainInfoListBean vehicleMaintainInfoListBean = maintainConfigInfo.getVehicleMaintainInfoList().get(i);

        // Zero width with weight 1 lets the LinearLayout split the strip evenly among the three
        // slots.
        itemLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.weight = 1;
        itemLayoutParams.rightMargin = bottomMargin;
        // Inflating against the strip without attaching lets the caller add the view. The layout
        // params set next replace the inflated ones.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_maintain_reminder_all_item_children, holder.llStateLayout, false);
        itemView.setLayoutParams(itemLayoutParams);
        // The tag holds the parent MaintainConfigInfo, not the single entry, so every card in a
        // row reports the same item on click.
        itemView.setTag(maintainConfigInfo);
        LinearLayout llayItem = itemView.findViewById(R.id.llay_item);
        TextView tvRemainder = itemView.findViewById(R.id.tv_remainder);
        TextView tvTotal = itemView.findViewById(R.id.tv_total);
        llayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick((MaintainConfigInfo) itemView.getTag());
                }
            }
        });
        // 设置状态显示
        if (vehicleMaintainInfoListBean.isAlertFlag()) {
            llayItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_shape_shallow_pink));
            // An alert whose value isNonPositiveNumber does not accept gets orange text; otherwise
            // the alert text is red.
            if (!com.wellador.org.ff.common.util.StringUtils.isNonPositiveNumber(StringUtils.toStringSafe(vehicleMaintainInfoListBean.getValue()))) {
                tvRemainder.setTextColor(Color.parseColor("#ff9a0d"));
            } else {
                tvRemainder.setTextColor(Color.parseColor("#fc3a14"));
            }
        } else {
            llayItem.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_shape_shallow_gray));
            tvRemainder.setTextColor(Color.parseColor("#333333"));
        }

        // An unrecognised dimension leaves both texts empty. A null dimension makes the String
        // switch throw NullPointerException.
        String remainderText = "";
        String totalRemainderText = "";
        String dimension = vehicleMaintainInfoListBean.getDimension();
        switch (dimension) {
            //公里维度
            case "milage":
                // The remainder uses the unit "Km" while the total below uses lowercase "km". For
                // example, an interval of 5000 shows as "5000km".
                remainderText = formatRemain(StringUtils.toStringSafe(vehicleMaintainInfoListBean.getValue()), "Km");
                totalRemainderText = StringUtils.nullToEmpty(maintainConfigInfo.getKmInterval()) + "km";
                break;
            //时间维度
            case "time":
                // The time dimension counts the remainder in days (天) but the interval in months
                // (月).
                remainderText = formatRemain(StringUtils.toStringSafe(vehicleMaintainInfoListBean.getValue()), "天");
                totalRemainderText = StringUtils.nullToEmpty(maintainConfigInfo.getMonthInterval()) + "月";
                break;
            //小时维度
            case "workingHour":
                remainderText = formatRemain(StringUtils.toStringSafe(vehicleMaintainInfoListBean.getValue()), "h");
                totalRemainderText = StringUtils.nullToEmpty(maintainConfigInfo.getHourInterval()) + "h";
                break;
        }
        tvRemainder.setText(remainderText);
        tvTotal.setText(totalRemainderText);
        return itemView;
    }

    /**
     * When isNumeric accepts the string, it is parsed as an int. A positive value gives "剩余" +
     * value + unit, for example "120" with "天" gives "剩余120天". Zero or a parsed negative gives
     * "超出" + absolute value, so -15 with "h" gives "超出15h". Anything else is wrapped unchanged as
     * "剩余" + text + unit.
     */
    private String formatRemain(String remainder, String unit) {
        // Concatenating with "" passes the text "null" rather than a null reference to isNumeric.
        if (com.wellador.org.ff.common.util.StringUtils.isNumeric("" + remainder)) {
            int floatRemainderValue = Integer.parseInt(remainder);
            if (floatRemainderValue > 0) {
                remainder = "剩余" + floatRemainderValue + unit;
            } else {
                remainder = "超出" + (int) Math.abs(floatRemainderValue) + unit;
            }
        } else {
            remainder = "剩余" + remainder + unit;
        }
        return remainder;
    }

    /**
     * Called with weight 1 and the same margin as a card, so an empty slot takes exactly one
     * card's width and the remaining cards keep their size.
     */
    private View createSpacer(int spacerWeight) {
        itemLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.weight = spacerWeight;
        itemLayoutParams.rightMargin = margin;
        final View spacer = new View(context);
        spacer.setLayoutParams(itemLayoutParams);
        return spacer;
    }

    /**
     * ButterKnife.bind fills both fields through the matching ViewBinding class, so they are
     * usable as soon as the constructor returns.
     */
    class ToMaintenanceTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_model_item_name)
        TextView tvModelItemName;
        @BindView(R.id.ll_state_layout)
        LinearLayout llStateLayout;

        public ToMaintenanceTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
