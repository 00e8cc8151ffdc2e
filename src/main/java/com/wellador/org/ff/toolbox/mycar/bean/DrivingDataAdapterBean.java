/*
 * One row of the driving data tree list. The tree list annotations mark id, parentId and name as
 * the node's id, parent and label. itemType gives the row's kind, and data carries its payload as
 * a plain Object. id and parentId have setters but no getters here.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import com.wellador.org.ff.common.treelistview.bean.TreeNodeId;
import com.wellador.org.ff.common.treelistview.bean.TreeNodeLabel;
import com.wellador.org.ff.common.treelistview.bean.TreeNodePid;

/**
 * 行车数据列表中的一行：分类或分类下的信号
 */
public class DrivingDataAdapterBean {
    @TreeNodeId
    private String id;
    @TreeNodePid
    private String parentId;
    @TreeNodeLabel
    private String name;
    /**
     * itemType is a plain int and defaults to 0; this class defines no set of allowed values.
     */
    private int itemType;
    /**
     * data is untyped, so its real class is whatever the writer stored.
     */
    private Object data;

    public void setId(String id) {
        this.id = id;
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
