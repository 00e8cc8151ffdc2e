/*
 * Runs a VehicleStatusRequest for an org id and reports through RemarkDeleteCallback:
 * onDeleteSuccess with an empty string, or onDeleteError with the message. The view is set through
 * setView; if none is set, results are dropped.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.toolbox.mycar.service.OperationCallback;
import com.wellador.org.ff.toolbox.mycar.service.VehicleStatusRequest;
import com.wellador.org.ff.toolbox.mycar.view.RemarkDeleteCallback;

public class VehicleStatusPresenter {
    private VehicleStatusRequest model = new VehicleStatusRequest();
    private RemarkDeleteCallback view;
    public void loadStatus(String orgId){
        model.requestStatus(orgId, new OperationCallback.Listener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onDeleteSuccess("");
                }
            }
            @Override
            public void onFailure(String msg) {
                if (view != null){
                    view.onDeleteError(msg);
                }
            }
        });
    }
    public void setView (RemarkDeleteCallback view){
        this.view = view;
    }
}
