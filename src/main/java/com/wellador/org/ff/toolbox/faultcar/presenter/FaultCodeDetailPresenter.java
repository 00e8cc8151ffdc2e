/*
 * Loads fault codes for a query map and shows the result through a SingleFaultCodeView.
 * loadFaultCodeList asks the repository for matching codes. Several matches go to the view as a
 * list, while exactly one match chains straight into loadFaultCodeDetail with that code's id,
 * which fetches the full FaultCodeDetail for the view. Every subscription is registered through
 * the inherited addDisposable, and every view update is wrapped in runOnView.
 */
package com.wellador.org.ff.toolbox.faultcar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.wellador.org.ff.toolbox.faultcar.bean.SingleFaultCodeListBean;
import com.wellador.org.ff.toolbox.faultcar.callback.SingleFaultCodeView;
import com.wellador.org.ff.toolbox.faultcar.request.FaultCodeDetailRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class FaultCodeDetailPresenter extends BasePresenter<SingleFaultCodeView> {

    /**
     * Created in the constructor, shared by both load methods, and never replaced.
     */
    private FaultCodeDetailRepository detailRepository;

    public FaultCodeDetailPresenter() {
        detailRepository = new FaultCodeDetailRepository();
    }

    public void loadFaultCodeList(Map<String, Object> map) {
        detailRepository.queryFaultCodeList(map).subscribe(new DataResultObserver<List<SingleFaultCodeListBean>>() {
            @Override
            protected void handleData(final List<SingleFaultCodeListBean> data) {
                runOnView(new ViewAction<SingleFaultCodeView>() {
                    @Override
                    public void perform(SingleFaultCodeView view) {
                        // Branches on the size of the result. A list of 3 calls showRetry and then
                        // showSingleFaultCodes with all 3 entries. A list of 1 skips the list view
                        // and requests the detail for its faultCodeId. A null or empty list calls
                        // showMessage instead.
                        if (data != null && data.size() > 0) {
                            if (data.size() > 1) {
                                view.showRetry();
                                view.showSingleFaultCodes(data);
                            } else if (data.size() == 1) {
                                SingleFaultCodeListBean bean = data.get(0);
                                // Runs inside the view action, so the second request starts only
                                // when runOnView performs the action. The nested request registers
                                // its own subscription through its own handleSubscribe.
                                loadFaultCodeDetail(bean.getFaultCodeId());
                            }
                        } else {
                            view.showMessage("");
                        }
                    }
                });
            }

            @Override
            protected void handleError(String message) {
                runOnView(new ViewAction<SingleFaultCodeView>() {
                    @Override
                    public void perform(SingleFaultCodeView view) {
                        // The repository's error text is not passed on; the view always receives
                        // an empty string.
                        view.showErrorMessage("");
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {
                // Hands the subscription to the inherited addDisposable as soon as the request
                // subscribes.
                addDisposable(d);
            }
        });
    }

    public void loadFaultCodeDetail(String faultCodeId) {
        detailRepository.getFaultCodeDescription(faultCodeId).subscribe(new DataResultObserver<FaultCodeDetail>() {
            @Override
            protected void handleData(final FaultCodeDetail data) {
                runOnView(new ViewAction<SingleFaultCodeView>() {
                    @Override
                    public void perform(SingleFaultCodeView view) {
                        // A null detail calls showMessage instead, so showFaultCodeDetail never
                        // receives null from this path.
                        if (data == null){
                            view.showMessage("");
                        }else{
                            view.showRetry();
                            view.showFaultCodeDetail(data);
                        }
                    }
                });
            }

            @Override
            protected void handleError(String message) {
                runOnView(new ViewAction<SingleFaultCodeView>() {
                    @Override
                    public void perform(SingleFaultCodeView view) {
                        view.showErrorMessage("");
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

}
