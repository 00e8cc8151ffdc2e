/*
 * Groups four axle and tire requests, each built from its own service interface through
 * RetrofitClient and passed through the shared RxSchedulers composition. fetchAxleConfig makes the
 * same vin-based listing call as AxleConfigApi. The others take a string map of request parameters
 * and return either a single axle structure or a plain string result.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.model;

import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.api.AxleAndTiresApi;
import com.wellador.org.ff.http.api.AxleAndTiresApi2;
import com.wellador.org.ff.http.api.AxleAndTiresDeleteApi;
import com.wellador.org.ff.http.api.SensorToTireApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;

import io.reactivex.Observable;

import java.util.Map;

public class TirePressureApi {
	public Observable<BaseResult<AxleConfigListBean>> fetchAxleConfig(String vin) {
		return RetrofitClient.createService(AxleAndTiresApi.class)
				.listAxleAndTires(vin)
				.compose(RxSchedulers.composeSchedulers());
	}

	/**
	 * Forwards params unchanged to getAxleAndTires and returns the axle structure from the
	 * response.
	 */
	public Observable<BaseResult<StructuredBean>> fetchStructuredByParams(Map<String, String> params) {
		return RetrofitClient.createService(AxleAndTiresApi2.class)
				.getAxleAndTires(params)
				.compose(RxSchedulers.composeSchedulers());
	}

	/**
	 * Despite its name, this issues the deleteAxleAndTires call with params and returns the axle
	 * structure from the response.
	 */
	public Observable<BaseResult<StructuredBean>> fetchStructuredByQuery(Map<String, String> params) {
		return RetrofitClient.createService(AxleAndTiresDeleteApi.class)
				.deleteAxleAndTires(params)
				.compose(RxSchedulers.composeSchedulers());
	}

	/**
	 * Sends params to the sensor-to-tire endpoint, whose result comes back as a string.
	 */
	public Observable<BaseResult<String>> fetchStringResult(Map<String, String> params) {
		return RetrofitClient.createService(SensorToTireApi.class)
				.sensorToTire(params)
				.compose(RxSchedulers.composeSchedulers());
	}
}
