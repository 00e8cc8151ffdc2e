/*
 * Retrofit interface that posts vehicle ids and receives fault codes; Retrofit sends each list
 * element as its own vehicleIds field, so two ids make two fields.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeData;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface FaultCodeApi {
    @FormUrlEncoded
    @POST("/api/vehicleGateway/fault")
    Observable<BaseResult<List<FaultCodeData>>> loadFaultCodes(@Field("vehicleIds") List<String> vehicleIds);
}
