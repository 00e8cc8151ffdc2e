package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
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
import com.wellador.org.ff.toolbox.maintainreminder.bean.VehicleMaintainInfoListBean;

import io.reactivex.d.j.g;

/**
 * Renders one vehicle maintenance entry per row.
 */
public class ToMaintainContentProvide extends me.drakeet.multitype.c_2<VehicleMaintainInfoListBean,ToMaintainContentProvide.MaintainContentHolder>{

    @Override
    protected MaintainContentHolder b(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.toolbox_maintain_remind_to_miantenan_recyclerview_item, parent, false);
        return new MaintainContentHolder(view);
    }

    @Override
    protected void a(MaintainContentHolder holder, MaintainContentHolder_Bean_Placeholder_Guard bean) {
        bindContent(bean, holder);
    }
}
