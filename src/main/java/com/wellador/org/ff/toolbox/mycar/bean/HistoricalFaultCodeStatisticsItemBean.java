/*
 * The constructor sets every field at once. Only itemType and data have getters; id, parentId and
 * name are reached only through their tree list annotations.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import com.wellador.org.ff.common.treelistview.bean.TreeNodeId;
import com.wellador.org.ff.common.treelistview.bean.TreeNodeLabel;
import com.wellador.org.ff.common.treelistview.bean.TreeNodePid;

/**
 * 历史故障码统计树中的节点：模块标题或模块下的一条故障记录，data 为该节点携带的数据
 */
public class HistoricalFaultCodeStatisticsItemBean<T> {

    /**
     * Lists the two node kinds. The itemType field is a plain int, so nothing here ties a stored
     * value to this enum.
     */
    public enum ItemType {
        MODULE_TITLE,   //模块标题
        MODULE_ITEM     //模块下的故障记录
    }

    @TreeNodeId
    private String id;
    @TreeNodePid
    private String parentId;
    @TreeNodeLabel
    private String name;
    private int itemType;
    /**
     * The type parameter lets title nodes and record nodes carry different payload types.
     */
    private T data;

    public HistoricalFaultCodeStatisticsItemBean(String id, String parentId, String name, int itemType, T data) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.itemType = itemType;
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    public T getData() {
        return data;
    }
}
