/*
 * Presents a list of Baidu POI entries as rows showing each place's name and address. It reads the
 * caller's list directly rather than copying it, so the owner changes that list and then calls
 * notifyDataSetChanged to refresh. Each row inflates its layout once and caches its child views in
 * a holder stored as the view's tag.
 */
package com.wellador.org.ff.common.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.wellador.org.ff.R;

import java.util.List;

public class PlaceAdapter extends BaseAdapter {
    /**
     * Owned and mutated by the caller; `getCount` and `getView` read it live, so changes show only
     * after notifyDataSetChanged.
     */
    List<PoiInfo> places;
    LayoutInflater inflater;
    int selectedPosition;

    public PlaceAdapter(LayoutInflater inflater, List<PoiInfo> places) {
        this.places = places;
        this.inflater = inflater;
        this.selectedPosition = -1;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookups happen only for a new row; recycled rows reuse the holder
        // saved in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_item_place_choose, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_place);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.img_placeSelected);
            holder.nameText.setText(places.get(position).name);
            holder.addressText.setText(places.get(position).address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rebinding on every call is required because a recycled row still shows the data of the
        // position it last displayed.
        holder.nameText.setText(places.get(position).name);
        holder.addressText.setText(places.get(position).address);
        // Every row's icon background is reset to transparent, including recycled rows.
        holder.selectedIcon.setBackgroundResource(R.color.transparent);
        return convertView;
    }

    private class ViewHolder {
        TextView nameText;
        TextView addressText;
        ImageView selectedIcon;
    }
}
