/*
 * Turns each EventVOListBean into a list row for the MultiType adapter: onCreateViewHolder
 * inflates the row layout into a holder, and onBindViewHolder fills its time, address and event
 * text. Both hooks only delegate to protected methods, so a subclass can override creation or
 * binding alone.
 */
package com.wellador.org.ff.toolbox.eventbehavior.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventVOListBean;

import me.drakeet.multitype.ItemViewBinder;

import org.joda.time.DateTime;

public class EventBehaviorPrivider extends ItemViewBinder<EventVOListBean, EventBehaviorPrivider.EventBehaviorHolder>{

    @Override
    protected EventBehaviorHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater,parent);
    }

    protected EventBehaviorHolder createHolder(LayoutInflater inflater, ViewGroup parent){
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView adds
        // the row itself.
        View view = inflater.inflate(R.layout.layout_event_behavior_item,parent,false);
        return new EventBehaviorHolder(view);
    }

    @Override
    protected void onBindViewHolder(EventBehaviorHolder holder, EventVOListBean item) {
        bindItem(holder,item);
    }

    protected void bindItem(EventBehaviorHolder holder, EventVOListBean bean){
        // Only the time of day is shown, as HH:mm:ss in the default time zone, and the date part
        // is dropped.
        holder.tvTime.setText(new DateTime(bean.getOccurredTime()).toString("HH:mm:ss"));
        // A null or empty address becomes the fixed placeholder text before the label prefix is
        // prepended.
        String address = (TextUtils.isEmpty(bean.getAddress())) ? "暂无" : bean.getAddress();
        holder.tvAddress.setText("地点:" + address);
        holder.tvEvent.setText(StringUtils.nullToEmpty(bean.getEventMessage()));
        holder.tvEvent.setTag(StringUtils.nullToEmpty(bean.getEventAvatar()));
    }

    class EventBehaviorHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_event)
        TextView tvEvent;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public EventBehaviorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
