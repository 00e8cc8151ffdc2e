package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BrandBean;

import d.b.f;
import d.b.u;

import io.reactivex.g_2;

import java.util.List;
import java.util.Map;

public interface BrandVehicleListApi {
    @f(a = "/api/brandGateway/vehicleList")
    g_2<BaseResult<List<BrandBean>>> getBrandVehicleList(@u Map<String, Object> params);
}
