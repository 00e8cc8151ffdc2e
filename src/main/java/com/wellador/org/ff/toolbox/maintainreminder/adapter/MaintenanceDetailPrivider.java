/*
 * Shows one maintenance module per row. The binder inflates a row holding a title and a nested
 * vertical list. Each bind puts the module name into the title and hands the module's item list to
 * that row's inner adapter. Each holder builds its inner adapter only once, when it is created,
 * with one binder for the items, so recycling a row only swaps the data.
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
import com.wellador.org.ff.toolbox.mycar.adapter.SeeAbotMaintenceItemPrivider;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MaintenanceDetailPrivider extends me.drakeet.multitype.ItemViewBinder<MaintainConfigBean, MaintenanceDetailPrivider.InitMaintenanceHolder>{

    @Override
    protected InitMaintenanceHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_init_maintence_item, parent, false);
        return new InitMaintenanceHolder(view);
    }

    @Override
    protected void onBindViewHolder(InitMaintenanceHolder holder, MaintainConfigBean bean) {
        String name = bean.getSysMaintainModuleName();
        // A null or empty module name is replaced with placeholder text so the title is never
        // blank.
        name = TextUtils.isEmpty(name) ? "暂无模块名称" : name;
        holder.tvItem.setText(name);
        holder.setItems(bean.getItems());
    }

    class InitMaintenanceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        MultiTypeAdapter adapter;
        public InitMaintenanceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            recyclerview.setHasFixedSize(true);
            recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new MultiTypeAdapter();
            // The inner adapter has a binder only for MaintainConfigInfo, so every element of the
            // module's item list must be of that type.
            adapter.register(MaintainConfigInfo.class,new SeeAbotMaintenceItemPrivider());
            recyclerview.setAdapter(adapter);
        }

        private void setItems(List<MaintainConfigInfo> items){
            // Replacing the list does not redraw the inner list by itself. The full refresh makes
            // a recycled row show the new module's items instead of the previous ones.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
