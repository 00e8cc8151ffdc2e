/*
 * Retrofit interface that GETs maintenance config titles for an organization and keyword; the
 * parameter named orgName is sent as the orgId query parameter, and a null argument is left out of
 * the URL.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintianItemTitleInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface MaintainConfigTitleApi {
    @GET("/api/maintainGateway/orgMaintainConfigTitle")
    Observable<BaseResult<List<MaintianItemTitleInfo>>> getOrgMaintainConfigTitle(@Query("orgId") String orgName, @Query("keyword") String keyword);
}
