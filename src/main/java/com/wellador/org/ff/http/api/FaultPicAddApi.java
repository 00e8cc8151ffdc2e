package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;

import d.b.d_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

import java.util.Map;

public interface FaultPicAddApi {
    @e
    @o(a = "/api/faultCodeGateway/addPicPath")
    g_2<BaseResult<FaultCodeDetail.FaultPicsBean>> addPicPath(@d_2 Map<String,Object> params);
}
