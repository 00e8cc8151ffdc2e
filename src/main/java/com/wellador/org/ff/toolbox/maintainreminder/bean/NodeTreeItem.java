/*
 * Represents one node of a tree as a string id, parent id and label, plus an int item type and an
 * optional MaintainConfigInfo attached to the node.
 */
package com.wellador.org.ff.toolbox.maintainreminder.bean;

import com.wellador.org.ff.common.treelistview.bean.TreeNodeId;
import com.wellador.org.ff.common.treelistview.bean.TreeNodeLabel;
import com.wellador.org.ff.common.treelistview.bean.TreeNodePid;

public class NodeTreeItem {
    /**
     * These three annotations mark the id, parent id and label fields; the class itself never
     * reads them.
     */
    @TreeNodeId
    private String _id;
    @TreeNodePid
    private String parentId;
    @TreeNodeLabel
    private String name;
    private int itemtype;
    private MaintainConfigInfo maintainConfigInfo;

    /**
     * Leaves maintainConfigInfo null; attach it afterwards with setMaintainConfigInfo.
     */
    public NodeTreeItem(String id, String parentId, String name, int itemtype) {
        this._id = id;
        this.parentId = parentId;
        this.name = name;
        this.itemtype=itemtype;
    }

    /**
     * All strings and maintainConfigInfo stay null, and itemtype stays 0, until they are set.
     */
    public NodeTreeItem() {
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MaintainConfigInfo getMaintainConfigInfo() {
        return maintainConfigInfo;
    }

    public void setMaintainConfigInfo(MaintainConfigInfo maintainConfigInfo) {
        this.maintainConfigInfo = maintainConfigInfo;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
