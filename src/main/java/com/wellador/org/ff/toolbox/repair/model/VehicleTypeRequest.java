/*
 * Lists an organisation's vehicle types: orgId is passed to loadOrgVehicleTypeListByOrg on an
 * OrgVehicleTypeApi service from RetrofitClient, with the composeSchedulers transformer applied.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.OrgVehicleTypeApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;

import io.reactivex.Observable;

import java.util.List;

public class VehicleTypeRequest
{
    public Observable<BaseResult<List<OrgVehicleTypeListBean>>> getVehicleTypes(String orgId){
        return RetrofitClient.createService(OrgVehicleTypeApi.class)
                .loadOrgVehicleTypeListByOrg(orgId)
                .compose(RxSchedulers.composeSchedulers());
    }
}
