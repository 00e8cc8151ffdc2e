/*
 * Renders a tree list of maintenance configuration entries in two row layouts, relying on the base
 * TreeListAdapter for the visible node list (nodes) and the inflater. Each node's data is a
 * NodeTreeItem whose item type picks the layout. Type 0 rows show the node name and an optional
 * icon. Type 1 rows show one line built from the attached MaintainConfigInfo. getItemViewType and
 * getViewTypeCount must agree with these two values so that recycled views reach getNodeView
 * carrying the matching holder in their tag, and the constructor and setData pass straight to the
 * base class with the checked exceptions it declares.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.treelistview.TreeListAdapter;
import com.wellador.org.ff.common.treelistview.bean.Node;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;
import com.wellador.org.ff.toolbox.maintainreminder.bean.NodeTreeItem;

import java.util.List;

public class MaintainConfigTreeAdapter extends TreeListAdapter {

    public MaintainConfigTreeAdapter(ListView listView, Context context, List data, int expandLevel) throws IllegalArgumentException, IllegalAccessException {
        super(listView, context, data, expandLevel);
    }

    @Override
    public void setData(List list) throws IllegalArgumentException, IllegalAccessException {
        super.setData(list);
    }

    // 0: group title row, 1: maintain item row
    @Override
    public int getItemViewType(int position) {
        // The type is read from the data of the node at this position in the base class's visible
        // list, so every node's data must be a NodeTreeItem; any other type throws a
        // ClassCastException.
        NodeTreeItem item =  (NodeTreeItem) nodes.get(position).getData();
        return item.getItemtype();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemtype can return; ListView sizes its recycler from this
        // count, so a type of 2 or more would be out of range.
        return 2;
    }

    @Override
    public View getNodeView(Node node, final int position, View convertView, ViewGroup parent) {
        NodeTreeItem item =  (NodeTreeItem) node.getData();
        GroupViewHolder groupViewHolder;
        MaintainItemViewHolder maintainItemViewHolder;

        // The view type, not the node, picks the layout; a type other than 0 or 1 matches no case,
        // and the incoming convertView is returned unchanged, possibly null.
        switch (getItemViewType(position)){
            case 0:
                if (convertView == null) {
                    groupViewHolder = new GroupViewHolder();
                    convertView = inflater.inflate(R.layout.layout_item_maintain_config_title,parent,false);
                    groupViewHolder.titleView
                            = (TextView) convertView.findViewById(R.id.tv_title);
                    groupViewHolder.iconView
                            = (ImageView) convertView.findViewById(R.id.imgv_more);
                    convertView.setTag(groupViewHolder);
                } else {
                    // Reuse is safe because ListView only hands back a view of the same view type,
                    // so the tag here is a GroupViewHolder.
                    groupViewHolder = (GroupViewHolder) convertView.getTag();
                }

                groupViewHolder.titleView.setText(node.getName());
                // -1 means no icon; the image view then keeps whatever picture a recycled row
                // showed before.
                if (node.getIcon() != -1) {
                    groupViewHolder.iconView.setImageResource(node.getIcon());
                }

                break;

            case 1:
                if (convertView == null) {
                    maintainItemViewHolder = new MaintainItemViewHolder();
                    convertView = inflater.inflate(R.layout.layout_item_maintain_config_items,parent,false);
                    maintainItemViewHolder.titleView
                            = (TextView) convertView.findViewById(R.id.tv_title);
                    maintainItemViewHolder.statusView
                    = (TextView) convertView.findViewById(R.id.tv_status);
                    convertView.setTag(maintainItemViewHolder);
                } else {
                    maintainItemViewHolder = (MaintainItemViewHolder) convertView.getTag();
                }
                MaintainConfigInfo configInfo = item.getMaintainConfigInfo();
                // Each part is wrapped in a blue font tag and followed by two spaces, and
                // Html.fromHtml turns the tags into styled text. For example, 6 months, 5000 km
                // and 200 h give the item name followed by "6个月", "5000KM" and "200H", all in
                // blue.
                String title = "<font color='blue'>"+configInfo.getSysMaintainItemName()+"  "+"</font>";
                String month = "<font color='blue'>"+configInfo.getMonthInterval()+"个月  "+"</font>";
                String km = "<font color='blue'>"+configInfo.getKmInterval()+"KM  "+"</font>";
                String h = "<font color='blue'>"+configInfo.getHourInterval()+"H  "+"</font>";
                String TAO_MARKUP = title+month+km+h;
                maintainItemViewHolder.titleView.setText(Html.fromHtml(TAO_MARKUP));
                break;
        }

        return convertView;
    }

    @Override
    public void initHolder(OnNodeClickListener holder) {
        super.initHolder(holder);
    }

    class GroupViewHolder{
        TextView titleView;
        ImageView iconView;
    }

    class MaintainItemViewHolder{
        TextView titleView;
        TextView statusView;
    }
}
