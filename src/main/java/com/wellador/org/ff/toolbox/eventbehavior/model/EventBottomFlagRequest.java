package com.wellador.org.ff.toolbox.eventbehavior.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.EventInfoApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBottomFlagBean;

import io.reactivex.g_2;

import java.util.Map;

public class EventBottomFlagRequest {

    /**
     * The returned stream already carries the schedulers from RxSchedulers.composeSchedulers, so
     * callers subscribe to it without switching threads themselves.
     */
    public g_2<BaseResult<EventBottomFlagBean>> fetchBottomFlag(Map<String,Object> param){
       return RetrofitClient.createService(EventInfoApi.class)
                .getEventInfo(param)
                .a(RxSchedulers.<BaseResult<EventBottomFlagBean>>composeSchedulers());
    }

}
