/*
 * Reads and submits maintenance detail records through MaintenanceDetailApi. Each call builds a
 * fresh service through RetrofitClient and applies the composeSchedulers transformer to the
 * returned Observable.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenanceDetailApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;

import io.reactivex.Observable;

public class MaintenanceDetailRequest
{
    public Observable<BaseResult<MaintenanceDetailBean>> getMaintenanceDetail(String uid) {
        return RetrofitClient.createService(MaintenanceDetailApi.class)
                .getMaintenanceDetail(uid)
				 .compose(RxSchedulers.composeSchedulers());
    }


    /**
     * Sends the whole bean; the reply is typed as MaintenanceProcessChatInfo rather than as the
     * detail bean.
     */
    public Observable<BaseResult<MaintenanceProcessChatInfo>> submitMaintenanceDetail(MaintenanceDetailBean bean){
		return RetrofitClient.createService(MaintenanceDetailApi.class)
				 .submitMaintenanceDetail(bean)
				 .compose(RxSchedulers.composeSchedulers());
	}
}
