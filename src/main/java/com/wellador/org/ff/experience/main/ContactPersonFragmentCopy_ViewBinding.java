/*
 * Generated ButterKnife binder that assigns the contacts fragment's XListView and prompt TextView
 * from the fragment's root view and clears both on unbind.
 */
package com.wellador.org.ff.experience.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

import me.maxwin.view.XListView;

public class ContactPersonFragmentCopy_ViewBinding implements Unbinder {
  private ContactPersonFragmentCopy target;

  public ContactPersonFragmentCopy_ViewBinding(ContactPersonFragmentCopy target,
      View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.xlv_listview, "field 'mLv'", XListView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactPersonFragmentCopy target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.tvPrompt = null;
  }
}
