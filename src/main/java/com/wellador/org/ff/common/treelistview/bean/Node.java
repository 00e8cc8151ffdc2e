package com.wellador.org.ff.common.treelistview.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a tree list: its id and parent id, its label, its level (0 for roots), whether
 * it is expanded, the expand/collapse icon (-1 for none) and the data bean it was built from.
 */
public class Node {

    private String id;
    private String pId;
    private String name;
    private int level;
    private boolean isExpand;
    /**
     * -1 means no icon.
     */
    private int icon = -1;
    private Node parent;
    private List<Node> children = new ArrayList<>();
    private Object data;

    public Node(String id, String pId, String name, Object data) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        // Based on the parent link, not on pId: a pId that matches no node still makes a root.
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** The level is counted from the root, so it is recomputed through the parents. */
    public int getLevel() {
        // Walks the parent chain on each call, e.g. a grandchild of a root is at level 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node also collapses all its children. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Expanding opens only this node, so its children reopen collapsed.
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /** A node is shown when it is a root or its parent is expanded and shown. */
    public boolean isParentExpand() {
        // Every ancestor must be expanded, not only the direct parent.
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
