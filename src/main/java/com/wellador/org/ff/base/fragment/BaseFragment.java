/*
 * Ties the ButterKnife binding to the fragment's view rather than to the fragment: it is made in
 * onCreateView and released in onDestroyView. A hook sits between binding and initViews so base
 * classes can wrap the bound views. Errors use the same one-button dialog layout as the
 * activities.
 */
package com.wellador.org.ff.base.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.util.DensityUtil;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.mydialog.AlertDialog;

/**
 * Fragment with a layout of its own: onCreateView inflates getLayoutId, binds the views and calls
 * initViews. Loading and navigation come from the common base.
 */
public abstract class BaseFragment extends com.wellador.org.ff.common.BaseFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Wrappers such as a status layout must be in place before initViews uses the views.
        onViewsBound(view);
        initViews();
        return view;
    }

    /**
     * Runs after binding and before initViews, for base classes that wrap bound views.
     */
    protected void onViewsBound(View view) {
    }

    public void showMessageDialog(String message) {
        // Built on the hosting activity, so it needs the fragment to be attached; getActivity is
        // null otherwise.
        AlertDialog dialog = new AlertDialog
                .AlertDialogBuilder(getActivity())
                .setLayoutRes(R.layout.dialog_one_btn)
                .setText(R.id.message, message)
                .setSize(DensityUtil.dip2px(getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT)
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Releases the bound view references, because the fragment can outlive its view.
            unbinder.unbind();
        }
    }
}
