/*
 * Lists organisation members so one can be picked, then hands the picked member back to the
 * calling screen. onCreateViewHolder inflates the row and binds its views. onBindViewHolder loads
 * the head picture, shows a name and sets a click listener that holds the bean. A tap puts the
 * bean in the result intent, sets RESULT_OK and finishes the hosting activity.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;

import me.drakeet.multitype.ItemViewBinder;

public class OrgMemberItemProvider extends ItemViewBinder<OrgUserListBean, OrgMemberItemProvider.VehicleHouder> {

    @Override
    protected VehicleHouder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected VehicleHouder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_item_sel_org_menber, parent, false);
        return new VehicleHouder(v);
    }

    @Override
    protected void onBindViewHolder(VehicleHouder holder, OrgUserListBean item) {
        bindOrgMember(holder, item);
    }

    protected void bindOrgMember(final VehicleHouder holder, final OrgUserListBean bean) {
            // A null head picture path becomes an empty string before loading, with
            // img_default_member given as the fallback drawable.
            ImageLoader.getInstance().loadImage(StringUtils.nullToEmpty(bean.getHeadPicPath()),
                    R.drawable.img_default_member,
                    holder.imgHead);
        // The phone number is shown when the name is null or empty; when both are missing,
        // nullToEmpty leaves the text empty.
        String name=bean.getName();
        if (TextUtils.isEmpty(name))
            name=bean.getPhone();
        holder.tvName.setText(StringUtils.nullToEmpty(name));
        // The row's context is cast to Activity, so this provider must sit in a list whose views
        // carry an Activity context, or a tap throws ClassCastException. The bean travels under
        // "userInfo" as a Serializable extra for the caller to read from the result intent.
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", bean);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                ((Activity) holder.constraintLayout.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity) holder.constraintLayout.getContext()).finish();
            }
        });
    }

    class VehicleHouder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.constraintLayout)
        ConstraintLayout constraintLayout;

        public VehicleHouder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
}
