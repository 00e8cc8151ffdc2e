/*
 * Renders one driving-status cell of a multi-type RecyclerView as a single TextView: a gray label
 * line, then a larger black value line, with the bean's drawable as a left icon. The library's
 * onCreateViewHolder and onBindViewHolder hooks only forward to the typed createViewHolder and
 * bindItem, so subclasses can override those two instead. The casts assume every item routed to
 * this binder is a TrackBackBottomBean and every holder came from createViewHolder.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackBackBottomBean;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 行车状态模块Binder
 */

public class DrivingItemBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Cast fails with ClassCastException if another item type is registered to this binder.
        bindItem((DrivingItemHolder) holder, (TrackBackBottomBean) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected DrivingItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = inflater.inflate(R.layout.track_play_back_bot_driving_item, parent, false);
        return new DrivingItemHolder(itemView);
    }

    protected void bindItem(DrivingItemHolder holder, TrackBackBottomBean item) {
        String value;
        // A null or empty value shows as "--", so the value line is never blank, e.g. name "Speed"
        // with value "" becomes "Speed\n--".
        if (TextUtils.isEmpty(item.getValue()))
            value = "--";
        else
            value = item.getValue();
        String allStr = item.getName() + "\n" + value;
        Spannable spannable = new Spannable.Factory().newSpannable(allStr);
        // The gray span runs from 0 to the name length, so it covers only the label; for
        // "Speed\n60" that is characters 0 to 5.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.valueText.getContext(), R.color.text_gray)), 0, item.getName().length(), 0);
        if (item.getName().length() != allStr.length()){
            // These spans start at the name length, so they cover the newline and the value; for
            // "Speed\n60" that is characters 5 to 8, drawn black at 1.2 times size.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.valueText.getContext(), R.color.normal_black)), item.getName().length(), allStr.length(), 0);
            spannable.setSpan(new RelativeSizeSpan(1.2f), item.getName().length(), allStr.length(), 0);
        }
        Drawable drawableLeft = holder.valueText.getContext().getResources().getDrawable(item.getResId());
        // Bounds must be set by hand because setCompoundDrawables draws with the drawable's
        // existing bounds; without this the icon would have zero size.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        holder.valueText.setCompoundDrawables(drawableLeft, null, null, null);
        // The 5 dp gap between icon and text is converted to pixels for the current screen
        // density.
        holder.valueText.setCompoundDrawablePadding(DensityUtils.dp2px(holder.valueText.getContext(), 5.0F));
        holder.valueText.setText(spannable);
    }

    /**
     * Holds the tv_data view, found once when the holder is created, so each bind reuses it.
     */
    static class DrivingItemHolder extends RecyclerView.ViewHolder {

        TextView valueText;

        public DrivingItemHolder(View itemView) {
            super(itemView);
            valueText = (TextView) itemView.findViewById(R.id.tv_data);
        }
    }
}
