/*
 * Two-state step screen: the integer under "KEY" in the launch extras picks the image, prompt,
 * state and button texts. The button opens UreaTestActivity at step 0 or ends the screen with
 * RESULT_OK at step 1. A RESULT_OK coming back from the test screen is passed straight on, so
 * success unwinds the chain of callers.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;

public class SetupOfUreaSystemActivity extends TitleActivity {

    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_state)
    TextView tvState;

    // Indexed by the step passed in under "KEY"
    private int[] drawableIds = {R.drawable.open_car, R.drawable.complete_icon};
    /**
     * All four arrays have two entries and are read at the same index, so they must stay the same
     * length and order.
     */
    private String[] promptTexts = {"请保持打开点火钥匙", "打开点火钥匙开关"};
    private String[] stateTexts = {"打开状态", "完成设置"};
    private String[] buttonTexts = {"钥匙已打开", "完成"};

    private Bundle extras;
    /**
     * Stays 0 when the activity starts without extras; a missing "KEY" also reads as 0 through
     * Bundle.getInt.
     */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_of_urea_system);

        ButterKnife.bind(this);

        setTitle("尿素系统设置");

        // Must run before initTitleHolder, which indexes the arrays with step.
        createStatusLayout();
        initTitleHolder();
    }


    private void createStatusLayout() {
        extras = getIntent().getExtras();
        if (extras != null) {
            step = extras.getInt("KEY");
        }

    }


    private void initTitleHolder() {
        imgCenter.setImageResource(drawableIds[step]);
        tvPrompt.setText(promptTexts[step]);
        tvState.setText(stateTexts[step]);
        tvNext.setText(buttonTexts[step]);
    }


    @OnClick(R.id.tv_next)
    public void onNextActive() {
        switch (step) {
            case 0:
                // The same extras go on to the test screen, whose result arrives in
                // onActivityResult.
                navigateWithBundleForResult(UreaTestActivity.class, extras, 1);
                break;
            case 1:
                finishWithResult(RESULT_OK, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so RESULT_OK under any request code finishes this screen
        // too.
        if (resultCode == RESULT_OK) {
            finishWithResult(RESULT_OK, null);
        }
    }
}
