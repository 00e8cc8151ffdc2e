package com.wellador.org.ff.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.dialog.LoadingDialog;
import com.wellador.org.ff.common.mydialog.AlertDialog;

/**
 * Root of the app's screens: one lazily built loading dialog, toasts, the one-button message
 * dialog, and starting other screens with or without extras and results.
 */
public class BasicActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;

    /**
     * The dialog is built once and reused. A null or empty message shows an empty label, and the
     * dialog appears only after a one-second delay.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // With a 1000 ms delay, requests that finish within a second show nothing. Speed 3 is
            // about 333 ms per turn.
            loadingDialog.setDefaultStyle().setCancelable(true).setAnimationSpeed(3.0F).setDelay(1000L);
        }
        // A null message becomes "", so the label is always set, not left holding the previous
        // text.
        loadingDialog.show(TextUtils.isEmpty(message) ? "" : message);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        ToastUtils.showShort2(this, message);
    }

    public void showMessageDialog(String message) {
        // A new dialog is built on every call, so several calls stack several dialogs.
        AlertDialog dialog = new AlertDialog
                .AlertDialogBuilder(this)
                .setLayoutRes(R.layout.dialog_one_btn)
                .setText(R.id.message, message)
                .setSize(DensityUtil.dip2px(this,280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelViewId(R.id.rl_ok)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    public void navigateTo(Class<?> cls) {
        navigateWithBundle(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void navigateWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void navigateWithBundleForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back in onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the result, with the bundle as its data when given (without data otherwise), and closes
     * the screen.
     */
    public void finishWithResult(int resultCode, Bundle bundle) {
        if (bundle != null) {
            // The caller's onActivityResult receives an intent holding the bundle's extras.
            setResult(resultCode, new Intent().putExtras(bundle));
        } else {
            setResult(resultCode);
        }
        close();
    }

    /**
     * Closes the screen; the loading dialog goes first so it is not left on a finished window.
     */
    public void close() {
        hideLoading();
        finish();
    }

    @Override
    protected void onDestroy() {
        // This also dismisses the dialog when the screen is finished without close or destroyed by
        // the system.
        hideLoading();
        super.onDestroy();
    }
}
