/*
 * View contract for WithdrawalPresenter: receives a non-empty record list or the error text;
 * showEmpty, which the presenter also calls, is inherited rather than declared here.
 */
package com.wellador.org.ff.personalCenter.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.personalCenter.bean.WithdrawalRecordBean;

import java.util.List;

public interface WithdrawalView extends FullModule {
    void showWithdrawalRecords(List<WithdrawalRecordBean> recordList);
    void showWithdrawalError(String errorMessage);
}
