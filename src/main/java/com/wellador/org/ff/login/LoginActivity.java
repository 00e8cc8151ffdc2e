/*
 * Login screen. Text and focus handlers keep the clear icons, the show-password icon and the login
 * button in step with the two fields, and the login button validates the input and then sends the
 * credentials through Retrofit. On a successful reply the user info is stored, any existing chat
 * session is logged out, and the chat account logs in; only then is the user marked logged in and
 * sent to the main screen or back to the caller. Failures along this chain hide the loading state
 * and, where a message is available, show a dialog.
 */
package com.wellador.org.ff.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.ViewUtils;
import com.wellador.org.ff.common.EditTextUtils;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.http.ApiErrorException;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.api.LoginApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.login.bean.UserInfo;
import com.wellador.org.ff.own.MainActivity;
import com.wellador.org.ff.register.RegisterActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class LoginActivity extends BaseTitleActivity {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_delete_pwd)
    ImageView ivDeletePwd;
    @BindView(R.id.imgv_hide_show_pwd)
    ImageView imgvHideShowPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Filled by checkInput from the fields on each login attempt and then passed to login.
     */
    private String account;
    private String password;

    /**
     * Starts true; onPwdTextChanged reads it to choose the login button's style.
     */
    private boolean passwordHidden = true;

    @Override
    protected void initViews() {

    }

    /**
     * The account clear icon is shown only while the account field has text.
     */
    @OnTextChanged(value = R.id.et_account, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onAccountTextChanged(CharSequence s) {
        if (s.length() == 0) {
            ivDeletePhone.setVisibility(View.GONE);
        } else {
            ivDeletePhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty password hides the clear and show/hide icons and disables login; any text shows
     * them and enables it, with ViewUtils setting the button's look.
     */
    @OnTextChanged(value = R.id.et_pwd, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPwdTextChanged(CharSequence s) {
        if (s.length() == 0) {
            imgvHideShowPwd.setVisibility(View.GONE);
            btnLogin.setEnabled(false);
            ivDeletePwd.setVisibility(View.GONE);
            ViewUtils.setButtonEnabled(this, btnLogin, !passwordHidden);
        } else {
            imgvHideShowPwd.setVisibility(View.VISIBLE);
            ivDeletePwd.setVisibility(View.VISIBLE);
            btnLogin.setEnabled(true);
            ViewUtils.setButtonEnabled(this, btnLogin, passwordHidden);

        }
    }

    /**
     * The clear icon appears only when the field is both focused and non-empty, so it never shows
     * on an unfocused field.
     */
    @OnFocusChange(R.id.et_account)
    void onAccountFocusChange(boolean hasFocus) {
        if (hasFocus && !EditTextUtils.isTextEmpty(etAccount)) {
            ivDeletePhone.setVisibility(View.VISIBLE);
        } else {
            ivDeletePhone.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.et_pwd)
    void onPwdFocusChange(boolean hasFocus) {
        if (hasFocus && !EditTextUtils.isTextEmpty(etPwd)) {
            ivDeletePwd.setVisibility(View.VISIBLE);
        } else {
            ivDeletePwd.setVisibility(View.GONE);
        }
    }

    /**
     * checkInput reports errors as dialogs here; the loading state opens only after the input
     * passes.
     */
    @OnClick(R.id.btn_login)
    void onLoginClicked() {
        if (checkInput(true)) {
            showLoading(getString(R.string.logining));
            login(account, password);
        }
    }

    /**
     * Both targets replace this screen and finish it, so going back does not return to login.
     */
    @OnClick({R.id.btn_login_forget_pwd, R.id.btn_register})
    void OnNextActClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_forget_pwd:
                Intent forgetPwdActivity = new Intent(this, ForgetPwdActivity.class);
                startActivity(forgetPwdActivity);
                finish();
                break;
            case R.id.btn_register:
                Intent registerActivity = new Intent(this, RegisterActivity.class);
                startActivity(registerActivity);
                finish();
                break;
        }
    }

    /**
     * Reads both fields into account and password, then checks them in order: an empty account
     * fails silently, while an empty password or a length outside 6 to 32 fails with a dialog when
     * checkForError is true. For example, a 5-character password fails, 6 passes and 33 fails.
     */
    private boolean checkInput(boolean checkForError) {
        account = etAccount.getText().toString();
        password = etPwd.getText().toString();

        if (account.isEmpty()) {
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            if (checkForError) {
                showMessageDialog("密码不能为空");
            }
            return false;
        }

        if (!(password.length() >= 6 && password.length() <= 32)) {
            if (checkForError) {
                showMessageDialog("密码不能少于6数位大于32位数");
            }
            return false;
        }

        return true;
    }

    //登录
    private void login(String account, String password) {

        // Asynchronous call; on Android, Retrofit delivers the callbacks on the main thread, so
        // the UI calls inside need no thread switch.
        RetrofitClient.createService(LoginApi.class)
                .login(account, password)
                .enqueue(new Callback<BaseResult<UserInfo>>() {
                    @Override
                    public void onResponse(Call<BaseResult<UserInfo>> call, Response<BaseResult<UserInfo>> response) {

                        // Stored user info is cleared before the outcome is checked, so a failed
                        // login also leaves none stored.
                        UserInfoStore.getInstance().clearUserInfo();
                        // Success needs both an HTTP success code and the success flag in the
                        // body.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            UserInfo userInfo = response.body().getData();
                            UserInfoStore.getInstance().saveUserInfo(userInfo);
                            UserSettings.getInstance().setUuid(userInfo.getUuid());
                            App.getInstance().setUserInfo(userInfo);
                            // Without chat credentials the flow stops here, although the user info
                            // has already been saved.
                            if (TextUtils.isEmpty(userInfo.getEmUserName()) || TextUtils.isEmpty(userInfo.getEmPassword())) {
                                hideLoading();
                                showMessageDialog("聊天账号或密码为空");
                                return;
                            }
                            // The whole response is passed on because loginEase reads a header
                            // from it as well as the body.
                            handleEmLogin(response);
                        } else {
                            hideLoading();
                            if (response.body() != null)
                                showMessageDialog(response.body().getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult<UserInfo>> call, Throwable t) {
                        hideLoading();
                        // ApiErrorException turns the transport error into the message shown in
                        // the dialog.
                        ApiErrorException apiErrorException = new ApiErrorException(t);
                        showMessageDialog(apiErrorException.getMessage());
                    }
                });
    }

    /**
     * Reached only after a successful login reply that carries chat credentials; both successful
     * paths end in loginEase.
     */
    private void handleEmLogin(Response<BaseResult<UserInfo>> response) {
        // An existing chat session is logged out first so that the new account's credentials are
        // used. If logout fails, the loading state closes and a dialog is shown, on the UI thread.
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Continues to the chat login with the new account from inside the logout
                    // callback.
                    loginEase(response);
                }

                @Override
                public void onError(int i, String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showMessageDialog("登出失败");
                        }
                    });
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });

        } else {
            loginEase(response);
        }
    }

    private void loginEase(final Response<BaseResult<UserInfo>> response) {
        // The "temKey" header is read before the chat login and kept in a final local, so the
        // success callback can store it.
        final String tempKey = response.headers().get("temKey");
        UserInfo userInfo = response.body().getData();
        com.wellador.org.ff.ease.ChatHelper.getInstance().login(userInfo.getEmUserName(), userInfo.getEmPassword(), new com.wellador.org.ff.ease.ChatHelper.LoginCallback() {
            @Override
            public void onSuccess2() {
                // The temporary key is stored in global data only once the chat login succeeds.
                App.getGlobalData().setTempKey(tempKey);
                onLoginSuccess(response.body());
            }

            @Override
            public void onError2(final String message) {
                // The message is sent to the main thread because the chat callback may run on
                // another thread and the loading state and the dialog must change on the UI thread.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        e.onNext(message);
                    }
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                hideLoading();
                                showMessageDialog(s);
                            }
                        });
            }
        });
    }

    /**
     * The login flow reaches here only with a successful result, so the check passes on that path.
     */
    private void onLoginSuccess(BaseResult result) {
        if (result.isSuccess()) {
            // Sets the logged-in flag that SplashActivity reads to choose between the main screen
            // and login.
            App.getGlobalData().setUserLogined(true);
            // When the activity was started for a result, it returns RESULT_OK to its caller
            // instead of opening the main screen.
            if (getCallingActivity() == null) {
                Intent mainActivity = new Intent(this, MainActivity.class);
                startActivity(mainActivity);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Clears the matching field and moves focus into it; the tapped icon is then hidden because
     * the field is empty.
     */
    @OnClick({R.id.iv_delete_phone, R.id.iv_delete_pwd})
    void OnClearClicked(ImageView view) {
        if (view.getId() == R.id.iv_delete_phone) {
            etAccount.setText("");
            etAccount.requestFocus();
        } else {
            etPwd.setText("");
            etPwd.requestFocus();
        }
        view.setVisibility(View.GONE);
    }
}
