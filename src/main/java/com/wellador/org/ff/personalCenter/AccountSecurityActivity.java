/*
 * Shows the account and security screen, titled in onCreate after the views are bound; a tap on
 * the password row opens ChangePwdActivity.
 */
package com.wellador.org.ff.personalCenter;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.login.ChangePwdActivity;

public class AccountSecurityActivity extends TitleActivity{
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);

        createStatusLayout();
    }

    private void createStatusLayout() {
        setTitle(getString(R.string.account_and_security));
    }

    /**
     * Bound to the ll_pwd row by the view binding; navigateTo comes from TitleActivity.
     */
    @OnClick(R.id.ll_pwd)
    public void modifyPswd(){
        navigateTo(ChangePwdActivity.class);
    }
}
