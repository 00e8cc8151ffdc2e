/*
 * Submits field values for a vehicle id through SignalDataRequest and reports plain success, or
 * the error message, to EditCallback while a view is attached.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.toolbox.mycar.service.SignalDataRequest;
import com.wellador.org.ff.toolbox.mycar.view.EditCallback;

import java.util.Map;

public class VehicleFormPresenter extends BasePresenter<EditCallback> {
    private SignalDataRequest model;
    public VehicleFormPresenter() {
        model = new SignalDataRequest();
    }
    public  void submitVehicle(String vehicleId, Map<String, String> fields) {
        // The result object is ignored; the view only learns whether the request succeeded, via
        // onSuccess without arguments.
        model.requestSignalData(vehicleId, fields, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (getView() != null) {
                    getView().onSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().onError(msg);
                }
            }
        });
    }
}
