/*
 * Builds Rx streams that query a fault code list from a parameter map and fetch one fault code's
 * detail by id. Each stream comes back with schedulers applied but not subscribed, so the caller
 * subscribes and manages cancelling.
 */
package com.wellador.org.ff.toolbox.faultcar.request;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.FaultCodeApi2;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.wellador.org.ff.toolbox.faultcar.bean.SingleFaultCodeListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class FaultCodeDetailRepository {

    //===============请求故障码列表================
    public Observable<BaseResult<List<SingleFaultCodeListBean>>> queryFaultCodeList(Map<String, Object> params) {
        // No request is made until the caller subscribes to the returned Observable.
        return RetrofitClient.createService(FaultCodeApi2.class)
                .queryFaultCodeList(params)
                .compose(RxSchedulers.<BaseResult<List<SingleFaultCodeListBean>>>composeSchedulers());
    }

    //===============请求故障码详情================
    public Observable<BaseResult<FaultCodeDetail>> getFaultCodeDescription(String faultCodeId) {
        // The explicit type argument keeps composeSchedulers typed to this result.
        return RetrofitClient.createService(FaultCodeApi2.class)
                .getFaultCodeDescription(faultCodeId)
                .compose(RxSchedulers.<BaseResult<FaultCodeDetail>>composeSchedulers());
    }

}
