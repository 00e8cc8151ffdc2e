/*
 * Binds a single hint row in a multi-type RecyclerView list: a text and an image taken from a
 * NoMaintenanceToRemindBean. Tapping the image opens a photo viewer on that same drawable.
 * onCreateViewHolder and onBindViewHolder only cast and forward to inflateHolder and bindItem,
 * which work with the concrete holder and bean types.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.maintainreminder.bean.NoMaintenanceToRemindBean;

import me.drakeet.multitype.ItemViewBinder;

public class NoMaintenanceAdapter extends ItemViewBinder {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater,parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The item must be a NoMaintenanceToRemindBean, which holds only when this binder is
        // registered for that class in the MultiTypeAdapter; otherwise the cast fails.
        bindItem((NoMaintenanceViewHolder) holder,(NoMaintenanceToRemindBean) item);
    }



    class NoMaintenanceViewHolder extends RecyclerView.ViewHolder{
        TextView hintView;
        ImageView imageView;
        public NoMaintenanceViewHolder(View itemView) {
            super(itemView);
            hintView = (TextView) itemView.findViewById(R.id.tv_hint);
            imageView = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    protected NoMaintenanceViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(R.layout.layout_miantenance_to_remin_item,parent,false);
        NoMaintenanceViewHolder holder = new NoMaintenanceViewHolder(view);
        return holder;
    }

    protected void bindItem(final NoMaintenanceViewHolder holder,final NoMaintenanceToRemindBean bean){
        holder.hintView.setText(bean.getStr());
        // The bean's drawable is a resource id, and the same id is handed to the viewer on tap.
        ImageLoader.getInstance().loadImage(bean.getDrawable(),holder.imageView, 4);
        // A new listener is set on each bind, replacing the one from the view's previous item, so
        // the preview always opens the current bean's image.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open a preview of the tapped image
                ImagePreviewHelper.openPhotoViewerByIds(holder.imageView.getContext(),0,new int[]{bean.getDrawable()},holder.imageView);
            }
        });
    }

}
