/*
 * Sends account bind and unbind requests for Alipay and WeChat through a DistributionApi owned by
 * the presenter and reports each outcome to an AccountBindView. All four public methods share one
 * shape: subscribe to an API call with the caller's params map, hand the Disposable to
 * addDisposable, then on success or failure wrap the matching view callback in a ViewAction and
 * pass it to runOnView. The methods keep no state of their own, and each request reports only to
 * its own success and error pair.
 */
package com.wellador.org.ff.personalCenter.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.personalCenter.api.DistributionApi;
import com.wellador.org.ff.personalCenter.view.AccountBindView;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class AccountBindPresenter extends BasePresenter<AccountBindView> {
    /**
     * One DistributionApi per presenter, created in the constructor and shared by all four
     * methods.
     */
    private DistributionApi api;

    public AccountBindPresenter() {
        api = new DistributionApi();
    }

    /**
     * 绑定支付宝后的操作
     */
    public void bindAlipay(Map<String, Object> params) {
        // The params map is passed to bindAccount as given; the presenter does not inspect or
        // validate its keys or values.
        api.bindAccount(params).subscribe(new BaseResultObserver<String>() {
            @Override
            protected void handleSubscribe(Disposable disposable) {
                // Handing the Disposable to addDisposable leaves the subscription's lifetime to
                // BasePresenter rather than to this method.
                addDisposable(disposable);
            }

            @Override
            protected void handleSuccess(BaseResult<String> result) {
                // Only the fact of success reaches the view; the BaseResult<String> payload is not
                // read.
                runOnView(new ViewAction<AccountBindView>() {
                    @Override
                    public void perform(AccountBindView view) {
                        view.onBindAlipaySuccess();
                    }
                });
            }

            @Override
            protected void handleError(String error) {
                runOnView(new ViewAction<AccountBindView>() {
                    @Override
                    public void perform(AccountBindView view) {
                        // The error text from BaseResultObserver is forwarded unchanged; because
                        // the anonymous ViewAction captures error, the parameter is effectively
                        // final.
                        view.onBindAlipayError(error);
                    }
                });
            }
        });
    }

    /**
     * 解绑支付宝的方法
     */
    public void unbindAlipay(Map<String, Object> params) {
        // Unbinding Alipay is sent through submitDistribution rather than bindAccount, and its
        // outcome goes to the two unbind callbacks.
        api.submitDistribution(params).subscribe(new BaseResultObserver<String>() {
            @Override
            protected void handleSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void handleSuccess(BaseResult<String> result) {
                runOnView(new ViewAction<AccountBindView>() {
                    @Override
                    public void perform(AccountBindView view) {
                        view.onUnbindAlipaySuccess();
                    }
                });
            }

            @Override
            protected void handleError(String error) {
                runOnView(new ViewAction<AccountBindView>() {
                    @Override
                    public void perform(AccountBindView view) {
                        view.onUnbindAlipayError(error);
                    }
                });
            }
        });
    }

    /**
     * 绑定微信后的操作
     */
    public void bindWechat(Map<String, Object> params) {
        // WeChat binding goes through updateBindAccount with the same observer shape as
        // bindAlipay.
        api.updateBindAccount(params).subscribe(new BaseResultObserver<String>() {
            @Override
            protected void handleSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void handleSuccess(BaseResult<String> result) {
                runOnView(new ViewAction<AccountBindView>() {
                    @Override
                    public void perform(AccountBindView view) {
                        view.onBindWechatSuccess();
                    }
                });
            }

            @Override
            protected void handleError(String error) {
                runOnView(new ViewAction<AccountBindView>() {
                    @Override
                    public void perform(AccountBindView view) {
                        view.onBindWechatError(error);
                    }
                });
            }
        });
    }

    /**
     * 解除微信绑定后的操作
     */
    public void unbindWechat(Map<String, Object> params) {
        // WeChat unbinding goes through updateDistribution; as in the other three methods, the
        // success payload is ignored.
        api.updateDistribution(params).subscribe(new BaseResultObserver<String>() {
            @Override
            protected void handleSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void handleSuccess(BaseResult<String> result) {
                runOnView(new ViewAction<AccountBindView>() {
                    @Override
                    public void perform(AccountBindView view) {
                        view.onUnbindWechatSuccess();
                    }
                });
            }

            @Override
            protected void handleError(String error) {
                runOnView(new ViewAction<AccountBindView>() {
                    @Override
                    public void perform(AccountBindView view) {
                        view.onUnbindWechatError(error);
                    }
                });
            }
        });
    }
}
