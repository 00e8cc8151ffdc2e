package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.TodayCheckRecordBean;

import d.b.f;
import d.b.t;

import io.reactivex.g_2;

public interface TodayCheckApi {
    @f(a = "/api/routineCheckGateway/canTodayCheck")
    g_2<BaseResult<TodayCheckRecordBean>> getTodayCheckStatus(@t(a = "vehicleId")String vehicleId);
}
