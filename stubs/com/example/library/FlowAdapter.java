/** Stand-in for AutoFlowLayout's FlowAdapter (not served by any registry): one child view per item. */
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> items;

    public FlowAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /** Builds the child view shown for the item at position. */
    public abstract View getView(int position);
}
