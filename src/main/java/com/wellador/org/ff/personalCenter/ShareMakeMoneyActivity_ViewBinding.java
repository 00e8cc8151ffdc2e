/*
 * Holds the view bindings for ShareMakeMoneyActivity. The constructor looks up each required view
 * by id in the source view and stores it in the activity's fields. It attaches debounced click
 * listeners to the two share images, and both call the same onShareClik handler. unbind reverses
 * all of this and may run only once.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ShareMakeMoneyActivity_ViewBinding implements Unbinder {
  private ShareMakeMoneyActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View viewImgShareLink;

  private View viewImgSharePoster;

  public ShareMakeMoneyActivity_ViewBinding(final ShareMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.imgShareContent = Utils.findRequiredViewAsType(source, R.id.img_share_content, "field 'imgShareContent'", ImageView.class);
    target.flShareContent = Utils.findRequiredViewAsType(source, R.id.fl_share_content, "field 'flShareContent'", FrameLayout.class);
    target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
    // A single lookup serves both the field and the click handler, so the error text names both in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.img_share_link, "field 'imgShareLink' and method 'onShareClik'");
    target.imgShareLink = Utils.castView(view, R.id.img_share_link, "field 'imgShareLink'", ImageView.class);
    viewImgShareLink = view;
    // The debouncing listener suppresses rapid repeated clicks. It passes the clicked view so that
    // one handler can tell the link button from the poster button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClik(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_poster, "field 'imgSharePoster' and method 'onShareClik'");
    target.imgSharePoster = Utils.castView(view, R.id.img_share_poster, "field 'imgSharePoster'", ImageView.class);
    viewImgSharePoster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClik(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareMakeMoneyActivity target = this.target;
    // A second call to unbind fails fast instead of silently nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShareContent = null;
    target.flShareContent = null;
    target.tvShareCode = null;
    target.imgShareLink = null;
    target.imgSharePoster = null;

    // Clearing the listeners drops the anonymous classes' references to the target, so the
    // detached views no longer hold the activity.
    viewImgShareLink.setOnClickListener(null);
    viewImgShareLink = null;
    viewImgSharePoster.setOnClickListener(null);
    viewImgSharePoster = null;
  }
}
