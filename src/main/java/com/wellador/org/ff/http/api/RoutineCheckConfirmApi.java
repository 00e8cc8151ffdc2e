package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import d.b.c_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

//待确认的项手动结束接口
public interface RoutineCheckConfirmApi {
    @e
    @o(a = "/api/routineCheckGateway/confirmRoutineCheck")
    g_2<BaseResult<String>> confirmRoutineCheck(@c_2(a = "routineCheckRecordId") String routineCheckId,@c_2(a = "note") String note);
}
