package com.wellador.org.ff.toolbox.ureatest.repository;

import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import java.util.List;

/**
 * Result of loading the vehicles that can use the urea switch.
 */
public interface VehicleListContract {

    interface Callback {
        void onSuccess(List<UserVehicleBean> vehicles);

        void onError(String msg);
    }
}
