/*
 * Requests the axle-and-tire listing for one vin through a service built by RetrofitClient. The
 * shared RxSchedulers composition is applied to the returned Observable.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.model;

import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.api.AxleAndTiresApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;

import io.reactivex.Observable;

public class AxleConfigApi {
	public Observable<BaseResult<AxleConfigListBean>> fetchAxleConfig(String vin) {
		return RetrofitClient.createService(AxleAndTiresApi.class)
				.listAxleAndTires(vin)
				.compose(RxSchedulers.composeSchedulers());
	}
}
