package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBottomFlagBean;

import d.b.f;
import d.b.u;

import io.reactivex.g_2;

import java.util.Map;

public interface EventInfoApi {

    @f(a = "/api/eventGateway/eventInfo/")
    g_2<BaseResult<EventBottomFlagBean>> getEventInfo(@u Map<String, Object> map);
}
