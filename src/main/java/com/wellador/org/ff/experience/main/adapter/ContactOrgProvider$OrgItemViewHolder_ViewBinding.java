/*
 * Fills the view fields of a ContactOrgProvider.OrgItemViewHolder from the item view, and clears
 * them again. The constructor looks up each field by id in source. unbind sets the fields and the
 * stored target back to null, so a second unbind throws IllegalStateException instead of running
 * twice.
 */
package com.wellador.org.ff.experience.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ContactOrgProvider$OrgItemViewHolder_ViewBinding implements Unbinder {
  private ContactOrgProvider.OrgItemViewHolder target;

  public ContactOrgProvider$OrgItemViewHolder_ViewBinding(ContactOrgProvider.OrgItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_item_org_name, "field 'tvOrgName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgGroupChat = Utils.findRequiredViewAsType(source, R.id.img_group_chat, "field 'imgGroupChat'", ImageView.class);
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay_item, "field 'llay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactOrgProvider.OrgItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.imgHead = null;
    target.imgGroupChat = null;
    target.llay = null;
  }
}
