/*
 * Callbacks a view implements to receive a business card or a card error message.
 */
package com.wellador.org.ff.contactperson.view;

import com.wellador.org.ff.contactperson.bean.BusinessCardBean;

public interface BusinessCardView{
    void showBusinessCard(BusinessCardBean businessCardBean);  //添加数据
    void showCardError(String msg);  //出错提示
}
