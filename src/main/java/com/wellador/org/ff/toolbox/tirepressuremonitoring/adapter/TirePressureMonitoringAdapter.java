/*
 * Feeds a RecyclerView with tire pressure and temperature rows built from a list of
 * TirePressureMonitoringBean, each carrying an item type and a data object. getItemViewType
 * returns the bean's own type, and onCreateViewHolder inflates the matching layout for it.
 * onBindViewHolder checks both the holder class and the data class before handing off to
 * bindStructuredItem, which fills one axle with up to four tire blocks plus warning lines, or to
 * bindScatteredItem, which fills one tire's values and warnings. bindTire and addRemindView do the
 * per-tire colouring and build the warning lines. The list and the context are shared by all these
 * steps, and setBeans swaps the list and redraws every row.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.RemindBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.ScatteredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.TireListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.TirePressureMonitoringBean;

import java.util.List;

public class TirePressureMonitoringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Used at bind time for colors, drawables and creating new remind TextViews, not only when the
	 * adapter is built.
	 */
	private Context context;

    private LayoutInflater inflater;

    /**
     * Kept by reference, not copied. getItemCount treats null as empty.
     */
    private List<TirePressureMonitoringBean> beans;

    public TirePressureMonitoringAdapter(Context context, List<TirePressureMonitoringBean> listItem) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        beans = listItem;
    }

    public void setBeans(List<TirePressureMonitoringBean> listItem) {
        beans = listItem;
        // Forces a full refresh, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 is an axle row, 1 a title row with no bound data, and 2 a single-tire detail row.
        // Any other value falls back to the axle row layout.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.layout_tire_pressure_monitoring_item,parent,false);
                return new ContentItemViewHolder(view);
            case 1:
                view = inflater.inflate(R.layout.layout_tire_pressure_monitoring_title_item,parent,false);
                return new TitleItemViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.layout_tire_pressure_monitoring_content_item,parent,false);
                return new ItemViewHoder(view);
            default:
                view = inflater.inflate(R.layout.layout_tire_pressure_monitoring_item,parent,false);
                return new ContentItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so beans is non-null here.
        TirePressureMonitoringBean bean = beans.get(position);
        // A row is bound only when the holder and data types agree. A title holder, or a holder
        // whose bean carries another data class, is left as inflated.
        if (holder instanceof ContentItemViewHolder) {
            if (bean.getData() instanceof StructuredBean) {
                StructuredBean tirePressureBean = (StructuredBean) bean.getData();
                // Alternates row shading by axle: axle 0 (shown as 1) gets the ashen background,
                // axle 1 white, axle 2 ashen again. Both branches set a color, so a recycled row
                // never keeps the previous axle's shade.
                if (tirePressureBean.getAxlePosition() % 2 == 0) {
                    ((ContentItemViewHolder) holder).constraintLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.theme_bg_ashen));
                } else {
                    ((ContentItemViewHolder) holder).constraintLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                }
                bindStructuredItem((ContentItemViewHolder) holder, tirePressureBean);
            }
        } else if(holder instanceof ItemViewHoder) {
            if (bean.getData() instanceof ScatteredBean) {
                ScatteredBean scatteredBean = (ScatteredBean) bean.getData();
                bindScatteredItem((ItemViewHoder) holder, scatteredBean);
            }
        }
    }

    /**
     * Fills a detail row. The position, pressure and temperature texts are always set, with null
     * turned into an empty string. The temperature and pressure warning lines appear only when
     * their alarm messages are non-empty.
     */
    public void bindScatteredItem(ItemViewHoder holder, ScatteredBean scatteredBean) {
        holder.tvPosition.setText(StringUtils.nullToEmpty(scatteredBean.getPositionMsg()));
        holder.tvStress.setText(StringUtils.nullToEmpty(scatteredBean.getPressureBarMsg()));
        holder.tvTemperature.setText(StringUtils.nullToEmpty(scatteredBean.getTemperatureMsg()));
        // With no message the warning line is hidden with GONE, so it takes no space. The else
        // branch matters because a recycled holder may still show a previous item's warning.
        if (!TextUtils.isEmpty(scatteredBean.getAlarmTemperatureMsg())) {
            holder.tvTemperatureContent.setVisibility(View.VISIBLE);
            // ALARM and REMIND each get their own color. Any other level, including null, leaves
            // the text color as it currently is.
            if (TextUtils.equals(scatteredBean.getRealTemperatureNotifyLevel(), "ALARM")) {
                holder.tvTemperatureContent.setTextColor(ContextCompat.getColor(context,R.color.text_alarm));
            } else if (TextUtils.equals(scatteredBean.getRealTemperatureNotifyLevel(), "REMIND")) {
                holder.tvTemperatureContent.setTextColor(ContextCompat.getColor(context,R.color.text_remind));
            }
            holder.tvTemperatureContent.setText(StringUtils.nullToEmpty(scatteredBean.getAlarmTemperatureMsg()));
        } else {
            holder.tvTemperatureContent.setVisibility(View.GONE);
        }
        // Follows the same rule as the temperature line, driven by the pressure alarm message and
        // level.
        if (!TextUtils.isEmpty(scatteredBean.getAlarmPressureMsg())) {
            holder.tvPressure.setVisibility(View.VISIBLE);
            if (TextUtils.equals(scatteredBean.getRealPressureNotifyLevel(), "ALARM")) {
                holder.tvPressure.setTextColor(ContextCompat.getColor(context,R.color.text_alarm));
            } else if (TextUtils.equals(scatteredBean.getRealPressureNotifyLevel(), "REMIND")) {
                holder.tvPressure.setTextColor(ContextCompat.getColor(context,R.color.text_remind));
            }
            holder.tvPressure.setText(StringUtils.nullToEmpty(scatteredBean.getAlarmPressureMsg()));
        } else {
            holder.tvPressure.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one axle row. The number shown is the axle position plus one, and remind-list messages
     * go first into the left column. Then each of the four tire blocks is bound in the order left
     * one, left two, right one, right two, and each may add its own warning lines to the column on
     * its side.
     */
    public void bindStructuredItem(ContentItemViewHolder holder, StructuredBean tirePressureBean) {
        holder.tvIndex.setText(""+(tirePressureBean.getAxlePosition() + 1));
        List<TireListBean> tirePressures = tirePressureBean.getTireList();
        // The remind columns are emptied first because addRemindView only appends. Without this, a
        // recycled row would pile up messages from earlier axles.
        holder.llayLeftRemind.removeAllViews();
        holder.llayRightRemind.removeAllViews();
        if (tirePressureBean.getRemindList() != null && tirePressureBean.getRemindList().size() > 0) {
            // Every non-empty message from the remind list goes to the left column with REMIND
            // styling, whatever side the tire is on.
            for (RemindBean remindBean : tirePressureBean.getRemindList()) {
                if (!TextUtils.isEmpty(remindBean.getRealPressureMsg())) {
                    addRemindView(remindBean.getRealPressureMsg(), "REMIND", true, holder.llayLeftRemind);
                }
                if (!TextUtils.isEmpty(remindBean.getRealTemperatureMsg())) {
                    addRemindView(remindBean.getRealTemperatureMsg(), "REMIND", true, holder.llayLeftRemind);
                }
            }
        }
        // With a null or empty tire list, the blocks keep whatever values and visibility they last
        // had.
        if (tirePressures != null && tirePressures.size() > 0) {
            int i = 0;
            // i is the block's index in tireLayouts: 0 and 1 are the left blocks, 2 and 3 the
            // right ones.
            for (LinearLayout layout : holder.tireLayouts) {
                if (TextUtils.equals(tirePressureBean.getTireMode(), "SINGLETIRE")) {
                    // single tires only use the two inner layouts; the outer ones are hidden
                    if (i == 0 || i == 3) {
                        // INVISIBLE rather than GONE keeps the space of the hidden blocks, so the
                        // two inner blocks stay in place.
                        if (layout.getVisibility() == View.VISIBLE) {
                            layout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        TireListBean tirePressure;
                        // Single mode reads only the first two tires: block 1 (left two) shows
                        // tire 0 and block 2 (right one) shows tire 1. The list must therefore
                        // hold at least two entries.
                        if (i == 1) {
                            tirePressure = tirePressures.get(0);
                        } else {
                            tirePressure = tirePressures.get(1);
                        }
                        bindTire(tirePressure, layout);
                        String temperatureContent = tirePressure.getRealTemperatureMsg();
                        String temperatureLevel = tirePressure.getRealTemperatureNotifyLevel();
                        String pressureLevel = tirePressure.getRealPressureNotifyLevel();
                        String pressureContent = tirePressure.getRealPressureMsg();
                        // Block 1 gives true, so tire 0 reports to the left column. Block 2 gives
                        // false, so tire 1 reports to the right column.
                        boolean isLeft = i < 2;
                        LinearLayout llayRemindView;
                        if (isLeft) {
                            llayRemindView = holder.llayLeftRemind;
                        } else {
                            llayRemindView = holder.llayRightRemind;
                        }
                        // A warning line is added only when both its text and its level are
                        // non-empty. Temperature is added before pressure, so it appears above it
                        // in the column.
                        if (!TextUtils.isEmpty(temperatureContent) && !TextUtils.isEmpty(temperatureLevel)) {
                            addRemindView(temperatureContent,temperatureLevel,isLeft, llayRemindView);
                        }
                        if (!TextUtils.isEmpty(pressureLevel) && !TextUtils.isEmpty(pressureContent)) {
                            addRemindView(pressureContent,pressureLevel,isLeft, llayRemindView);
                        }
                    }

                } else {
                    // Undoes the hiding done in single mode when a recycled row is reused for a
                    // double-tire axle.
                    if (layout.getVisibility() == View.INVISIBLE) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    // Block i shows tire i, so this mode needs at least four entries. Blocks 0 and
                    // 1 report to the left column, blocks 2 and 3 to the right.
                    TireListBean tirePressure = tirePressures.get(i);
                    bindTire(tirePressure, layout);
                    String temperatureContent = tirePressure.getRealTemperatureMsg();
                    String temperatureLevel = tirePressure.getRealTemperatureNotifyLevel();
                    String pressureLevel = tirePressure.getRealPressureNotifyLevel();
                    String pressureContent = tirePressure.getRealPressureMsg();
                    boolean isLeft = i < 2;
                    LinearLayout llayRemindView;
                    if (isLeft) {
                        llayRemindView = holder.llayLeftRemind;
                    } else {
                        llayRemindView = holder.llayRightRemind;
                    }
                    if (!TextUtils.isEmpty(temperatureContent) && !TextUtils.isEmpty(temperatureLevel)) {
                        addRemindView(temperatureContent,temperatureLevel,isLeft, llayRemindView);
                    }
                    if (!TextUtils.isEmpty(pressureLevel) && !TextUtils.isEmpty(pressureContent)) {
                        addRemindView(pressureContent,pressureLevel,isLeft, llayRemindView);
                    }
                }
                i++;
            }
        }
    }

    /**
     * Writes one tire into a block whose first child is the pressure TextView and whose second is
     * the temperature TextView. Each child gets its text plus a top or bottom background chosen by
     * its own level: ALARM, REMIND, or the normal shape for anything else, null included.
     */
    private void bindTire(TireListBean tirePressure, LinearLayout layout) {
        // Makes the block visible again in case an earlier bind hid it.
        if (layout.getVisibility() == View.INVISIBLE) {
            layout.setVisibility(View.VISIBLE);
        }
        Drawable pressure;
        if (TextUtils.equals(tirePressure.getRealPressureNotifyLevel(), "ALARM")) {
            pressure = ContextCompat.getDrawable(context,R.drawable.shape_top_alert);
        } else if (TextUtils.equals(tirePressure.getRealPressureNotifyLevel(), "REMIND")) {
            pressure = ContextCompat.getDrawable(context,R.drawable.shape_top_waring);
        } else {
            pressure = ContextCompat.getDrawable(context,R.drawable.shape_top_normal);
        }
        ((TextView) layout.getChildAt(0)).setText(StringUtils.nullToEmpty(tirePressure.getRealPressureBar()));
        layout.getChildAt(0).setBackground(pressure);

        Drawable temperature;
        if (TextUtils.equals(tirePressure.getRealTemperatureNotifyLevel(), "ALARM")) {
            temperature = ContextCompat.getDrawable(context,R.drawable.shape_bottom_alert);
        } else if (TextUtils.equals(tirePressure.getRealTemperatureNotifyLevel(), "REMIND")) {
            temperature = ContextCompat.getDrawable(context,R.drawable.shape_bottom_waring);
        } else {
            temperature = ContextCompat.getDrawable(context,R.drawable.shape_bottom_normal);
        }
        ((TextView) layout.getChildAt(1)).setText(StringUtils.nullToEmpty(tirePressure.getRealTemperature()));
        layout.getChildAt(1).setBackground(temperature);
    }

    /**
     * Appends one warning TextView to the given column. In the left column the text is
     * right-aligned and its icon drawn after it; in the right column the text is left-aligned and
     * the icon placed before it, so the two columns mirror each other. ALARM uses the red icon and
     * alarm color, REMIND the orange icon and remind color, and other levels get plain text with
     * no icon.
     */
    private void addRemindView(String remindContent, String level, boolean isLeft, LinearLayout llayRemind) {
        TextView tvRemind = new TextView(context);
        tvRemind.setText(remindContent);
        if (isLeft) {
            tvRemind.setGravity(Gravity.RIGHT);
        } else {
            tvRemind.setGravity(Gravity.LEFT);
        }
        if (TextUtils.equals(level,"ALARM")) {
            tvRemind.setTextColor(ContextCompat.getColor(context,R.color.text_alarm));
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.icon_warning_red);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (isLeft) {
                tvRemind.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvRemind.setCompoundDrawables(drawable, null, null, null);
            }
        } else if (TextUtils.equals(level,"REMIND")) {
            tvRemind.setTextColor(ContextCompat.getColor(context,R.color.text_remind));
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.icon_warning_orange);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (isLeft) {
                tvRemind.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvRemind.setCompoundDrawables(drawable, null, null, null);
            }
        }
        // Sets the gap between the text and the icon, in pixels.
        tvRemind.setCompoundDrawablePadding(5);
        tvRemind.setText(remindContent);
        llayRemind.addView(tvRemind);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's stored type, which onCreateViewHolder maps to a layout. Values other
        // than 0, 1 and 2 get the axle layout.
        return beans.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
	    // A null list counts as empty, so the adapter can be created before any data arrives.
	    if (beans == null || beans.size() == 0) {
            return 0;
        } else {
            return beans.size();
        }
    }

    /**
     * Holder for type 1 rows. It has no fields, and onBindViewHolder never writes to it.
     */
    public static class TitleItemViewHolder extends RecyclerView.ViewHolder {

        public TitleItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for axle rows. Its fields are filled by ButterKnife.bind in the constructor.
     */
    public static class ContentItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_index)
        TextView tvIndex;

        @BindView(R.id.llay_left_one)
        LinearLayout llayLeftOne;
        @BindView(R.id.tv_left_one_top)
        TextView tvLeftOneTop;
        @BindView(R.id.tv_left_one_botoom)
        TextView tvLeftOneBottom;

        @BindView(R.id.llay_left_two)
        LinearLayout llayLeftTwo;

        @BindView(R.id.tv_left_two_top)
        TextView tvLeftTwoTop;
        @BindView(R.id.tv_left_two_bottoom)
        TextView tvLeftTwoBottom;

        @BindView(R.id.llay_right_one)
        LinearLayout llayRightOne;

        @BindView(R.id.tv_right_one_top)
        TextView tvRightOneTop;
        @BindView(R.id.tv_right_one_bottoom)
        TextView tvRightOneBottom;

        @BindView(R.id.llay_right_two)
        LinearLayout llayRightTwo;

        @BindView(R.id.tv_right_two_top)
        TextView tvRightTwoTop;
        @BindView(R.id.tv_right_two_bottoom)
        TextView tvRightTwoBottom;

        @BindView(R.id.llay_right_remind)
        LinearLayout llayRightRemind;

        @BindView(R.id.llay_left_remind)
        LinearLayout llayLeftRemind;

        @BindView(R.id.constraintlayout)
        ConstraintLayout constraintLayout;

        /**
         * The four tire blocks in binding order. Index i matches the loop counter in
         * bindStructuredItem.
         */
        LinearLayout[] tireLayouts;

        public ContentItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, since before it the block fields are still null
            // and the array would hold nulls.
            tireLayouts = new LinearLayout[]{llayLeftOne, llayLeftTwo, llayRightOne, llayRightTwo};
        }
    }

    /**
     * Holder for type 2 rows, which show one tire's values and warning lines.
     */
    public static class ItemViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_stress)
        TextView tvStress;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.tv_pressure)
        TextView tvPressure;
        @BindView(R.id.tv_temperature_content)
        TextView tvTemperatureContent;

        public ItemViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
