/*
 * Shows one part name per list row and reports taps to a listener set from outside.
 * onCreateViewHolder inflates the row and binds its views, and onBindViewHolder sets the name and
 * a click handler for that PartBean. The handler forwards the tapped bean to the current
 * OnPartClickListener.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.divider.DividerLinearLayout;
import com.wellador.org.ff.toolbox.repair.bean.PartBean;

import me.drakeet.multitype.ItemViewBinder;

public class PartItemProvider extends ItemViewBinder<PartBean, PartItemProvider.PartViewHouder> {
    /**
     * Null until setListener is called. It is read at tap time, so a listener set after rows are
     * bound still receives their clicks, and taps with no listener set are ignored.
     */
    private OnPartClickListener listener;

    @Override
    protected PartViewHouder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected PartViewHouder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_item_sel_part_item, parent, false);
        return new PartViewHouder(v);
    }

    @Override
    protected void onBindViewHolder(PartViewHouder holder, PartBean item) {
        bindPart(holder, item);
    }

    protected void bindPart(PartViewHouder holder, final PartBean bean) {
        holder.tvNme.setText(bean.getItemName());
        // Each bind replaces the row's click handler, so a recycled row reports the bean it
        // currently shows.
        holder.dividerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPartClick(bean);
                }
            }
        });
    }

    class PartViewHouder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvNme;
        @BindView(R.id.llay_item)
        DividerLinearLayout dividerLinearLayout;

        public PartViewHouder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }

    /**
     * Passing null turns off click reporting for every row of this provider, because the handler
     * checks for null before calling.
     */
    public void setListener(OnPartClickListener listener) {
        this.listener = listener;
    }

    public interface OnPartClickListener {
        void onPartClick(PartBean bean);
    }
}
