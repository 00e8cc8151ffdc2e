/*
 * Looks up SetupOfUreaSystemActivity's four views in the source view, attaches onNextActive to the
 * next button through a debouncing listener, and in unbind clears the fields and detaches that
 * listener. Only tv_next gets a listener, so it is the only view kept in a field here.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SetupOfUreaSystemActivity_ViewBinding implements Unbinder {
  private SetupOfUreaSystemActivity target;

  private View viewTvNext;

  public SetupOfUreaSystemActivity_ViewBinding(final SetupOfUreaSystemActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'imgCenter'", ImageView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    // tv_next is both a field and a click target, so it is found once and then cast, and the same
    // View receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNextActive'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextActive();
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    SetupOfUreaSystemActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCenter = null;
    target.tvPrompt = null;
    target.tvNext = null;
    target.tvState = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
