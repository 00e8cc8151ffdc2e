/*
 * Connects the register screen to two models: RegisterModel2 requests the SMS code with the action
 * "register", and RegisterModel performs the registration itself. Results go to the view stored in
 * view2 by attachView. Each callback checks view2 for null, so a result that arrives before
 * attachView is dropped.
 */
package com.wellador.org.ff.register;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    RegisterModel2 model = new RegisterModel2();
    RegisterModel remote = new RegisterModel();
    RegisterView view2;

    @Override
    public void attachView(RegisterView view) {
        view2 = view;
    }


    public void requestCode(String phone) {
        // The raw ResultCallback receives an Object, which onSuccess casts to String; the String
        // comes from RegisterModel2 handing over the data of a BaseResult<String>.
        model.sendRequest(phone, "register", new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            public void handleSuccess(String message) {
                if (view2 != null) {
                    view2.createStatusLayout();
                }
            }

            @Override
            public void onError(String message) {
                if (view2 != null) {
                    view2.showMessage(message);
                }
            }
        });
    }

    public void register(String phone, String verifyCode, String password, String wechatNo) {
        // A failure passes its message to onRegisterFailure, and a success calls initTitleHolder.
        remote.register(phone, verifyCode, password, wechatNo,new RegisterModel.RegisterCallback() {
            @Override
            public void onFailure(String errMsg) {
                if (view2 != null) {
                    view2.onRegisterFailure(errMsg);
                }
            }

            @Override
            public void onSuccess() {
                if (view2 != null) {
                    view2.initTitleHolder();
                }
            }
        });
    }
}
