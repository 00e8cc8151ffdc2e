/*
 * Assigns the ten view fields of a MsgItemViewHolder from the row view source, one per id, and
 * sets them all back to null on unbind. Each lookup is required, so a row layout missing any of
 * these ids makes the constructor throw. Typed lookups also check that the view has the expected
 * class. Unbinding a second time throws IllegalStateException, because target is cleared on the
 * first call.
 */
package com.wellador.org.ff.experience.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MsgItemProvider$MsgItemViewHolder_ViewBinding implements Unbinder {
  private MsgItemProvider.MsgItemViewHolder target;

  public MsgItemProvider$MsgItemViewHolder_ViewBinding(MsgItemProvider.MsgItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadLabel'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // msgState is a plain View, so this lookup checks only that the id exists, not the view's
    // class.
    target.msgState = Utils.findRequiredView(source, R.id.msg_state, "field 'msgState'");
    target.list_itease_layout = Utils.findRequiredViewAsType(source, R.id.list_itease_layout, "field 'list_itease_layout'", RelativeLayout.class);
    target.motioned = Utils.findRequiredViewAsType(source, R.id.mentioned, "field 'motioned'", TextView.class);
    target.newsMessage = Utils.findRequiredViewAsType(source, R.id.message_news, "field 'newsMessage'", ImageView.class);
    target.offDisturrb = Utils.findRequiredViewAsType(source, R.id.message_off_disturrb, "field 'offDisturrb'", ImageView.class);
  }

  @Override
  public void unbind() {
    MsgItemProvider.MsgItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast at the null check instead of clearing
    // fields again.
    this.target = null;

    target.name = null;
    target.unreadLabel = null;
    target.message = null;
    target.time = null;
    target.avatar = null;
    target.msgState = null;
    target.list_itease_layout = null;
    target.motioned = null;
    target.newsMessage = null;
    target.offDisturrb = null;
  }
}
