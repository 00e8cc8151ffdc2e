/*
 * Builds a title TextView and a RecyclerView in code, without a layout file. The list uses a
 * MultiTypeAdapter whose only registered item class is MaintainConfigInfo. Those items are drawn
 * by a single AllMaintenanceItemPrivider, which also holds the item click listener.
 */
package com.wellador.org.ff.toolbox.maintainreminder.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.AllMaintenanceItemPrivider;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One maintenance module: its title, and below it the module's items; tapping the title folds the
 * items away or shows them again.
 */
public class CollapseMaintainReminderView extends LinearLayout {

    private TextView tvTitle;
    private RecyclerView rvItems;
    private MultiTypeAdapter adapter;
    private AllMaintenanceItemPrivider itemPrivider;

    public CollapseMaintainReminderView(Context context) {
        this(context, null);
    }

    public CollapseMaintainReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 10dp converted to pixels for the current screen density and used on all four sides of
        // the title.
        int padding = DensityUtils.dp2px(context, 10.0F);
        tvTitle = new TextView(context);
        tvTitle.setPadding(padding, padding, padding, padding);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so a folded list takes no height. Any state other
                // than VISIBLE, INVISIBLE included, counts as folded, and the tap shows the list.
                rvItems.setVisibility(rvItems.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        rvItems = new RecyclerView(context);
        rvItems.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, this WRAP_CONTENT list leaves scrolling to an enclosing
        // scrolling parent.
        rvItems.setNestedScrollingEnabled(false);
        adapter = new MultiTypeAdapter();
        // The provider is kept in a field so that setItemsOnClick reaches the same instance the
        // adapter draws with.
        itemPrivider = new AllMaintenanceItemPrivider(context);
        // Only MaintainConfigInfo is registered, so every element passed to showItems must be of
        // that class.
        adapter.register(MaintainConfigInfo.class, itemPrivider);
        rvItems.setAdapter(adapter);
        addView(rvItems, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Shows the items of the given module, replacing the previous module's items.
     */
    public void showItems(List<MaintainConfigInfo> items, MaintainConfigBean module) {
        adapter.setItems(items);
        // setItems only swaps the list, so this call is what makes every row rebind; without it
        // the old rows stay on screen.
        adapter.notifyDataSetChanged();
    }

    public void setItemsOnClick(AllMaintenanceItemPrivider.ItemClickListener listener) {
        // All rows share one provider, so this listener applies to every row, including rows bound
        // after this call.
        itemPrivider.setListener(listener);
    }
}
