/*
 * Contract for a tire pressure screen: the caller pushes one StructuredBean reading or a list of
 * them, plus tip, warning, title and button texts. It does not extend LoadingView, so progress is
 * shown through its own showProgress and hideProgress pair.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;

import java.util.List;

public interface TirePressureView extends BaseModule, NetworkView, EmptyView {

    void showTirePressure(StructuredBean bean);

    void showTirePressureList(List<StructuredBean> list);

    void showTip(String tip);

    void showWarning(String warning);

    void showTitle(String title);

    void showButtonText(String buttonText);

    void showProgress();

    void hideProgress();

}
