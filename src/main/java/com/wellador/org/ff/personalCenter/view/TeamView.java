/*
 * View contract for TeamPresenter: one success and one error method for the team list, and the
 * same pair for the member detail string.
 */
package com.wellador.org.ff.personalCenter.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.personalCenter.bean.MyTeamBean;

import java.util.List;

public interface TeamView extends FullModule {
    void showTeamList(List<MyTeamBean> teamList);
    void showLoadError(String errorMessage);
    void showDetailError(String message);
    void showDetailLoaded(String message);
}
