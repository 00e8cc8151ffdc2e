/*
 * Loads the fault codes of one vehicle and deletes a fault code, reporting to a FaultCarDetailView
 * through ResultCallback handlers. Each action first shows a progress message through showEmpty,
 * and each callback calls hideEmpty before it shows the result or the error. Both repositories are
 * created in the constructor and registered with addDisposable. Every callback checks getView()
 * for null, so a result that arrives with no attached view changes nothing.
 */
package com.wellador.org.ff.toolbox.faultcar.presenter;

import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeData;
import com.wellador.org.ff.toolbox.faultcar.callback.FaultCarDetailView;
import com.wellador.org.ff.toolbox.faultcar.request.FaultCodeDeleteRepository;
import com.wellador.org.ff.toolbox.faultcar.request.FaultCodeListRepository;

import java.util.ArrayList;
import java.util.List;

public class FaultCodeListPresenter extends BasePresenter<FaultCarDetailView> {

    private FaultCodeListRepository listRepository;
    private FaultCodeDeleteRepository deleteRepository;

    public FaultCodeListPresenter() {

        listRepository = new FaultCodeListRepository();
        deleteRepository = new FaultCodeDeleteRepository();


        // Registers both repositories with the inherited addDisposable right after they are
        // created, before any load or delete can use them.
        addDisposable(listRepository);
        addDisposable(deleteRepository);

    }

    /**
     * 加载故障码列表
     *
     * @param vehicleId
     */
    public void loadFaultCodes(final String vehicleId) {
        showMessage("加载故障码列表...");

        // The repository takes a list of vehicle ids. Here the single id is wrapped in a
        // one-element list, and onSuccess reads only index 0 of the result to match it.
        List<String> ids = new ArrayList<>();
        ids.add(vehicleId);
        listRepository.loadFaultCodes(ids, new ResultCallback<List<FaultCodeData>>() {
            @Override
            public void onSuccess(List<FaultCodeData> data) {
                if (getView() != null) {
                    getView().hideEmpty();

                    // Only the first entry of the result is used. Null data, an empty list, a null
                    // first entry or a null or empty fault code list all take the empty branch.
                    if (data == null || data.size() == 0 || data.get(0) == null || data.get(0).getFaultCodeLIst() == null || data.get(0).getFaultCodeLIst().size() == 0) {
                        getView().showLoading();
                    } else {
                        getView().showRetry();
                        getView().showFaultCodes(data.get(0).getFaultCodeLIst());
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().hideEmpty();
                    // On error the same message goes to both showErrorMessage and showError.
                    getView().showErrorMessage(message);
                    getView().showError(message);
                }
            }
        });
    }

    /**
     * Helper for the progress messages; it does nothing when no view is attached.
     */
    private void showMessage(String msg) {
        if (getView() != null) {
            getView().showEmpty(msg);
        }
    }

    /**
     * 删除故障码
     *
     * @param faultCodeId
     */
    public void deleteFaultCode(String faultCodeId) {
        showMessage("删除故障码...");

        // The callback is a raw ResultCallback, so onSuccess receives an untyped Object. That
        // value is ignored, and success only triggers createStatusLayout.
        deleteRepository.clearFaultCode(faultCodeId, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().hideEmpty();
                    getView().createStatusLayout();
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().hideEmpty();
                    // Delete failures are reported through showError3, while load failures use
                    // showError.
                    getView().showError3(message);
                }
            }
        });
    }

}
