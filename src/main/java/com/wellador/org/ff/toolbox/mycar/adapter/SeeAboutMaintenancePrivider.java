/*
 * Renders one maintenance module as a titled block holding its own nested list of items. Each
 * holder builds its RecyclerView, vertical LinearLayoutManager and MultiTypeAdapter once, in its
 * constructor, and registers SeeAbotMaintenceItemPrivider2 to draw SeeMaintenanModuleItemBean
 * rows. onBindViewHolder then only sets the module title, or a placeholder when it is empty, and
 * swaps the module's item list into that adapter.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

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
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintenanModuleBean;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintenanModuleItemBean;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SeeAboutMaintenancePrivider extends me.drakeet.multitype.ItemViewBinder<SeeMaintenanModuleBean, SeeAboutMaintenancePrivider.SeeAboutMaintenanceHolder> {

    @Override
    protected SeeAboutMaintenanceHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.layout_see_about_maintence_plan_item, parent, false);
        return new SeeAboutMaintenanceHolder(root);
    }

    @Override
    protected void onBindViewHolder(SeeAboutMaintenanceHolder holder, SeeMaintenanModuleBean data) {
        String sysMaintainModuleName = data.getSysMaintainModuleName();
        sysMaintainModuleName = TextUtils.isEmpty(sysMaintainModuleName) ?"暂无模块名称"
                : sysMaintainModuleName;
        holder.tvItem.setText(sysMaintainModuleName);
        // The nested adapter belongs to the holder, so rebinding a recycled block reuses it and
        // only swaps in the new module's items.
        holder.setItems(data.getItemList());
    }

    class SeeAboutMaintenanceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item) TextView tvItem;
        @BindView(R.id.recyclerview) RecyclerView recyclerview;

        MultiTypeAdapter adapter;

        public SeeAboutMaintenanceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setHasFixedSize declares that item changes do not alter the RecyclerView's own size,
            // which lets it skip a relayout of the parent.
            recyclerview.setHasFixedSize(true);
            recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new MultiTypeAdapter();
            // Only SeeMaintenanModuleItemBean is registered, so getItemList must hold items of
            // that type.
            adapter.register(SeeMaintenanModuleItemBean.class, new SeeAbotMaintenceItemPrivider2());
            recyclerview.setAdapter(adapter);
        }

        /**
         * Replaces the nested list and refreshes every row, since the new module's items can
         * differ in count and content from the previous one's.
         */
        private void setItems(List<SeeMaintenanModuleItemBean> items) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
