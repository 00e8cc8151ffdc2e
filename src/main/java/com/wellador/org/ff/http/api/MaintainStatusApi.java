package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;

import d.b.c_2;
import d.b.e;
import d.b.o;

import io.reactivex.g_2;

import java.util.List;

public interface MaintainStatusApi {
    @e
    @o(a = "/api/maintainGateway/vehicleMaintainStatus")
    g_2<BaseResult<List<MaintainConfigBean>>> getMaintainStatus(@c_2(a = "vehicleId") String vehicleId);
}
