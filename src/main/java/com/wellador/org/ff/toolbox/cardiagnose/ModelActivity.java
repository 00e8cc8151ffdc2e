/*
 * Shows the activity_module screen. Butter Knife's binding routes its three rows to onClickEvent,
 * which tells them apart by view id.
 */
package com.wellador.org.ff.toolbox.cardiagnose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;

public class ModelActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module);
        // Must follow setContentView because the binding looks the rows up in the inflated layout
        // and throws if any is missing.
        ButterKnife.bind(this);
        createStatusLayout();
    }

    /**
     * One handler serves all three ids; the order in which they are listed here does not matter.
     */
    @OnClick({R.id.ll_actualy_value, R.id.ll_control_message, R.id.ll_fault_code})
    public void onClickEvent(View view){
        switch (view.getId()) {
            case R.id.ll_actualy_value:
                break;
            case R.id.ll_control_message:
                break;
            case R.id.ll_fault_code:
                break;
        }
    }


    private void createStatusLayout(){

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
