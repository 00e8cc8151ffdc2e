/*
 * Runs a VehicleCheckRequest for an org id and forwards success, with an empty message, or the
 * failure message to the OperationCallback set through setView. If no view is set, the result is
 * dropped.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.toolbox.mycar.service.VehicleCheckCallback;
import com.wellador.org.ff.toolbox.mycar.service.VehicleCheckRequest;
import com.wellador.org.ff.toolbox.mycar.view.OperationCallback;

public class SignalDataPresenter {
    private OperationCallback view;
    private   VehicleCheckRequest model = new VehicleCheckRequest();
    public void loadStatus(String orgId){
        model.requestCheck(orgId, new VehicleCheckCallback.Listener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    // Success carries no data, so the view always receives an empty string here.
                    view.onSuccess("");
                }
            }
            @Override
            public void onFailure(String msg) {
                if (view != null){
                    view.onFailure(msg);
                }
            }
        });
    }
    public void setView (OperationCallback view){
        this.view = view;
    }
}
