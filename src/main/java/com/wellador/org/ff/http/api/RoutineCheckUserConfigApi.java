/*
 * Retrofit interface that GETs routine check settings for one organization by the orgId query
 * parameter, returned as ListRoutineCheckUserConfigBean items.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckUserConfigBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface RoutineCheckUserConfigApi {
    @GET("/api/routineCheckGateway/listRoutineCheckUserConfig")
    Observable<BaseResult<List<ListRoutineCheckUserConfigBean>>> listRoutineCheckUserConfig(@Query("orgId") String orgId);
}
