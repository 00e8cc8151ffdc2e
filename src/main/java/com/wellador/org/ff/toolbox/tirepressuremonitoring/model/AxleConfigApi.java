package com.wellador.org.ff.toolbox.tirepressuremonitoring.model;

import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.api.AxleAndTiresApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;

import io.reactivex.g_2;

public class AxleConfigApi {
	/**
	 * Same request as TirePressureApi.fetchAxleConfig: lists axle configuration for a VIN on the
	 * shared schedulers.
	 */
	public g_2<BaseResult<AxleConfigListBean>> fetchAxleConfig(String vin) {
		return RetrofitClient.createService(AxleAndTiresApi.class)
				.listAxleAndTires(vin)
				.a(RxSchedulers.composeSchedulers());
	}
}
