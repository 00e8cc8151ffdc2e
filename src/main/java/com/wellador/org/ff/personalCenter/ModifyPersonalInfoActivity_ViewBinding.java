/*
 * Binds ModifyPersonalInfoActivity's edit field and clear icon, and routes debounced clicks on the
 * icon to setOnclickEvent. unbind nulls both fields and removes the click listener; a second call
 * throws.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ModifyPersonalInfoActivity_ViewBinding implements Unbinder {
  private ModifyPersonalInfoActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View clearContentView;

  public ModifyPersonalInfoActivity_ViewBinding(final ModifyPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The icon is looked up once and then serves both as the imageView field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.imgv_clear_content, "field 'imageView' and method 'setOnclickEvent'");
    target.imageView = Utils.castView(view, R.id.imgv_clear_content, "field 'imageView'", ImageView.class);
    clearContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnclickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.imageView = null;

    clearContentView.setOnClickListener(null);
    clearContentView = null;
  }
}
