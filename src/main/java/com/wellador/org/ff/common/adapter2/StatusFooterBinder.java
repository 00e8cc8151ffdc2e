/*
 * MultiType binder for FooterItem rows that shows a status line. On each bind it keeps the footer
 * TextView and calls onLoad while autoLoad is true, which is the default. Callers then report
 * progress through showLoading, showEnd or showError. These write fixed text into the TextView
 * bound most recently and do nothing before the first bind.
 */
package com.wellador.org.ff.common.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellador.org.ff.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * tips: 主要的内容是 footerText
 */
public class StatusFooterBinder extends ItemViewBinder<FooterItem, StatusFooterBinder.FooterViewHolder> {

    private boolean autoLoad = true; //是否需要自动加载数据 // 是否在binder时一直加载
    private TextView footerText; //footer 可以是文本

    @Override
    protected FooterViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_footer, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(FooterViewHolder holder, FooterItem footer) {
        // Only the latest holder's TextView is kept, so the show methods update the footer that
        // was bound last.
        footerText = holder.footerView;
        if (autoLoad) {
            onLoad();
        }
    }

    public void showLoading() {
        if (footerText == null) return;
        footerText.setText("loading...");
    }

    public void showEnd() {
        if (footerText == null) return;
        footerText.setText("-- end --");
    }


    public void setAutoLoad(boolean auto) {
        autoLoad = auto;
    }

    public void showError(final View.OnClickListener retryClick) {
        if (footerText == null) return;
        if (retryClick != null) {  //footerText的显示和点击事件都可以设置
            // With a retry listener the text invites a tap and the listener is attached. Without
            // one only the failure text is set, and a listener attached by an earlier call stays
            // on the view.
            footerText.setText("-- 失败，点击重试 --");
            footerText.setOnClickListener(retryClick);
        } else {
            footerText.setText("-- 获取失败 --");
        }
    }

    //子类重写这个方法，去主动加载数据
    public void onLoad() {
        //请求更多的操作
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView footerView;

        public FooterViewHolder(View view) {
            super(view);
            footerView = view.findViewById(R.id.footer);
        }
    }
}
