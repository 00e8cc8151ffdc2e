/*
 * Shows one row per warning string in an adapter-backed list view, building each row from a
 * warning layout. Each row's child views are looked up once and kept in a ViewHolder stored as the
 * row's tag, so recycled rows skip the lookups. A null list counts as empty.
 */
package com.wellador.org.ff.toolbox.carwarning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellador.org.ff.R;

import java.util.List;

public class CarWarningAdapter extends BaseAdapter {
    /**
     * Read on every call; a null list gives a count of zero.
     */
    List<String> warnings;
    Context context;

    public CarWarningAdapter(List<String> warnings, Context context){
        this.warnings = warnings;
        this.context = context;
    }


    @Override
    public int getCount() {
        return warnings == null? 0: warnings.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed Integer 0 rather than a string; otherwise it
        // returns the string at position.
        return warnings == null? 0: warnings.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String bean = warnings.get(position);
        CarWarningAdapter.ViewHolder holder;
        // No view to recycle, so inflate a new row with attachToRoot false and let the list attach
        // it. Then find each child once and keep them on the tag.
        if (convertView == null) {
            holder = new CarWarningAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_malfunction_warning_car, parent,false );
            holder.headImage = (ImageView)convertView.findViewById(R.id.img_head);
            holder.pnText = (TextView)convertView.findViewById(R.id.tv_pn);
            holder.warningText = (TextView)convertView.findViewById(R.id.tv_warning);
            holder.statusImage = (ImageView)convertView.findViewById(R.id.imgv_status);
            holder.contactsText = (TextView)convertView.findViewById(R.id.tv_contacts);
            holder.contactPhoneText = (TextView)convertView.findViewById(R.id.tv_contact_phone);
            holder.orgText = (TextView)convertView.findViewById(R.id.tv_org);

            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored when it was first inflated.
            holder = (CarWarningAdapter.ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * The row id is simply its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Cache of one row's child views, kept as the row's tag.
     */
    static class ViewHolder {

        ImageView headImage;
        TextView pnText;
        TextView warningText;
        ImageView statusImage;
        TextView contactsText;
        TextView contactPhoneText;
        TextView orgText;
    }
}
