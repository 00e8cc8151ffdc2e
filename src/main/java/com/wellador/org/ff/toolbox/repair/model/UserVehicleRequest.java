/*
 * Loads one page of the user's vehicles: the query map goes unchanged to getVehicleList on a
 * VehicleListApi service from RetrofitClient, with the composeSchedulers transformer applied to
 * the paged result.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleListApi;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import io.reactivex.Observable;

import java.util.Map;

public class UserVehicleRequest
{
    public Observable<BaseResult<BasePageListBean<UserVehicleBean>>> getUserVehicles(Map<String, String> args){
        return RetrofitClient.createService(VehicleListApi.class)
                .getVehicleList(args)
                .compose(RxSchedulers.composeSchedulers());
    }
}
