/*
 * Extends FullModule with two callbacks: one receives a list of SingleFaultCodeListBean rows, and
 * the other receives a single FaultCodeDetail object.
 */
package com.wellador.org.ff.toolbox.faultcar.callback;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.wellador.org.ff.toolbox.faultcar.bean.SingleFaultCodeListBean;

import java.util.List;

public interface SingleFaultCodeView extends FullModule {

    void showSingleFaultCodes(List<SingleFaultCodeListBean> beans);

    void showFaultCodeDetail(FaultCodeDetail faultCodeDetail);

}
