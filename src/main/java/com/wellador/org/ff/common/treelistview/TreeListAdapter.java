/*
 * Builds the full node list and the visible list through TreeHelper, both on construction and on
 * setData. It takes over the ListView's item click listener. A click first toggles the node and
 * rebuilds the visible list, then tells the node click listener. A subclass makes each row view,
 * and getView then indents it by the node's depth.
 */
package com.wellador.org.ff.common.treelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.wellador.org.ff.common.treelistview.bean.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for a tree: a click on a node with children expands or collapses it, then
 * the node click listener is told. Subclasses draw the rows in getNodeView.
 */
public abstract class TreeListAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /** The nodes shown now. */
    protected List<Node> nodes = new ArrayList<>();
    /** Every node, in display order. */
    protected List<Node> allNodes = new ArrayList<>();
    /**
     * Kept so setData can rebuild with the same expansion, which resets any expansion the user
     * changed.
     */
    private final int defaultExpandLevel;
    private OnNodeClickListener onNodeClickListener;

    public TreeListAdapter(ListView listView, Context context, List data, int defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.defaultExpandLevel = defaultExpandLevel;
        allNodes = TreeHelper.getSortedNodes(data, defaultExpandLevel);
        nodes = TreeHelper.filterVisibleNodes(allNodes);
        // This replaces any item click listener already on the list, and one set later would
        // replace this one.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position);
                if (onNodeClickListener != null) {
                    // The node is fetched after the toggle. Toggling changes only the node's own
                    // descendants, which come after it, so the same position still points to the
                    // clicked node.
                    onNodeClickListener.onNodeClick(nodes.get(position), position);
                }
            }
        });
    }

    /** Rebuilds the tree from new beans. */
    public void setData(List list) throws IllegalArgumentException, IllegalAccessException {
        // New nodes are built, so earlier expand states are lost.
        allNodes = TreeHelper.getSortedNodes(list, defaultExpandLevel);
        nodes = TreeHelper.filterVisibleNodes(allNodes);
        notifyDataSetChanged();
    }

    public void initHolder(OnNodeClickListener listener) {
        this.onNodeClickListener = listener;
    }

    public void expandOrCollapse(int position) {
        Node node = nodes.get(position);
        if (node != null && !node.isLeaf()) {
            // Collapsing also closes all descendants, so reopening the node shows only its direct
            // children.
            node.setExpand(!node.isExpand());
            nodes = TreeHelper.filterVisibleNodes(allNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they change whenever nodes open or close.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = nodes.get(position);
        convertView = getNodeView(node, position, convertView, parent);
        // Children are indented by their level.
        convertView.setPadding(node.getLevel() * 30, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
        return convertView;
    }

    public abstract View getNodeView(Node node, int position, View convertView, ViewGroup parent);

    public interface OnNodeClickListener {
        void onNodeClick(Node node, int position);
    }
}
