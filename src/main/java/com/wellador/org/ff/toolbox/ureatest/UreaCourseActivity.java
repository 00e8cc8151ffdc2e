/*
 * Course screen whose extras carry a boolean under "State": false shows the install wording for
 * step two, true shows the dismantle wording. The two install-mode taps open
 * InstallationManualActivity, and the next button opens SetupOfUreaSystemActivity at step 1. When
 * that screen returns RESULT_OK, this one finishes with RESULT_OK as well.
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

public class UreaCourseActivity extends TitleActivity {

    @BindView(R.id.imgv_swith)
    ImageView imgvSwith;
    @BindView(R.id.tv_install_one)
    TextView tvInstallOne;
    @BindView(R.id.tv_install_two)
    TextView tvInstallTwo;
    @BindView(R.id.tv_install_mode_two)
    TextView tvInstallModeTwo;
    @BindView(R.id.btn_next)
    Button btnNext;

    private Bundle extras;
    /**
     * False when there are no extras or no "State" entry, which selects the install wording.
     */
    private boolean dismantleMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urea_course);

        ButterKnife.bind(this);

        setTitle("尿素系统设置");

        createStatusLayout();
        initTitleHolder();
    }


    private void createStatusLayout() {
        extras = getIntent().getExtras();
        if (extras != null) {
            dismantleMode = extras.getBoolean("State");
        }
    }


    private void initTitleHolder() {
        // The text is HTML with font colour tags and is rendered through Html.fromHtml, so the
        // colours show in the TextView.
        String s = !dismantleMode ? "2.<font color='#00CD00'>安装</font><font color='#1a1a1a'>SCR保险丝</font>"
                : "2.<font color='#f50000'>拆除</font><font color='#1a1a1a'>SCR保险丝</font>";

        tvInstallTwo.setText(Html.fromHtml(s));
    }


    @OnClick(R.id.rlay_course)
    public void onInstallModeOne() {
        // Puts a title string into the shared extras before opening the manual; with null extras
        // nothing is stored and null is passed to navigateWithBundle.
        if (dismantleMode) {
            if (extras != null) {
                extras.putString("Title", "MCAN连接安装手册");
            }
        } else {
            if (extras != null)extras.putString("Title", "保险丝位置");
        }
        navigateWithBundle(InstallationManualActivity.class, extras);
    }

    @OnClick(R.id.tv_install_mode_two)
    public void onInstallModeTwo() {
        if (extras != null)extras.putString("Title", "保险丝位置");
        navigateWithBundle(InstallationManualActivity.class, extras);
    }


    @OnClick({R.id.btn_next})
    public void onNextActive() {

        // A bundle is created when the screen started without extras, so SetupOfUreaSystemActivity
        // always receives "KEY" = 1. The same Bundle is reused across taps, so a "Title" put in
        // earlier is still in it.
        if (extras == null) extras = new Bundle();
        extras.putInt("KEY", 1);
        navigateWithBundleForResult(SetupOfUreaSystemActivity.class, extras, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SetupOfUreaSystemActivity at step 1 returns RESULT_OK when its button is pressed, which
        // ends this screen too.
        if (resultCode == RESULT_OK) {
            finishWithResult(RESULT_OK, null);
        }
    }
}
