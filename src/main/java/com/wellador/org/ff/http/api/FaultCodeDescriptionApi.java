package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;

import d.b.c_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

/** 故障码详情 */


public interface FaultCodeDescriptionApi {

    @e
    @o(a = "/api/maintainGateway/faultCodeDescription")
    g_2<BaseResult<FaultCodeDetail>> getFaultCodeDescriptionLegacy(@c_2(a = "faultCodeId")String faultCodeId);

}
