/*
 * Draws one MaintainConfigBean module as a title over a nested vertical RecyclerView of its
 * MaintainConfigInfo items. Each item is rendered by InitEditMaintenceItemPrivider as an editable
 * row. Each holder builds its own MultiTypeAdapter once, in its constructor. Binding only sets the
 * title and swaps the nested list, so a recycled holder reuses its adapter and layout manager.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @desc :初始化保养平台 列表 的父项
 */

public class InitMaintenancePrivider extends me.drakeet.multitype.ItemViewBinder {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((InitMaintenanceHolder) holder, (MaintainConfigBean) item);
    }

    protected InitMaintenanceHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_init_maintence_item, parent, false);
        return new InitMaintenanceHolder(root);
    }

    /**
     * When getItems is null, the child list is emptied, so a recycled holder shows none of the
     * previous module's items.
     */
    protected void bindItem(InitMaintenanceHolder holder, MaintainConfigBean item) {
        final String sysMaintainModuleName = item.getSysMaintainModuleName();
        // TextUtils.isEmpty covers both null and "", so either shows the placeholder module name.
        String itemName = TextUtils.isEmpty(sysMaintainModuleName) ? "暂无模块名称" : sysMaintainModuleName;
        holder.tvItem.setText(itemName);
        if (item.getItems() != null) {
            holder.setItems(item.getItems());
        } else {
            holder.setItems(new ArrayList<MaintainConfigInfo>());
        }
    }

    class InitMaintenanceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        /**
         * Created once per holder and kept across rebinds; setItems only replaces its data.
         */
        MultiTypeAdapter adapter;

        public InitMaintenanceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested list's size is declared fixed, so item changes are not expected to resize
            // the RecyclerView itself.
            recyclerview.setHasFixedSize(true);
            recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new MultiTypeAdapter();
            InitEditMaintenceItemPrivider workTypePrivider = new InitEditMaintenceItemPrivider();
            // Only MaintainConfigInfo is registered, so any other object in a module's item list
            // has no binder in this adapter.
            adapter.register(MaintainConfigInfo.class, workTypePrivider);
            recyclerview.setAdapter(adapter);
        }

        /**
         * notifyDataSetChanged rebinds every nested row. Each rebind recreates the input fields of
         * InitEditMaintenceItemPrivider.
         */
        private void setItems(List<MaintainConfigInfo> itemBeans) {
            adapter.setItems(itemBeans);
            adapter.notifyDataSetChanged();
        }
    }
}
