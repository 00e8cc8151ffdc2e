/*
 * Wires InstallationManualActivity's annotated fields and click handlers to views found in a
 * source view, and undoes that in unbind. Each lookup throws an IllegalStateException naming the
 * field or method if the id is missing or has the wrong type. The three clickable rows are kept in
 * fields here so unbind can detach their listeners.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class InstallationManualActivity_ViewBinding implements Unbinder {
  private InstallationManualActivity target;

  private View viewLlayBenz;

  private View viewLlayMan;

  /**
   * The sitaniya row is bound only for its click, so this field is the sole reference to it.
   */
  private View viewLlaySitaniya;

  public InstallationManualActivity_ViewBinding(final InstallationManualActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llay_benz, "field 'mLlayBenz' and method 'OnBenzImgClickListener'");
    target.mLlayBenz = Utils.castView(view, R.id.llay_benz, "field 'mLlayBenz'", LinearLayout.class);
    viewLlayBenz = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens a single viewer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBenzImgClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_man, "field 'mLlayMan' and method 'OnManImgClickListener'");
    target.mLlayMan = Utils.castView(view, R.id.llay_man, "field 'mLlayMan'", LinearLayout.class);
    viewLlayMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnManImgClickListener(v);
      }
    });
    target.imgBz = Utils.findRequiredViewAsType(source, R.id.img_benz, "field 'imgBz'", ImageView.class);
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
    target.imgSitaniya = Utils.findRequiredViewAsType(source, R.id.img_sitaniya, "field 'imgSitaniya'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llay_sitaniya, "method 'onSitaniyaImgClicListener'");
    viewLlaySitaniya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSitaniyaImgClicListener();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationManualActivity target = this.target;
    // A second unbind call fails here, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlayBenz = null;
    target.mLlayMan = null;
    target.imgBz = null;
    target.imgMan = null;
    target.imgSitaniya = null;

    // Listeners are cleared before the references are dropped so the rows stop holding the
    // anonymous listeners, which capture the activity.
    viewLlayBenz.setOnClickListener(null);
    viewLlayBenz = null;
    viewLlayMan.setOnClickListener(null);
    viewLlayMan = null;
    viewLlaySitaniya.setOnClickListener(null);
    viewLlaySitaniya = null;
  }
}
