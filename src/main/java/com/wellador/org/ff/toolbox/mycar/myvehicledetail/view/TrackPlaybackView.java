package com.wellador.org.ff.toolbox.mycar.myvehicledetail.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackPlaybackBean;

/**
 * 功能描述：行车轨迹-轨迹回放
 * <p>
 */
public interface TrackPlaybackView extends FullModule {

    /**
     * 展示轨迹回放信息
     *
     * @param trackPlaybackBean
     */
    void showTrackPlayback(TrackPlaybackBean trackPlaybackBean);

    /**
     * 展示失败
     *
     * @param message
     */
    void showError(String message);

}
