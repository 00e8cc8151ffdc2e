/*
 * Lists user check configurations as collapsible rows in a RecyclerView and tracks one selected
 * configuration. Each row's CollapseView shows the config name, its category items and a selection
 * image; tapping that image stores the config's id and name and redraws all rows, so only the row
 * whose id equals the stored id shows as checked. Fold state is written back into each bean, so a
 * rebind after scrolling restores it. Callers read the choice through getSelectedId and
 * getSelectedName.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.mycar.CollapseView;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckUserConfigBean;

import java.util.ArrayList;
import java.util.List;

public class UserConfigAdapter extends RecyclerView.Adapter {
    private List<ListRoutineCheckUserConfigBean> configs;
    /**
     * Compared with each config id on bind and may be null; TextUtils.equals treats two nulls as
     * equal, so a null selectedId marks a config whose id is also null.
     */
    private String selectedId;
    /**
     * Set only by a tap, so it stays null even when a selectedId was passed to the constructor,
     * until the user taps a row.
     */
    private String selectedName;
    private Context context;

    /**
     * Selection is kept across the swap, so selectedId can name a config absent from the new list,
     * and then no row shows as checked.
     */
    public void setConfigs(List<ListRoutineCheckUserConfigBean> configs) {
        this.configs = configs;
        notifyDataSetChanged();
    }

    public UserConfigAdapter(Context context, List<ListRoutineCheckUserConfigBean> configs, String selectedId) {
        this.context = context;
        this.configs = configs;
        this.selectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public UserConfigHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_collapseview_item, parent, false);
        return new UserConfigHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((UserConfigHolder) holder, position);
    }

    public void bindHolder(UserConfigHolder holder, int position) {
        final ListRoutineCheckUserConfigBean config = configs.get(position);
        holder.collapseView.setContext(StringUtils.nullToEmpty(config.getUserConfigName()));
        // Restores the fold state saved in the bean rather than keeping the recycled view's state.
        holder.collapseView.setContentVisibility(config.isFolding());
        // Captures this row's bean, so a user's fold change is stored where the next bind of that
        // bean reads it.
        holder.collapseView.setUnfoldingAndFoldingOnClickListener(new CollapseView.FoldingListener() {
            @Override
            public void onFoldingChanged(boolean folding) {
                config.setFolding(folding);
            }
        });
        if (TextUtils.equals(config.getUserConfigId(), selectedId)) {
            holder.collapseView.setImgSel(R.drawable.icon_choice_checked);
        } else {
            holder.collapseView.setImgSel(R.drawable.icon_choice_unchecked);
        }
        holder.collapseView.setImgSelOnClickListener(new CollapseView.ImgSelClickListener() {
            @Override
            public void onImgSelClick() {
                // Id and name are taken from the same bean, so the two getters stay consistent
                // after a tap.
                selectedId = config.getUserConfigId();
                selectedName = config.getUserConfigName();
                // A full refresh redraws both the newly checked row and the one that was checked,
                // whose position is not tracked.
                UserConfigAdapter.this.notifyDataSetChanged();
            }
        });
        // A null category list clears the recycled row's earlier contents.
        if (config.getCategoryList() != null) {
            holder.collapseView.setContentItems(config.getCategoryList());
        } else {
            holder.collapseView.setContentItems(new ArrayList<>());
        }

    }

    /**
     * Returns the constructor value until the user taps a selection image.
     */
    public String getSelectedId() {
        return selectedId;
    }

    public String getSelectedName() {
        return selectedName;
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }

    class UserConfigHolder extends RecyclerView.ViewHolder {
        public CollapseView collapseView;

        public UserConfigHolder(View itemView) {
            super(itemView);
            collapseView = (CollapseView) itemView.findViewById(R.id.collapseview);
        }
    }
}
