/*
 * Declares a Retrofit call that creates or updates a tire position rule from caller-built form
 * fields and returns a StructuredBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 创建、更新轮胎位置规则Api
 */
public interface AxleAndTiresApi2 {

    /**
     * Each map entry becomes one form field, and Retrofit throws IllegalArgumentException for a
     * null map, key or value.
     */
    @FormUrlEncoded
    @POST("/api/axleAndTiresGateway/axleAndTires")
    Observable<BaseResult<StructuredBean>> getAxleAndTires(@FieldMap Map<String, String> paramsMap);
}
