/*
 * Renders a time-heading row inside a MultiType list. The framework's create and bind callbacks
 * hand off to createHolder and bindHolder, which inflate layout_item_time_title and put the bean's
 * time text into the holder's tvTime. Subclasses can override these two protected hooks to change
 * the layout or the binding without touching the framework callbacks.
 */
package com.wellador.org.ff.toolbox.maintainrecord.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainrecord.bean.ItemTimeBean;

public class ItemTimeTitleProvider extends me.drakeet.multitype.ItemViewBinder<ItemTimeBean, ItemTimeTitleProvider.ItemTimeHolder> {
    @Override
    protected void onBindViewHolder(@NonNull ItemTimeHolder holder, @NonNull ItemTimeBean item) {
        bindHolder(holder, item);
    }

    @NonNull
    @Override
    protected ItemTimeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected ItemTimeHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.layout_item_time_title, parent, false);
        return new ItemTimeHolder(view);
    }

    protected void bindHolder(@NonNull ItemTimeHolder holder, @NonNull ItemTimeBean item) {
        holder.tvTime.setText(item.getTime());
    }

    class ItemTimeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ItemTimeHolder(View itemView) {
            super(itemView);
            // Must finish before bindHolder reads tvTime, because this call is what fills that
            // field from the inflated view.
            ButterKnife.bind(this, itemView);
        }

    }
}
