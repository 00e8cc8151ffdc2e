/*
 * View contract for ReturnsPresenter: receives the loaded detail list, or the error text on
 * failure.
 */
package com.wellador.org.ff.personalCenter.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.personalCenter.bean.ReturnsDetailedBean;

import java.util.List;

public interface ReturnsView extends FullModule {
    void showReturnsDetail(List<ReturnsDetailedBean> detailList);
    void showReturnsError(String errorMessage);
}
