/*
 * Declares a GET that returns the organisation's maintenance config entries for one titleId, as a
 * list of MaintainConfigBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

public interface MaintainConfigApi {
    @GET("/api/maintainGateway/orgMaintainConfigContent")
    Observable<BaseResult<List<MaintainConfigBean>>> getMaintainConfigContent(@Query("titleId")String titleId);
}
