/*
 * Wraps one row of a contacts list as an int row type paired with a payload of type T. The
 * one-argument constructor leaves data null, for rows such as separators or the add-member entry
 * that carry nothing.
 */
package com.wellador.org.ff.contactperson.bean;

/**
 * 组织通讯录列表中的一行：itemType 为 ItemType 的序号，data 为该行的组织或成员
 */
public class ContactsItem<T> {

    /**
     * 行类型，序号即列表的 viewType
     */
    public enum ItemType {
        ORG_ITEM,           //组织
        ORG_MEMBER_ITEM,    //成员
        ITEM_ADD_MEMBER,    //添加成员
        ITEM_LINE           //分隔线
    }

    /**
     * Holds an ItemType ordinal, so reordering the enum shifts every value; for example, ITEM_LINE
     * is 3 only while it stays fourth.
     */
    private int itemType;
    private T data;

    public ContactsItem(int itemType) {
        this.itemType = itemType;
    }

    public ContactsItem(int itemType, T data) {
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
