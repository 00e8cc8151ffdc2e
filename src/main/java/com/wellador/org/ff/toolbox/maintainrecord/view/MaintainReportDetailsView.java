/*
 * Contract for a screen that is handed one MaintainReportDetailsInfo to display, on top of what
 * FullModule requires.
 */
package com.wellador.org.ff.toolbox.maintainrecord.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainReportDetailsInfo;

public interface MaintainReportDetailsView extends FullModule {

    void showReportDetails(MaintainReportDetailsInfo detailsInfo);


}
