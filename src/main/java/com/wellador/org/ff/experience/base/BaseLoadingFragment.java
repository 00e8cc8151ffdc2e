/*
 * Base fragment that inflates a subclass layout, binds its views and offers a reusable loading
 * dialog. onCreateView inflates getLayoutId, binds with ButterKnife and calls initViews, and
 * onDestroyView releases that binding, so binding and unbinding pair up once per view lifecycle.
 * The hidden flag is saved under one key in onSaveInstanceState and applied again in onCreate when
 * the fragment is recreated.
 */
package com.wellador.org.ff.experience.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.dialog.LoadingDialog;
import com.wellador.org.ff.common.view.ConfirmDialog;

public abstract class BaseLoadingFragment extends Fragment {
  protected Unbinder unbinder;
  private LoadingDialog loadingDialog;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    initViews();
    return view;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs only on recreation. The saved hidden flag is applied again in a transaction, so a
    // restored fragment that had been hidden does not reappear.
    if (savedInstanceState != null) {
      boolean isSupportHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
      FragmentTransaction ft = getFragmentManager().beginTransaction();
      if (isSupportHidden) {
        ft.hide(this);
      } else {
        ft.show(this);
      }
      ft.commit();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
  }

  protected abstract void initViews();

  protected abstract int getLayoutId();

  protected void showLoading(String msg) {
    // The dialog is built and styled only once. Later calls and dismissLoading reuse it.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(getActivity());
      loadingDialog.setDefaultStyle()
          .setCancelable(true)
          .setAnimationSpeed(3f)
          .setDelay(1000);
    }
    // A null msg and an empty msg both show an empty text.
    if (TextUtils.isEmpty(msg)) {
      loadingDialog.show("");
    } else {
      loadingDialog.show(msg);
    }
  }

  protected void dismissLoading() {
    // Does nothing if showLoading was never called.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  protected void showConfirmDialog(String message){
    ConfirmDialog dialog = new ConfirmDialog(getActivity());
    dialog.setMessage(message);
    dialog.setCancelable(true);

    dialog.setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
