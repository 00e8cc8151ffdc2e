/*
 * Wires the fragment's list, prompt text and fake status bar views into its fields by looking each
 * one up by id in the given root view. A required view that is absent makes the lookup fail rather
 * than leave the field null. unbind clears all three fields again.
 */
package com.wellador.org.ff.contactperson;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

import me.maxwin.view.XListView;

public class ContactPersonFragment_ViewBinding implements Unbinder {
  private ContactPersonFragment target;

  public ContactPersonFragment_ViewBinding(ContactPersonFragment target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.xlv_listview, "field 'mLv'", XListView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
  }

  @Override
  public void unbind() {
    ContactPersonFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.tvPrompt = null;
    target.mFakeStatusBar = null;
  }
}
