package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import d.b.c_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

public interface FaultCodeClearApi {
    @e
    @o(a = "/api/faultCodeGateway/clearCurrentFaultCode")
    g_2<BaseResult<Object>> clearFaultCode(@c_2(a = "vehicleId")String vehicleId);
}
