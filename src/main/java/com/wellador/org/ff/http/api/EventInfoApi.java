/*
 * Declares a GET that fetches an EventBottomFlagBean, with every map entry becoming a query
 * parameter.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBottomFlagBean;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

import java.util.Map;

public interface EventInfoApi {

    /**
     * The trailing slash is kept as part of the requested path.
     */
    @GET("/api/eventGateway/eventInfo/")
    Observable<BaseResult<EventBottomFlagBean>> getEventInfo(@QueryMap Map<String, Object> map);
}
