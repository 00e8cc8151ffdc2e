/*
 * Runs a text search through VehicleListRepository and passes the resulting vehicle list, or the
 * error message, to the attached UreaVehicleSearchView; if no view is attached when the callback
 * runs, the result is dropped.
 */
package com.wellador.org.ff.toolbox.ureatest.presenter;

import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.ureatest.repository.VehicleListContract;
import com.wellador.org.ff.toolbox.ureatest.repository.VehicleListRepository;
import com.wellador.org.ff.toolbox.ureatest.view.UreaVehicleSearchView;

import java.util.List;

public class UreaVehicleSearchPresenter {

    private UreaVehicleSearchView view;

    private VehicleListRepository model;

    public UreaVehicleSearchPresenter() {
        model = new VehicleListRepository();
    }

    /**
     * Passes the text to the repository unchanged; the attached view is read when the callback
     * runs, not when search is called.
     */
    public void search(String text) {
        model.loadVehicles(text, new VehicleListContract.Callback() {
            @Override
            public void onSuccess(List<UserVehicleBean> value) {
                if (view != null) {
                    view.showVehicles(value);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.onVehicleLoadFailed(msg);
                }
            }
        });
    }

    /**
     * There is no detach method, so the view stays referenced until it is replaced; passing null
     * stops delivery.
     */
    public void attachView(UreaVehicleSearchView view) {
        this.view = view;
    }
}
