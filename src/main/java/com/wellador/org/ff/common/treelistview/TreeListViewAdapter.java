package com.wellador.org.ff.common.treelistview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.wellador.org.ff.common.treelistview.bean.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a tree of beans of type T. Subclasses give each row its view type and
 * bind it; toggleExpand opens or closes a node.
 */
public abstract class TreeListViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    /** The nodes shown now. */
    protected List<Node> nodes = new ArrayList<>();
    /** Every node, in display order. */
    protected List<Node> allNodes = new ArrayList<>();
    private final int defaultExpandLevel;

    public TreeListViewAdapter(Context context, List<T> datas, int defaultExpandLevel) throws IllegalAccessException {
        this.context = context;
        this.defaultExpandLevel = defaultExpandLevel;
        // restoreExpanded is not called here: subclass fields are not set yet.
        allNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        nodes = TreeHelper.filterVisibleNodes(allNodes);
    }

    /** Rebuilds the tree from new beans, keeping what restoreExpanded brings back. */
    public void refreshData(List<T> datas) throws IllegalAccessException {
        allNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        // Must run before filtering so the shown rows reflect the restored state.
        restoreExpanded(allNodes);
        nodes = TreeHelper.filterVisibleNodes(allNodes);
        notifyDataSetChanged();
    }

    /** Hook to bring back earlier expansion state on freshly built nodes; does nothing here. */
    public void restoreExpanded(List<Node> nodes) {
    }

    public void toggleExpand(int position) {
        // Same toggle as in TreeListAdapter: leaves are ignored, the visible list is rebuilt and
        // every row redrawn.
        Node node = nodes.get(position);
        if (node != null && !node.isLeaf()) {
            node.setExpand(!node.isExpand());
            nodes = TreeHelper.filterVisibleNodes(allNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Subclasses get the node too, so the type may depend on its level or whether it has
        // children.
        return getItemType(position, nodes.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(holder, position, nodes.get(position));
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    public abstract int getItemType(int position, Node node);

    protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, Node node);
}
