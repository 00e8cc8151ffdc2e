/*
 * Connects a ChangePwdActivity to its inflated layout: the constructor looks up nine views by id,
 * assigns them to the activity's fields, and attaches focus and click listeners that call the
 * activity's showImg, onClearEdit, pswdStatus and onBtnConfirm handlers. Each view it finds is
 * also kept in a field of this object, so unbind can later detach exactly those listeners and drop
 * the references in both directions. The constructor needs the layout already set on the source
 * view, and unbind may run only once.
 */
package com.wellador.org.ff.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; it is set to null in unbind, which is how
   * a second unbind is detected.
   */
  private ChangePwdActivity target;

  private View etOldPwdView;

  private View ivDeleteOldPwdView;

  private View etPwdView;

  private View ivDeletePwdView;

  private View imgvHideShowPwd1View;

  private View etConfirmPwdView;

  private View ivDeletePwd2View;

  private View imgvHideShowPwd2View;

  private View btnConfirmView;

  /**
   * source is the root the ids are searched under. findRequiredView throws if an id is absent, and
   * the error it raises reports the description string naming the field and method. A layout
   * missing any of these nine ids stops binding at the first missing one.
   */
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd' and method 'showImg'");
    target.etOldPwd = Utils.castView(view, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    etOldPwdView = view;
    // Focus changes on all three password inputs go to the same showImg, which receives the view
    // so it can tell which input changed.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.showImg(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_old_pwd, "field 'ivDeleteOldPwd' and method 'onClearEdit'");
    target.ivDeleteOldPwd = Utils.castView(view, R.id.iv_delete_old_pwd, "field 'ivDeleteOldPwd'", ImageView.class);
    ivDeleteOldPwdView = view;
    // ButterKnife's debouncing listener drops a tap that follows another too quickly, so the
    // handler is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'showImg'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.showImg(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_pwd, "field 'ivDeletePwd' and method 'onClearEdit'");
    target.ivDeletePwd = Utils.castView(view, R.id.iv_delete_pwd, "field 'ivDeletePwd'", ImageView.class);
    ivDeletePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_hide_show_pwd1, "field 'imgvHideShowPwd1' and method 'pswdStatus'");
    target.imgvHideShowPwd1 = Utils.castView(view, R.id.imgv_hide_show_pwd1, "field 'imgvHideShowPwd1'", ImageView.class);
    imgvHideShowPwd1View = view;
    // Both hide/show icons share pswdStatus; the view passed in is the icon that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pswdStatus(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd' and method 'showImg'");
    target.etConfirmPwd = Utils.castView(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    etConfirmPwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.showImg(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_pwd2, "field 'ivDeletePwd2' and method 'onClearEdit'");
    target.ivDeletePwd2 = Utils.castView(view, R.id.iv_delete_pwd2, "field 'ivDeletePwd2'", ImageView.class);
    ivDeletePwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearEdit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_hide_show_pwd2, "field 'imgvHideShowPwd2' and method 'pswdStatus'");
    target.imgvHideShowPwd2 = Utils.castView(view, R.id.imgv_hide_show_pwd2, "field 'imgvHideShowPwd2'", ImageView.class);
    imgvHideShowPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pswdStatus(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The confirm handler takes no view argument, unlike the other click handlers here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Copying target to a local and nulling the field before any other work makes a repeated call
    // fail here, instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. Then each stored view has its listener removed, so later
    // focus or click events no longer reach the activity.
    target.etOldPwd = null;
    target.ivDeleteOldPwd = null;
    target.etPwd = null;
    target.ivDeletePwd = null;
    target.imgvHideShowPwd1 = null;
    target.etConfirmPwd = null;
    target.ivDeletePwd2 = null;
    target.imgvHideShowPwd2 = null;
    target.btnConfirm = null;

    etOldPwdView.setOnFocusChangeListener(null);
    etOldPwdView = null;
    ivDeleteOldPwdView.setOnClickListener(null);
    ivDeleteOldPwdView = null;
    etPwdView.setOnFocusChangeListener(null);
    etPwdView = null;
    ivDeletePwdView.setOnClickListener(null);
    ivDeletePwdView = null;
    imgvHideShowPwd1View.setOnClickListener(null);
    imgvHideShowPwd1View = null;
    etConfirmPwdView.setOnFocusChangeListener(null);
    etConfirmPwdView = null;
    ivDeletePwd2View.setOnClickListener(null);
    ivDeletePwd2View = null;
    imgvHideShowPwd2View.setOnClickListener(null);
    imgvHideShowPwd2View = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
