/*
 * Declares a Retrofit DELETE on the same path that AxleAndTiresApi2 posts to, so the rule to
 * delete is chosen by query parameters alone.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.QueryMap;

/**
 *@Description:删除轮胎位置规则Api
 */

public interface AxleAndTiresDeleteApi {

    /**
     * Entries are appended to the URL: {id=7} gives ?id=7.
     */
    @DELETE("/api/axleAndTiresGateway/axleAndTires")
    Observable<BaseResult<StructuredBean>> deleteAxleAndTires(@QueryMap Map<String, String> paramsMap);

}
