/*
 * Adapts a list of OrgItems to ListView rows that show a name and a check mark. The selection is
 * kept as a position. A row is drawn as selected when its item's id equals the id of the item at
 * that position, so all rows sharing that id show as selected.
 */
package com.wellador.org.ff.common.Selectorg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellador.org.ff.R;

import java.util.List;

public class OrgListAdapter extends BaseAdapter{
    List<OrgItem> items;
    public OrgListAdapter(List<OrgItem> items) {
        this.items = items;
    }

    /**
     * -1 means nothing is selected; any other value must be a valid index into items, because
     * getView looks it up.
     */
    int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    class ViewHolder {
        TextView textView;
        ImageView checkMark;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Inflates the row and caches its two child views only for new rows; recycled rows reuse
        // the holder stored in their tag.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_org_name, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.textView);
            holder.checkMark = (ImageView)view.findViewById(R.id.imageViewCheckMark);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        OrgItem item = (OrgItem) getItem(position);
        holder.textView.setText(item.getName());
        // A selected row gets disabled text and a visible check mark; other rows have enabled text
        // and the mark removed from layout.
        boolean selected = selectedPosition != -1 && items.get(selectedPosition).getId() == item.getId();
        // 选中态
        holder.textView.setEnabled(!selected);
        holder.checkMark.setVisibility(selected ? View.VISIBLE : View.GONE);
        return view;
    }
}
