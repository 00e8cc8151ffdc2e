/*
 * Shows a ShareItem as one cell of a MultiType list: the holder finds its icon, label and row
 * views through Butter Knife, binding fills them from the item, and a tap on the row passes the
 * view and its item to the listener given to setListener. The listener is read at tap time, so it
 * may be set or replaced after rows are bound, and taps are ignored while it is null.
 */
package com.wellador.org.ff.common.view.dialog.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Item binder for the share grid; the create and bind hooks pass the work to createHolder and
 * bindHolder.
 */
public class ShareBottomPrivider extends ItemViewBinder<ShareItem, ShareBottomPrivider.ShareBottomHolder> {

    private OnItemClickListener listener;

    @Override
    protected ShareBottomHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return createHolder(layoutInflater, parent);
    }

    @Override
    protected void onBindViewHolder(ShareBottomHolder holder, ShareItem item) {
        bindHolder(holder, item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ShareBottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_my_team_header)
        ImageView imgMyTeamHeader;
        @BindView(R.id.tv_my_team_recommend)
        TextView tvMyTeamRecommend;
        @BindView(R.id.llay_share_bottom_item)
        LinearLayout llayShareBottomItem;

        public ShareBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected ShareBottomHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent only
        // supplies the layout params.
        final View root = inflater.inflate(R.layout.rv_share_bottom_dialog_layout, parent, false);
        return new ShareBottomHolder(root);
    }

    protected void bindHolder(ShareBottomHolder holder, final ShareItem item) {
        holder.imgMyTeamHeader.setImageResource(item.getIconRes());
        holder.tvMyTeamRecommend.setText(item.getText());
        // Each bind replaces the row's click listener, so a recycled holder reports the item it
        // currently shows.
        holder.llayShareBottomItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ShareItem model);
    }
}
