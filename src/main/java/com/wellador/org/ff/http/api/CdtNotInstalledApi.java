/*
 * Retrofit interface that posts an orgId form field and receives the CDT items from the
 * not-installed list endpoint as CDTbean objects.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.CDTbean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface CdtNotInstalledApi {
    @FormUrlEncoded
    @POST("/api/cdtGateway/loadCDTListNotInstalled")
    Observable<BaseResult<List<CDTbean>>> loadCdtListNotInstalled(@Field("orgId") String orgId);
}
