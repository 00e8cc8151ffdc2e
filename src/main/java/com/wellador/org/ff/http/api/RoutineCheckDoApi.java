package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import d.b.c_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

/** 开始检查接口 */
//开始例行检查
public interface RoutineCheckDoApi {

    @e
    @o(a = "/api/routineCheckGateway/doRoutineCheck")
    g_2<BaseResult<String>> doRoutineCheck(@c_2(a = "vehicleId")String vehicleId, @c_2(a = "userConfigId")String userConfigId);

}
