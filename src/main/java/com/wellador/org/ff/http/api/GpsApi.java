/*
 * Groups three Retrofit GET calls for GPS data: a GPS list that takes no parameters, a vehicle
 * track and a track playback. The last two take their query parameters from a map of Objects, and
 * all three are marked @Streaming.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackPlaybackBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrajectoryTrackingBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface GpsApi {

    @Streaming
    @GET("/api/gpsGateway/gpsList")
    Observable<BaseResult<List<MyVehicleGpsListBean>>> getGpsList();

    /**
     * Each map value is turned into a string for the URL, so an Integer 5 is sent as "5". A null
     * map, key or value is rejected.
     */
    @GET("/api/gpsGateway/vehicleTrack")
    @Streaming
    Observable<BaseResult<TrajectoryTrackingBean>> getVehicleTrack(@QueryMap Map<String, Object> paramMap);

    /**
     * Takes the same kind of map as getVehicleTrack but returns a TrackPlaybackBean.
     */
    @GET("/api/gpsGateway/trackPlayback")
    @Streaming
    Observable<BaseResult<TrackPlaybackBean>> getTrackPlayback(@QueryMap Map<String, Object> paramMap);

}
