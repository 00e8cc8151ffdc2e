package com.wellador.org.ff.contactperson.view;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.contactperson.bean.ContactsItem;

import java.util.List;

/**
 * 添加数据回调接口
 */
public interface ContactsView extends ViewMarker {

    /**
     * 添加数据
     */
    void showContacts(List<ContactsItem> contactsItemList);

    /**
     * 出错提示
     */
    void showLoadError(String msg);


}
