/*
 * A view contract built on ViewMarker that receives either a list of FaultCodeInfo items or an
 * error message string.
 */
package com.wellador.org.ff.toolbox.faultcar.callback;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;

import java.util.List;

public interface FaultCodeView extends ViewMarker {


    //展示多个故障码
    void showFaultCodes(List<FaultCodeInfo> infos);

    //显示错误信息
    void showError(String message);

}
