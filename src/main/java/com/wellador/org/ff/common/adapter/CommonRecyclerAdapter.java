/*
 * Creates every row from the one layout id and passes each bound row, with its item and position,
 * to the subclass's convert. The list is kept by reference, so the caller's later changes show
 * after a notify call.
 */
package com.wellador.org.ff.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter for lists whose rows all use one layout; the row is filled in convert.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context context;
    private final int layoutId;
    /**
     * May be null, and then the count is 0.
     */
    private List<T> data;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);

    /**
     * Shows the given list in place of the current one.
     */
    public void setData(List<T> data) {
        // The list is kept as given, not copied.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row the parent's layout parameters.
        // RecyclerView then adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound.
        return data == null ? 0 : data.size();
    }
}
