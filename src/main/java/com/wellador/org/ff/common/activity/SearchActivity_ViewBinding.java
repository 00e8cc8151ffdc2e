/*
 * Connects `SearchActivity`'s `tvSelCity` and `tvPrompt` fields to views found under a root view,
 * and routes clicks on the city label to `onClicked` through a debouncing listener. unbind clears
 * those fields and detaches the click listener, and it may run only once.
 */
package com.wellador.org.ff.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the target's fields are nulled.
   */
  private View viewSelectCity;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelCity' and method 'onClicked'");
    target.tvSelCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelCity'", TextView.class);
    viewSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds `target` already null and throws, so bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelCity = null;
    target.tvPrompt = null;

    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
  }
}
