/*
 * Retrofit interface posting map entries as form fields to the running account endpoint; Object
 * values go out in string form, and items decode as MaintainRecordlistBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainRecordlistBean;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface RunningAccountApi {
    @FormUrlEncoded
    @POST("/api/vehicleGateway/runningAccount")
    Observable<BaseResult<List<MaintainRecordlistBean>>>loadRunningAccount(@FieldMap Map<String,Object> map);
}
