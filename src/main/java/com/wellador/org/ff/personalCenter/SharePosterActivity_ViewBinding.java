/*
 * Holds the view bindings for SharePosterActivity. The constructor looks up the required image,
 * list and frame by id in the source view and stores them in the activity's fields. It routes a
 * debounced click on the cancel button to onCancelClicke. unbind nulls those fields and removes
 * the listener, and a second call throws.
 */
package com.wellador.org.ff.personalCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SharePosterActivity_ViewBinding implements Unbinder {
  private SharePosterActivity target;

  /**
   * The cancel button is bound only for its click, with no activity field, so this reference is
   * the only way unbind can detach the listener.
   */
  private View viewBtnCancel;

  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    View view;
    target.imgShareContent = Utils.findRequiredViewAsType(source, R.id.img_share_content, "field 'imgShareContent'", ImageView.class);
    target.rvBottomShare = Utils.findRequiredViewAsType(source, R.id.rv_bottom_share, "field 'rvBottomShare'", RecyclerView.class);
    target.flShareConten = Utils.findRequiredViewAsType(source, R.id.fl_share_conten, "field 'flShareConten'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicke'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicke();
      }
    });
  }

  @Override
  public void unbind() {
    SharePosterActivity target = this.target;
    // A repeated unbind throws here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShareContent = null;
    target.rvBottomShare = null;
    target.flShareConten = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
