/*
 * Binds recycleview and tvPrompt of GroupMemberListActivityCopy to the views with ids recycleview
 * and tv_prompt in source, and nulls them on unbind. A required view that is missing makes the
 * constructor throw. Unbinding twice throws IllegalStateException.
 */
package com.wellador.org.ff.experience.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class GroupMemberListActivityCopy_ViewBinding implements Unbinder {
  private GroupMemberListActivityCopy target;

  public GroupMemberListActivityCopy_ViewBinding(GroupMemberListActivityCopy target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMemberListActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.tvPrompt = null;
  }
}
