/*
 * Main screen with a bottom radio group that switches among four fragments declared in the layout.
 * initViews looks the fragments up, hides all four in one transaction and shows the tool box one;
 * each checked radio button then shows its fragment and hides the current one. currentFragment
 * tracks what is visible, so showFragment only needs to hide one fragment. initViews also starts
 * the location and contacts services and shows the vehicle dialog.
 */
package com.wellador.org.ff.own;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.contactperson.service.UpdataContactsIntentService;
import com.wellador.org.ff.own.service.LocationServer;

public class MainActivity extends BaseTitleActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Support fragment manager, set in initViews before any transaction uses it.
     */
    FragmentManager fragmentManager;
    @BindView(R.id.rg_main_menu)
    RadioGroup radioGroup;

    private Fragment toolBoxFragment;
    private Fragment personalCenterFragment;
    private Fragment messageFragment;
    private Fragment nearFragment;
    private Fragment currentFragment;


    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        radioGroup.setOnCheckedChangeListener(this);

        initFragments();

        // One location fix, the contacts refresh that the chat's names and avatars come from, and
        // the reminder about vehicles whose archive is still to be filled in.
        startService(new Intent(this, LocationServer.class));
        // The action string selects the contacts update inside the intent service.
        startService(new Intent(this, UpdataContactsIntentService.class)
                .setAction("com.wellador.org.ff.contactperson.service.action.UPDATA_CONTACTS"));
        ToastUtils.showEditedVehicleDialog(this);
    }

    private void initFragments() {
        toolBoxFragment = getSupportFragmentManager().findFragmentById(R.id.fg_tool_box_copy);
        personalCenterFragment = getSupportFragmentManager().findFragmentById(R.id.fg_personal_center_copy);
        messageFragment = getSupportFragmentManager().findFragmentById(R.id.fg_message_copy);
        nearFragment = getSupportFragmentManager().findFragmentById(R.id.fg_near_copy);
        // All four are hidden first, so exactly one is visible after showFragment.
        fragmentManager.beginTransaction().hide(personalCenterFragment).hide(toolBoxFragment).hide(messageFragment).hide(nearFragment).commit();
        showFragment(toolBoxFragment);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Null only on the first call from initFragments, where nothing needs hiding.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment).commit();
        // Recorded so the next switch hides this fragment.
        currentFragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rbtn_feature:
                showFragment(toolBoxFragment);
                break;
            case R.id.rbtn_me:
                showFragment(personalCenterFragment);
                break;
            case R.id.rbtn_msg:
                showFragment(messageFragment);
                break;
            case R.id.rbtn_near:
                showFragment(nearFragment);
                break;
            // Any other id leaves the current fragment showing.
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_copy;
    }

}
