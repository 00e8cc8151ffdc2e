/*
 * MultiType binder for LoadMoreItem rows. It inflates the footer layout and keeps the footer
 * TextView from the latest bind. On each bind it calls the onBound hook while hasMore is set. show
 * sets that flag and makes the kept view visible.
 */
package com.wellador.org.ff.common.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellador.org.ff.R;

import me.drakeet.multitype.ItemViewBinder;

public class LoadMoreBinder extends ItemViewBinder<LoadMoreItem, LoadMoreBinder.LoadMoreViewHolder> {

    boolean hasMore; //是否需要自动加载数据 // 是否在binder时一直加载
    private TextView loadMoreView; //footer 可以是文本

    @Override
    protected LoadMoreViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_footer, parent, false);
        return new LoadMoreViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(LoadMoreViewHolder holder, LoadMoreItem loadMore) {
        // Only the view of the holder bound most recently is kept, so show acts on that one.
        // Before any bind it is null, and show only sets the flag.
        loadMoreView = holder.footerView;
        if (hasMore) {
            onBound();
        }
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void show() {
        setHasMore(true);
        if (loadMoreView != null) {
            loadMoreView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has no body here, so a bind with hasMore set does nothing unless a subclass overrides this.
     */
    public void onBound() {
        //请求更多的操作
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        TextView footerView;

        public LoadMoreViewHolder(View view) {
            super(view);
            footerView = view.findViewById(R.id.footer);
        }
    }
}
