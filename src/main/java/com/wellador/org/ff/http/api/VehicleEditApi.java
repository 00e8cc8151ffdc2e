package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import d.b.c_2;
import d.b.d_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

import java.util.Map;

/** 编辑车辆信息 */


public interface VehicleEditApi {

    @e
    @o(a = "/api/vehicleGateway/editVehicle")
    g_2<BaseResult<Object>> editVehicle(@c_2(a = "vehicleId")String vehicleId, @d_2 Map<String,String> map);
}
