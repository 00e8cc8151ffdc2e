/*
 * Lets a member bind an Alipay or WeChat payee account and request a withdrawal from the available
 * balance. handleArguments reads the MemberInfoBean from the intent extras into the bound flags,
 * account strings and phone, then fills the views. Tab selection sets accountType, and every
 * request reads it to send "Alipay" or "Wechat". Binding, SMS-code and withdrawal requests all go
 * through the AccountBindPresenter, and its callbacks on this view update the bound flags, the
 * updatingAccount and withdrawalSubmitting flags and the countdown timer. The bound layout and the
 * unbound form are shown or hidden as a pair.
 */
package com.wellador.org.ff.personalCenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.filter.DecimalFilter;
import com.wellador.org.ff.common.view.AutoTabLayout;
import com.wellador.org.ff.personalCenter.bean.MemberInfoBean;
import com.wellador.org.ff.personalCenter.presenter.AccountBindPresenter;
import com.wellador.org.ff.personalCenter.view.AccountBindView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BoundRequestWithdrawalActivity extends MvpLecActivity
    implements AccountBindView {

    @BindView(R.id.tab_withdraw)
    AutoTabLayout tabWithdrawl;
    @BindView(R.id.tv_withdraw_account_name)
    TextView tvWithdrawAccountName;
    @BindView(R.id.edit_withdrawal_name)
    EditText editWithdrawalName;
    @BindView(R.id.edit_withdrawal_account)
    EditText editWithdrawalAccount;
    @BindView(R.id.edit_withdrawal_phone)
    TextView editWithdrawalPhone;
    @BindView(R.id.edit_withdrawal_verification_code)
    EditText editWithdrawalVerificationCode;
    @BindView(R.id.btn_withdrawal_get_code)
    Button btnWithdrawalGetCode;
    @BindView(R.id.btn_withdrawal_confirm_bound)
    Button btnWithdrawalConfirmBound;
    @BindView(R.id.llay_withdraw_unbound)
    LinearLayout llayWithdrawUnbound;
    @BindView(R.id.tv_request_withdraw_acctount_name)
    TextView tvRequestWithdrawAcctountName;
    @BindView(R.id.tv_withdrawal_account)
    TextView tvWithdrawalAccount;
    @BindView(R.id.btn_withdrawal_update)
    Button btnWithdrawalUpdate;
    @BindView(R.id.tv_withdrawal_all)
    TextView tvWithDrawalAll;
    @BindView(R.id.tv_withdraw_available_money)
    TextView tvWithdrawAvailableMoney;
    @BindView(R.id.edit_withdrawal_money)
    EditText editWithdrawalMoney;
    @BindView(R.id.btn_withdrawal_confirm)
    Button btnWithdrawalConfirm;
    @BindView(R.id.llay_withdraw_bound)
    LinearLayout llayWithdrawBound;

    //支付账户
    private String payeeAccount;
    //支付账户姓名
    private String payeeName;
    //短信验证码
    private String smsCode;
    // 支付宝是否已经绑定
    private boolean alipayBound;
    // 微信是否已经绑定
    private boolean wechatBound;
    // 支付宝账号
    private String alipayAccount;
    // 微信账号
    private String wechatAccount;
    // 用户手机号
    private String memberPhone;
    //当前绑定手机号
    private String bindPhone;

    /**
     * Deserialized from the "account" extra in loadMemberInfo; it supplies the flags, accounts and
     * phone and, later, the available amount used for display and for the withdrawal limit check.
     */
    private MemberInfoBean memberInfo;

    /**
     * Internal markers compared with TextUtils.equals; request maps never send these strings, they
     * translate them to "Alipay" or "Wechat".
     */
    private String alipayTypeKey = "alipayType";
    private String wechatTypeKey = "wechatType";
    // 当前账号的类型，默认是支付宝
    private String accountType = alipayTypeKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_request_withdrawal;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Supplies the presenter instance; the click handlers cast getPresenter() to
     * AccountBindPresenter, which relies on this returning that type.
     */
    public AccountBindPresenter retry() {
        return new AccountBindPresenter();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    /**
     * Created lazily on the first SMS request and reused for every later countdown.
     */
    private GetCodeTimer getCodeTimer = null;

    @Override
    public void handleArguments(Bundle bundle) {
        // Must run first: memberPhone and memberInfo are read on the next lines.
        loadMemberInfo();
        setTitleText(getString(R.string.request_withdrawal_title));
        setRightText(getString(R.string.request_withdrawal_right));
        // Masks an 11-digit run, keeping the first three and last four digits, e.g. 13812345678
        // becomes 138****5678; text without such a run is shown unchanged.
        editWithdrawalPhone.setText(memberPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // 提现金额
        String moneyStr = "可提现金额"+"¥"+ StringUtils.toStringSafe(memberInfo.getAvailableAmount());
        // The decimal filter is installed before the user can type, so the amount field only takes
        // what DecimalFilter accepts.
        editWithdrawalMoney.setFilters(new InputFilter[] { new DecimalFilter() });
        tvWithdrawAvailableMoney.setText(moneyStr);
        // Runs last because it relies on alipayBound and alipayAccount set by loadMemberInfo.
        initAccountViews();
    }

    //加载用户信息
    private void loadMemberInfo(){
        // With no extras nothing is assigned, and the flags, accounts and phone keep their
        // defaults.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            memberInfo = (MemberInfoBean) bundle.getSerializable("account");
            // 是否绑定了支付宝或微信
            alipayBound = memberInfo.isIfBindAlipay();
            wechatBound = memberInfo.isIfBindWechat();
            // 支付宝帐号、 微信账号
            alipayAccount = memberInfo.getAlipayAccount();
            wechatAccount = memberInfo.getWechatAccount();
            memberPhone = memberInfo.getPhone();
            // bindPhone starts equal to the member phone; validateForm resets it to memberPhone
            // before each bind request.
            bindPhone = memberPhone;
        }
    }

    @Override
    public void onRightClick() {
        // Hands the member phone under "phone" to the withdrawal record screen.
        Bundle withdrawBundle = new Bundle();
        withdrawBundle.putString("phone", memberPhone);
        navigateWithBundle(WithdrawalRecordActivity.class,withdrawBundle);
    }


    /**
     * Alipay is the default accountType, so only the Alipay bound state is applied here; the tab
     * listener handles the WeChat tab and every later change.
     */
    private void initAccountViews() {
        // 支付宝已绑定时，显示已绑定账号的布局
        if (alipayBound) {
            llayWithdrawUnbound.setVisibility(View.GONE);
            llayWithdrawBound.setVisibility(View.VISIBLE);
            // Same masking as the phone line: an 11-digit Alipay account is shown as 3 digits,
            // four stars, 4 digits.
            tvWithdrawalAccount.setText(alipayAccount.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        tabWithdrawl.addTab(tabWithdrawl.newTab().setText(R.string.withdraw_tab_alipay_withdrawal));
        tabWithdrawl.addTab(tabWithdrawl.newTab().setText(R.string.withdraw_tab_wechat_withdrawal));
        tabWithdrawl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the Alipay tab added first; any other position is treated as
                // WeChat.
                if (tab.getPosition() == 0) {
                    accountType = alipayTypeKey;
                    updateAccountView(alipayBound, accountType);
                } else {
                    accountType = wechatTypeKey;
                    updateAccountView(wechatBound, accountType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // 更新账号信息视图
    private void updateAccountView(boolean bound, String newType) {
        // The two layouts are always set opposite each other: bound shows the account summary,
        // unbound shows the entry form.
        llayWithdrawUnbound.setVisibility(bound ? View.GONE : View.VISIBLE);
        llayWithdrawBound.setVisibility(bound ? View.VISIBLE : View.GONE);
        if (bound) {
            if (TextUtils.equals(newType, alipayTypeKey)) {
                tvRequestWithdrawAcctountName.setText("支付宝号");
                // Alipay accounts are masked only when they pass isPhoneNumber; other Alipay
                // accounts and WeChat accounts are shown in full.
                if (com.wellador.org.ff.common.util.StringUtils.isPhoneNumber(alipayAccount)) {
                    tvWithdrawalAccount.setText(alipayAccount.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                } else {
                    tvWithdrawalAccount.setText(alipayAccount);
                }
            } else {
                tvRequestWithdrawAcctountName.setText("微信号\b\b");
                tvWithdrawalAccount.setText(wechatAccount);
            }
        } else {
            // In the unbound case only the label and hint change to match the selected type; the
            // form contents are left as typed.
            if (TextUtils.equals(newType, alipayTypeKey)) {
                tvWithdrawAccountName.setText(getString(R.string.withdraw_alipay_account));
                editWithdrawalAccount.setHint(getString(R.string.Withdraw_edit_hint_alipay_account));
            } else {
                tvWithdrawAccountName.setText(getString(R.string.withdraw_wechat_account));
                editWithdrawalAccount.setHint(getString(R.string.Withdraw_edit_hint_wechat_account));
            }
        }
    }


    /**
     * Runs only when validateForm passes, which also refreshes payeeAccount, payeeName, bindPhone
     * and smsCode used in the map.
     */
    @OnClick(R.id.btn_withdrawal_confirm_bound)
    public void onConfirmClike() {
        if (validateForm(true)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("account", payeeAccount);
            paramMap.put("accountName", payeeName);
            paramMap.put("accountType", TextUtils.equals(accountType, alipayTypeKey) ? "Alipay" : "Wechat");
            paramMap.put("phone", bindPhone);
            paramMap.put("smsCode", smsCode);
            // Outside update mode the map goes to bindAlipay, in update mode to bindWechat; both
            // success callbacks end in resetAfterBind, which picks the account to mark bound from
            // accountType.
            if (!updatingAccount) {
                ((AccountBindPresenter) getPresenter()).bindAlipay(paramMap);
            } else {
                ((AccountBindPresenter) getPresenter()).bindWechat(paramMap);
            }
        }
    }

    // 用于更新账号的标志，true表示正在更新，false表示没有
    private boolean updatingAccount = false;

    @OnClick(R.id.btn_withdrawal_confirm)
    public void onWithdrawalConfirm() {
        // Blocks a second request while one is pending; the flag is cleared on error or when the
        // success dialog is dismissed.
        if (withdrawalSubmitting) return;
        String moneyStr = editWithdrawalMoney.getText().toString();
        if (TextUtils.isEmpty(moneyStr)) {
            editWithdrawalMoney.setError("请输入提现金额");
            return;
        }
        double moneyDouble = Double.parseDouble(moneyStr);
        BigDecimal moneyDecimal = new BigDecimal(moneyDouble);
        BigDecimal zeroDecimal = new BigDecimal(0d);
        BigDecimal mayMoneyDecimal = new BigDecimal(memberInfo.getAvailableAmount());
        // compareTo ignores scale, so inputs such as "0" or "0.00" are both rejected as zero.
        if (moneyDecimal.compareTo(zeroDecimal) == 0) {
            editWithdrawalMoney.setError("您输入的提现金额应该大于0元");
            return;
        }
        // Example: an input of 150 against an available amount of 100 compares greater than zero
        // and is rejected with an error on the field.
        if (moneyDecimal.compareTo(mayMoneyDecimal) > 0) {
            editWithdrawalMoney.setError("您输入的金额大于可提现金额");
            return;
        }
        // Set only after all checks pass, so a rejected input leaves the button usable.
        withdrawalSubmitting = true;
        Map<String, Object> paramMap = new HashMap<>();
        //accountType, amount, phone
        paramMap.put("accountType", TextUtils.equals(accountType, alipayTypeKey) ? "Alipay" : "Wechat");
        // The raw text is sent, not the parsed double, so the amount keeps the digits the user
        // typed.
        paramMap.put("amount", moneyStr);
        paramMap.put("phone", memberPhone);
        ((AccountBindPresenter) getPresenter()).unbindWechat(paramMap);
    }

    // 表示正在提现的申请
    boolean withdrawalSubmitting = false;

    @OnClick(R.id.btn_withdrawal_get_code)
    public void onGetSmsCode() {
        Map<String, Object> paramMap = new HashMap<>();
        // Requests an SMS code of type bindPaymentAccount for the member's phone; the result
        // arrives in onUnbindAlipaySuccess or onUnbindAlipayError.
        paramMap.put("smsType", "bindPaymentAccount");
        paramMap.put("phone", bindPhone);
        if (getCodeTimer == null) {
            getCodeTimer = new GetCodeTimer(60000, 1000);
        }

        ((AccountBindPresenter) getPresenter()).unbindAlipay(paramMap);
        // The button stays disabled until the timer's onFinish re-enables it, about 60 seconds
        // later.
        btnWithdrawalGetCode.setEnabled(false);
        getCodeTimer.start();
    }

    @OnClick(R.id.btn_withdrawal_update)
    public void onUpdateAccount() {
       switchToUpdateAccount();
    }

    /**
     * Reopens the entry form for the current tab so a bound account can be replaced, and sets
     * updatingAccount so the next confirm takes the bindWechat path.
     */
    private void switchToUpdateAccount() {
        boolean isAlipay = TextUtils.equals(accountType, alipayTypeKey);
        llayWithdrawUnbound.setVisibility(View.VISIBLE);
        llayWithdrawBound.setVisibility(View.GONE);
        tvWithdrawAccountName.setText(getString(isAlipay ? R.string.withdraw_alipay_account : R.string.withdraw_wechat_account));
        updatingAccount = true;
    }

    // 表单验证
    private boolean validateForm(boolean showError) {
        payeeAccount = editWithdrawalAccount.getText().toString().trim();
        payeeName = editWithdrawalName.getText().toString().trim();
        // The bind phone always comes from the member info, never from the view, since the phone
        // field only shows a masked copy.
        bindPhone = memberPhone;
        smsCode = editWithdrawalVerificationCode.getText().toString().trim();
        if (!showError) {
            return !TextUtils.isEmpty(payeeName)
                && !TextUtils.isEmpty(payeeAccount)
                && !TextUtils.isEmpty(smsCode)
                && !TextUtils.isEmpty(bindPhone);
        }
        if (StringUtils.isBlank(payeeName)) {
            if (showError) {
                editWithdrawalName.requestFocus();
                editWithdrawalName.setError("请输入真实姓名");
            }
            return false;
        }
        if (StringUtils.isBlank(payeeAccount)) {
            if (showError) {
                editWithdrawalAccount.requestFocus();
                editWithdrawalAccount.setError("请输入收款账户名");
            }
            return false;
        }
        if (StringUtils.isBlank(smsCode)) {
            if (showError) {
                editWithdrawalVerificationCode.requestFocus();
                editWithdrawalVerificationCode.setError("请输入验证码");
            }
            return false;
        }
        return true;
    }


    //全部提现
    @OnClick(R.id.tv_withdrawal_all)
    public void onWithDrawalAll(){
        // Fills the amount with the full available balance and puts the cursor at its end; an
        // empty string skips setSelection.
        String allMoney = StringUtils.toStringSafe(memberInfo.getAvailableAmount());
        editWithdrawalMoney.setText(allMoney);
        if(!TextUtils.isEmpty(allMoney)){
            editWithdrawalMoney.setSelection(allMoney.length());
        }
    }

    /**
     * The SMS request needs no action on success; the countdown was already started when the code
     * was requested.
     */
    @Override
    public void onUnbindAlipaySuccess() {
    }

    @Override
    public void onUnbindAlipayError(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void onBindAlipaySuccess() {
        // Alipay-path success shows a prompt dialog before updating the views; the WeChat path in
        // onBindWechatSuccess updates them without one.
        ToastUtils.showPromptDialog("账号绑定成功", this, null);
        resetAfterBind();
    }

    @Override
    public void onBindAlipayError(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void onBindWechatSuccess() {
        updatingAccount = false;
        resetAfterBind();
    }

    // 微信、支付绑定成功之后，更新绑定标志
    private void resetAfterBind() {
        // The account type chosen by the current tab decides which flag and account to update, and
        // the new account is then shown in the bound layout.
        if (TextUtils.equals(accountType, alipayTypeKey)) { // alipay
            alipayBound = true;
            alipayAccount = payeeAccount;
            updateAccountView(true, alipayTypeKey);
        } else { // wechat
            wechatBound = true;
            wechatAccount = payeeAccount;
            updateAccountView(true, wechatTypeKey);
        }
        // Clears the form so a later update starts empty.
        editWithdrawalAccount.setText("");
        editWithdrawalName.setText("");
        editWithdrawalVerificationCode.setText("");
        if (getCodeTimer != null) {
            // cancel alone does not call onFinish, so onFinish is called directly to re-enable the
            // code button and restore its text, then cancel stops further ticks.
            getCodeTimer.onFinish();
            getCodeTimer.cancel();
        }
    }

    @Override
    public void onBindWechatError(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void onUnbindWechatSuccess() {
        // 提现成功之后需要返回上一个界面
        ToastUtils.showPromptDialog("申请提现成功", this, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                withdrawalSubmitting = false;
                finishWithResult(Activity.RESULT_OK, null);
            }
        });

    }

    @Override
    public void onUnbindWechatError(String msg) {
        // Clearing the flag lets the user retry after an error.
        withdrawalSubmitting = false;
        showMessageDialog(msg);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * Every exit from this screen, including the title bar back via onBack, returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(Activity.RESULT_OK, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks do not touch the views after the activity is gone.
        if (getCodeTimer != null) {
            getCodeTimer.cancel();
        }
    }

    /**
     * Counts down the SMS button: each tick shows whole seconds left, e.g. 59999 ms shows "59s",
     * and onFinish restores the enabled button with its original text and color.
     */
    class GetCodeTimer extends CountDownTimer {

        public GetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            btnWithdrawalGetCode.setTextColor(getResources().getColor(R.color.deep_grey));
            btnWithdrawalGetCode.setText(String.valueOf(l / 1000)+"s");
        }

        @Override
        public void onFinish() {
            btnWithdrawalGetCode.setEnabled(true);
            btnWithdrawalGetCode.setTextColor(getResources().getColor(R.color.theme_title_bar));
            btnWithdrawalGetCode.setText(getString(R.string.get_verify_code));
        }
    }

    @Override
    protected void loadData() {

    }
}
