/*
 * Builds the three GPS requests used by the presenters in this package: trajectory, track playback
 * and the vehicle GPS list. Each method creates a GpsApi service through RetrofitClient and
 * applies RxSchedulers.composeSchedulers, then returns the Observable; the presenters subscribe
 * and unwrap the BaseResult.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.repository;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.GpsApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackPlaybackBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrajectoryTrackingBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 云车轨迹数据仓库
 */

public class VehicleTrackRepository {

    /**
     * 获取车辆轨迹点信息
     */
    public Observable<BaseResult<TrajectoryTrackingBean>> fetchTrajectory(Map<String, Object> param) {
        // The parameter map is forwarded untouched; its keys must match what getVehicleTrack
        // expects.
        return RetrofitClient.createService(GpsApi.class)
                .getVehicleTrack(param)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * 获取轨迹加放数据
     */
    public Observable<BaseResult<TrackPlaybackBean>> fetchPlayback(Map<String, Object> param) {
        // Same pattern as fetchTrajectory, with the map passed to getTrackPlayback.
        return RetrofitClient.createService(GpsApi.class)
                .getTrackPlayback(param)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * 获取车辆列表
     */
    public Observable<BaseResult<List<MyVehicleGpsListBean>>> fetchGpsList() {
        // Takes no parameters, so every call requests the same list.
        return RetrofitClient.createService(GpsApi.class)
                .getGpsList()
                .compose(RxSchedulers.composeSchedulers());
    }
}
