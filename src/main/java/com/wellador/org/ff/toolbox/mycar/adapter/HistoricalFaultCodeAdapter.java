/*
 * Renders historical fault-code statistics as an expandable tree in a ListView, with
 * TreeListAdapter handling the node list, expansion and click wiring. Every node's data is a
 * HistoricalFaultCodeStatisticsItemBean whose item type selects one of two row layouts: type 0 is
 * a title row with a name and optional icon, type 1 is a fault row with the error string and how
 * many times it was recorded. getItemViewType reads that type, and getNodeView uses the same type
 * both to pick the layout and to know which holder class a recycled view's tag holds.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.treelistview.TreeListAdapter;
import com.wellador.org.ff.common.treelistview.bean.Node;
import com.wellador.org.ff.toolbox.mycar.bean.HistoricalFaultCodeStatisticsItemBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleFaultRecord;

import java.util.List;

/**
 * 历史故障码适配器
 *
 */
public class HistoricalFaultCodeAdapter extends TreeListAdapter {


    /**
     * @param treeList    需要展示的listview
     * @param context     上下文
     * @param nodeBeen    数据
     * @param defExpandLv 默认展开层级
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public HistoricalFaultCodeAdapter(ListView treeList, Context context, List nodeBeen, int defExpandLv) throws IllegalArgumentException, IllegalAccessException {
        super(treeList, context, nodeBeen, defExpandLv);
    }


    @Override
    public void setData(List n) throws IllegalArgumentException, IllegalAccessException {
        super.setData(n);
    }

    @Override
    public View getNodeView(Node node, int position, View convertView, ViewGroup parent) {

        // This cast runs for every node before the switch, so title nodes must also wrap a
        // VehicleFaultRecord or null; title rows never dereference it.
        VehicleFaultRecord vehicleFaultRecord = (VehicleFaultRecord) ((HistoricalFaultCodeStatisticsItemBean) node.getData()).getData();
        // An item type other than 0 or 1 matches no case, and convertView is returned as passed
        // in.
        switch (getItemViewType(position)) {
            case 0:
                FaultTitleHolder holder;
                // A null convertView means a new row: inflate, find the views once and keep them
                // in the tag. Otherwise the tag's holder is reused, and its class matches because
                // ListView recycles views by the type getItemViewType reports.
                if (convertView == null) {
                    holder = new FaultTitleHolder();
                    convertView = inflater.inflate(R.layout.layout_item_historical_fault_code_title, parent, false);
                    holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.icon = (ImageView) convertView.findViewById(R.id.imgv_more);
                    convertView.setTag(holder);
                } else {
                    holder = (FaultTitleHolder) convertView.getTag();
                }
                holder.titleText.setText(StringUtils.nullToEmpty(node.getName()));
                // -1 marks a node without an icon, and the image view is then left as it is.
                if (node.getIcon() != -1) {
                    holder.icon.setImageResource(node.getIcon());
                }

                break;
            case 1:
                FaultItemHolder itemHolder;
                if (convertView == null) {
                    itemHolder = new FaultItemHolder();
                    convertView = inflater.inflate(R.layout.layout_item_historical_fault_code_items, parent, false);
                    itemHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                    itemHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
                    convertView.setTag(itemHolder);
                } else {
                    itemHolder = (FaultItemHolder) convertView.getTag();
                }
                // A null error string shows as empty text after the fault code label.
                itemHolder.titleView.setText("故障码   " + StringUtils.nullToEmpty(vehicleFaultRecord.getErrorStr()));
                // The record count is converted with toStringSafe and followed by a count unit.
                itemHolder.statusView.setText(StringUtils.toStringSafe(vehicleFaultRecord.getRecordNum()) + " 次");

                break;
        }


        return convertView;
    }

    @Override
    public void initHolder(OnNodeClickListener onTreeNodeListener) {
        super.initHolder(onTreeNodeListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same position as getNodeView on the base class's nodes list, so the value must
        // lie from 0 to getViewTypeCount() - 1, as ListView requires for view types.
        return ((HistoricalFaultCodeStatisticsItemBean) nodes.get(position).getData()).getItemType();
    }

    @Override
    public int getViewTypeCount() {
        // Must match the cases in getNodeView; adding a row type means raising this as well.
        return 2;
    }


    /**
     * Tag holder for type 0 title rows.
     */
    class FaultTitleHolder {
        TextView titleText;
        ImageView icon;
    }

    /**
     * Tag holder for type 1 fault rows.
     */
    class FaultItemHolder {
        TextView titleView;
        TextView statusView;
    }
}
