package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import d.b.c_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

/** CDT设备绑定 */


public interface CdtBondApi {

    @e
    @o(a = "/api/vehicleGateway/bondCDT")
    g_2<BaseResult<Object>> bondCdt(@c_2(a = "vehicleId")String vehicleId, @c_2(a = "cdtId")String cdtId);

}
