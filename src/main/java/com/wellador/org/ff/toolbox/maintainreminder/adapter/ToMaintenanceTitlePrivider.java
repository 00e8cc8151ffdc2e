/*
 * Binds a group row that shows a module name above a nested RecyclerView listing that group's
 * maintenance items. Each holder owns its own MultiTypeAdapter with a ToMaintenanceItemPrivider
 * registered for MaintainConfigInfo, so binding a MaintainConfigBean only swaps the inner list's
 * items. Item clicks travel from the inner provider through the holder's listener to the
 * TitleItemClickListener given to this provider, and the position is dropped on the way.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class ToMaintenanceTitlePrivider extends ItemViewBinder {

    class ToMaintenanceTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        MultiTypeAdapter adapter;
        ToMaintenanceItemPrivider itemPrivider;

        public ToMaintenanceTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // A fixed size lets the inner list skip re-measuring itself when only its adapter
            // contents change.
            recyclerview.setHasFixedSize(true);
            recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new MultiTypeAdapter();
            itemPrivider = new ToMaintenanceItemPrivider();
            // The inner adapter and provider are created once per holder, not once per bind, so a
            // recycled group row reuses them for the new group's items.
            adapter.register(MaintainConfigInfo.class,itemPrivider);
            recyclerview.setAdapter(adapter);

            itemPrivider.setListener(new ToMaintenanceItemPrivider.ItemClickListener() {
                @Override
                public void onItemClick(MaintainConfigInfo info, int position) {
                    // The outer provider's listener is read at click time, so if the constructor
                    // was given null, clicks do nothing.
                    if (listener != null){
                        listener.onItemSelected(info);
                    }
                }
            });
        }

        private void bindItems(List<MaintainConfigInfo> items) {
            adapter.setItems(items);
            // Redraws the whole inner list, since old and new items are not compared.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater,parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindTitle((ToMaintenanceTitleHolder) holder,(MaintainConfigBean) item);
    }

    TitleItemClickListener listener;
    public ToMaintenanceTitlePrivider(TitleItemClickListener listener){
        this.listener = listener;
    }

    protected ToMaintenanceTitleHolder inflateHolder(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(R.layout.layout_non_maintenance_reninder_title_item,parent,false);
        ToMaintenanceTitleHolder holder = new ToMaintenanceTitleHolder(view);
        return holder;
    }

    protected void bindTitle(ToMaintenanceTitleHolder holder,MaintainConfigBean bean){
        holder.tvTitle.setText(bean.getSysMaintainModuleName());
        // Runs on every bind after the title is set, so a recycled holder drops the previous
        // group's items in favour of this bean's.
        holder.bindItems(bean.getItems());
    }

    public interface TitleItemClickListener{
        void onItemSelected(MaintainConfigInfo info);
    }

}
