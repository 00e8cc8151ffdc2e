/*
 * Disclaimer screen with a checkbox image that toggles an accepted flag and enables or disables
 * the next button to match. Next proceeds only when accepted, passing the launch extras with "KEY"
 * set to 0 to SetupOfUreaSystemActivity. A RESULT_OK from there finishes this screen with
 * RESULT_OK.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ViewUtils;

public class UreaDisclaimerActivity extends TitleActivity {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.img_sel)
    ImageView imgSel;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tv_next)
    Button tvNext;

    /**
     * Starts false and is changed only by onAcceptAgreement; onNextActive reads it as a guard.
     */
    private boolean accepted = false;

    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urea_disclaimer);

        ButterKnife.bind(this);

        setTitle("免责声明");

        // initTitleHolder needs only the bound views, so it can run before the extras are read.
        initTitleHolder();

        createStatusLayout();
    }


    private void createStatusLayout() {
        extras = getIntent().getExtras();
    }


    private void initTitleHolder() {

        String accept = "<font color='#888888'>本人已阅读并同意</font><font color='#333333'>《SCR系统检修声明》</font>";
        tvAccept.setText(Html.fromHtml(accept));
    }

    @OnClick({R.id.img_sel})
    public void onAcceptAgreement() {
        // Each tap flips the flag and swaps the icon: one tap from the start gives check_icon and
        // an enabled button, and a second tap gives uncheck_icon and a disabled button.
        if (accepted) {
            accepted = false;
            imgSel.setImageResource(R.drawable.uncheck_icon);
        } else {
            accepted = true;
            imgSel.setImageResource(R.drawable.check_icon);
        }
        ViewUtils.setButtonEnabled(this, tvNext, accepted);
    }


    @OnClick({R.id.tv_next})
    public void onNextActive() {
        // Returns early, so nothing happens until the box has been ticked, whatever state the
        // button is in.
        if (!accepted) return;

        // Step 0 makes SetupOfUreaSystemActivity show its key-on state and open UreaTestActivity
        // next.
        if (extras != null) extras.putInt("KEY", 0);
        navigateWithBundleForResult(SetupOfUreaSystemActivity.class, extras, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finishWithResult(RESULT_OK, null);
        }
    }
}
