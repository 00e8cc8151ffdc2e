package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import d.b.f;
import d.b.t;

import io.reactivex.g_2;

public interface CotelStatusApi {

    //获取状态
    @f(a = "/api/specialGateway/getCotelStatus")
    g_2<BaseResult<String>> getCotelStatus(@t(a = "vehicleId")String vehicleId);
}
