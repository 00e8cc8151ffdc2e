/*
 * Supplies rows for OrgBean items. It inflates the organization item layout into an
 * OrgItemViewHolder, whose four view fields ButterKnife fills, and on each bind it attaches click
 * listeners to the row container and the group-chat icon. The overrides b and a only forward to
 * inflateHolder and bindOrg, so a subclass can change either step without touching the overrides.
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
import com.wellador.org.ff.experience.main.bean.OrgBean;

import me.drakeet.multitype.c_2;

public class ContactOrgProvider extends c_2<OrgBean, ContactOrgProvider.OrgItemViewHolder> {


    @Override
    protected OrgItemViewHolder b(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return inflateHolder(layoutInflater, viewGroup);
    }

    protected OrgItemViewHolder inflateHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the
        // RecyclerView adds the view itself later.
        View status = layoutInflater.inflate(R.layout.copy_layout_item_my_organizatione_item_org, viewGroup, false);
        return new OrgItemViewHolder(status);
    }

    @Override
    protected void a(OrgItemViewHolder holder, OrgBean item) {
        bindOrg(holder, item);
    }

    protected void bindOrg(final OrgItemViewHolder holder, OrgBean statusBo) {


        // Listeners are set again on every bind, replacing any left on a reused holder.
        holder.llay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.imgGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Fields stay package-private so the generated binding class can assign them. The class is
     * inner and non-static, so each holder keeps a reference to its provider.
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
