/*
 * Draws one MaintainConfigBean module in a MultiType list as a CollapseMaintainReminderView. The
 * view gets the module name as its title, then the module's MaintainConfigInfo items together with
 * the module bean itself. The item-click listener supplied at construction is passed down to that
 * view, so maintenance-item clicks inside the collapsible view reach the same listener used by
 * AllMaintenanceItemPrivider.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;
import com.wellador.org.ff.toolbox.maintainreminder.view.CollapseMaintainReminderView;

import java.util.List;

public class AllMaintenanceTitlePrivider extends me.drakeet.multitype.ItemViewBinder {

    /**
     * Fixed at construction and may be null, in which case no click listener is handed to the
     * view.
     */
    AllMaintenanceItemPrivider.ItemClickListener itemListener;

    public AllMaintenanceTitlePrivider(AllMaintenanceItemPrivider.ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createHolder(layoutInflater, viewGroup);
    }

    protected ToMaintenanceTitleHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_maintain_reminder_all_item, parent, false);
        return new ToMaintenanceTitleHolder(root);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Raw ItemViewBinder hands over an Object, so this binder must only be registered for
        // MaintainConfigBean.
        bindTitle((ToMaintenanceTitleHolder) holder, (MaintainConfigBean) item);
    }

    protected void bindTitle(ToMaintenanceTitleHolder holder, MaintainConfigBean item) {
        holder.llayCollapsMaintainReninder.setTitle(item.getSysMaintainModuleName());
        List<MaintainConfigInfo> items = item.getItems();
        // The item list is passed as returned, with no null check here, and the parent bean goes
        // along with it.
        holder.llayCollapsMaintainReninder.showItems(items, item);
        //保养项按钮事件监听
        if (itemListener != null) {
            holder.llayCollapsMaintainReninder.setItemsOnClick(itemListener);
        }
    }

    class ToMaintenanceTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llay_collaps_maintain_reninder)
        CollapseMaintainReminderView llayCollapsMaintainReninder;

        public ToMaintenanceTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
