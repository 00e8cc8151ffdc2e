/*
 * Loads a paged list of un-edit vehicles for a query map through UnEditVehicleRequest and passes
 * the page object, or the error message, to the view while one is attached. The request model is
 * handed to addDisposable in the constructor.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UnEditVehicleBean;
import com.wellador.org.ff.toolbox.mycar.service.UnEditVehicleRequest;
import com.wellador.org.ff.toolbox.mycar.view.UnEditVehicleView;

import java.util.Map;

public class UnEditVehiclePresenter extends BasePresenter<UnEditVehicleView> {
    private UnEditVehicleRequest model;
    public UnEditVehiclePresenter() {
        model = new UnEditVehicleRequest();
        addDisposable(model);
    }
    /**
     * The query map is passed on unchanged. The page bean is forwarded without checking whether it
     * is empty, so empty pages are left to the view to handle.
     */
    public void loadUnEditVehicles(Map<String, String> queryMap) {
        model.loadUnEditVehicles(queryMap, new ResultCallback<BasePageListBean<UnEditVehicleBean>>() {
            @Override
            public void onSuccess(BasePageListBean<UnEditVehicleBean> unEditVehicleBeanBasePageListBean) {
                if (getView() != null) {
                    getView().showVehicles(unEditVehicleBeanBasePageListBean);
                }
            }
            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }
        });
    }

}
