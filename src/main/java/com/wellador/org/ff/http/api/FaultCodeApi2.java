package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.wellador.org.ff.toolbox.faultcar.bean.SingleFaultCodeListBean;

import d.b.a_2;
import d.b.c_2;
import d.b.e;
import d.b.k;
import d.b.o;

import io.reactivex.g_2;

import java.util.List;
import java.util.Map;

public interface FaultCodeApi2 {

    @e
    @o(a = "/api/maintainGateway/faultCodeDescription")
    g_2<BaseResult<FaultCodeDetail>> getFaultCodeDescription(@c_2(a = "faultCodeId") String faultCodeId);

    //调用新版本界面请求一排故障码列表
    @k(a = {"Content-Type: application/json"})
    @o(a = "/fault-code/api/faultCodeGateway/queryFaultCodeList")
    g_2<BaseResult<List<SingleFaultCodeListBean>>> queryFaultCodeList(@a_2 Map<String, Object> body);
}
