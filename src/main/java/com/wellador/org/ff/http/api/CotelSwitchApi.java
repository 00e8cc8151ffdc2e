package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.ureatest.bean.SeqBean;

import d.b.c_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

public interface CotelSwitchApi {

    //开关
    @e
    @o(a = "/api/specialGateway/cotelSwitch")
    g_2<BaseResult<SeqBean>> switchCotel(@c_2(a = "vehicleId")String vehicleId, @c_2(a = "onOrOff")String onOrOff);

}
