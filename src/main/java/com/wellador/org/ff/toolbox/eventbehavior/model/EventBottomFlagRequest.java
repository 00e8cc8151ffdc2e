/*
 * Requests event data for a parameter map: the map is passed to getEventInfo on an EventInfoApi
 * service from RetrofitClient, the RxSchedulers composer is applied, and the Observable is
 * returned for the caller to subscribe.
 */
package com.wellador.org.ff.toolbox.eventbehavior.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.EventInfoApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBottomFlagBean;

import io.reactivex.Observable;

import java.util.Map;

public class EventBottomFlagRequest {

    public Observable<BaseResult<EventBottomFlagBean>> fetchBottomFlag(Map<String,Object> param){
       return RetrofitClient.createService(EventInfoApi.class)
                .getEventInfo(param)
                .compose(RxSchedulers.<BaseResult<EventBottomFlagBean>>composeSchedulers());
    }

}
