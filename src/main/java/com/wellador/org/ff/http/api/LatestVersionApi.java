/*
 * Declares a Retrofit call that posts a package name as the form field packName and returns the
 * server's AppVersion for it.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.AppVersion;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description:获取最新（更新）版本Api
 */

public interface LatestVersionApi {

    @FormUrlEncoded
    @POST("/api/appGateway/loadLatestVesion")
    Observable<BaseResult<AppVersion>> getLatestVersion(@Field("packName")String packName);
}
