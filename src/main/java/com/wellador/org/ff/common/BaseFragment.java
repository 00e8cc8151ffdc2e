/*
 * Fragment base with shortcuts for starting activities, with optional extras and request codes. It
 * also holds one lazily created LoadingDialog that subclasses show and hide around work.
 */
package com.wellador.org.ff.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.wellador.org.ff.base.dialog.LoadingDialog;

public class BaseFragment extends Fragment {

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void navigateTo(Class<?> cls) {
        navigateToWithBundle(cls, null);
    }

    /**
     * A null bundle starts the activity without extras. Otherwise the bundle's extras are copied
     * onto the intent.
     */
    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void navigateForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    public void navigateForResultNoBundle(Class<?> cls, int requestCode) {
        navigateForResult(cls, null, requestCode);
    }

    /**
     * The dialog is built on the first call, using the activity attached at that moment, and
     * reused afterwards. An empty or null message shows it with an empty string.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setDefaultStyle().setCancelable(true).setAnimationSpeed(3.0F).setDelay(1000L);
        }
        if (TextUtils.isEmpty(message)) {
            loadingDialog.show("");
        } else {
            loadingDialog.show(message);
        }
    }

    /**
     * Does nothing if showLoading has never run.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
