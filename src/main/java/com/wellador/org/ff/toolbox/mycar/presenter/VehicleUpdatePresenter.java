/*
 * Sends an operation for an org id with a JSON string through VehicleOperationRequest, which is
 * handed to addDisposable, and reports success or the error message to OrgSwitchCallback while a
 * view is attached.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.toolbox.mycar.service.VehicleOperationRequest;
import com.wellador.org.ff.toolbox.mycar.view.OrgSwitchCallback;

public class VehicleUpdatePresenter extends BasePresenter<OrgSwitchCallback> {
    private VehicleOperationRequest request;
    public VehicleUpdatePresenter() {
        request = new VehicleOperationRequest();
        addDisposable(request);
    }
    public  void   saveVehicle(String orgId, String dateJson) {
        // The callback is a raw ResultCallback, so the response arrives as a plain Object and is
        // ignored; only success or failure reaches the view.
        request.requestOperation(orgId, dateJson, new ResultCallback() {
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
