package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;

import d.b.f;
import d.b.t;

import io.reactivex.g_2;

import java.util.List;

public interface MaintainConfigApi {
    @f(a = "/api/maintainGateway/orgMaintainConfigContent")
    g_2<BaseResult<List<MaintainConfigBean>>> getMaintainConfigContent(@t(a = "titleId")String titleId);
}
