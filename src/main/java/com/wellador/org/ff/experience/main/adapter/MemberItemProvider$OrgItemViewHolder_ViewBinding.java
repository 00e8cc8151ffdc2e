/*
 * Binds the four view fields of a MemberItemProvider.OrgItemViewHolder to views found by id in the
 * inflated item, and releases them on unbind. unbind nulls both the fields and its own target
 * reference, so calling it twice raises IllegalStateException.
 */
package com.wellador.org.ff.experience.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MemberItemProvider$OrgItemViewHolder_ViewBinding implements Unbinder {
  private MemberItemProvider.OrgItemViewHolder target;

  public MemberItemProvider$OrgItemViewHolder_ViewBinding(MemberItemProvider.OrgItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, and the message names the field.
    // The four ids match those used for ContactOrgProvider's holder.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_item_org_name, "field 'tvOrgName'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgGroupChat = Utils.findRequiredViewAsType(source, R.id.img_group_chat, "field 'imgGroupChat'", ImageView.class);
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay_item, "field 'llay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberItemProvider.OrgItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.imgHead = null;
    target.imgGroupChat = null;
    target.llay = null;
  }
}
