/*
 * Supplies rows for MemberBean items, reusing the organization item layout and the same four view
 * ids as ContactOrgProvider. The b override inflates through inflateHolder, and the a override
 * binds through bindMember, which only attaches a click listener to the group-chat icon.
 * ButterKnife fills the holder's fields when the holder is built.
 */
package com.wellador.org.ff.experience.main.adapter;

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
import com.wellador.org.ff.experience.main.bean.MemberBean;

import me.drakeet.multitype.c_2;

public class MemberItemProvider extends c_2<MemberBean, MemberItemProvider.OrgItemViewHolder> {

    @Override
    protected OrgItemViewHolder b(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return inflateHolder(layoutInflater, viewGroup);
    }

    protected OrgItemViewHolder inflateHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is passed only for layout parameters; with attachToRoot false, adding the
        // view is left to the RecyclerView.
        View status = layoutInflater.inflate(R.layout.copy_layout_item_my_organizatione_item_org, viewGroup, false);
        return new OrgItemViewHolder(status);
    }

    @Override
    protected void a(OrgItemViewHolder holder, MemberBean item) {
        bindMember(holder, item);
    }

    protected void bindMember(final OrgItemViewHolder holder, MemberBean statusBo) {
        holder.imgGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Fields are package-private for the generated binding. The class is inner and non-static, so
     * each holder keeps a reference to its provider.
     */
    class OrgItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_org_name)
        TextView tvOrgName;

        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.img_group_chat)
        ImageView imgGroupChat;

        @BindView(R.id.llay_item)
        LinearLayout llay;

        public OrgItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
