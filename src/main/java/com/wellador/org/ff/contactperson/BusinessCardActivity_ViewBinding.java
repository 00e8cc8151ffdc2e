/*
 * Connects BusinessCardActivity's bound fields and click handlers to the views of an inflated
 * layout, and undoes that on release. The constructor looks up each view by id in source and
 * assigns it to the matching target field. Four containers also get click listeners that call the
 * target's handler methods. Those four views are kept in fields so unbind can remove their
 * listeners. unbind clears every target field and may run only once.
 */
package com.wellador.org.ff.contactperson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CircleImageView;

public class BusinessCardActivity_ViewBinding implements Unbinder {
  private BusinessCardActivity target;

  private View view2131296774;

  private View view2131296764;

  private View view2131296673;

  private View view2131296770;

  public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field when the id is missing from the layout
    // or the view has another type.
    target.imgvUserHead = Utils.findRequiredViewAsType(source, R.id.imgv_user_head, "field 'imgvUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llay_phone, "field 'llayPhone' and method 'onCallPhone'");
    target.llayPhone = Utils.castView(view, R.id.llay_phone, "field 'llayPhone'", LinearLayout.class);
    // Kept so unbind can detach this listener later. The message, permission and org containers
    // follow the same pattern.
    view2131296774 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_msg, "field 'llayMsg' and method 'goChatActivity'");
    target.llayMsg = Utils.castView(view, R.id.llay_msg, "field 'llayMsg'", LinearLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChatActivity();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_set_power, "field 'laySetPower' and method 'onSetPower'");
    target.laySetPower = Utils.castView(view, R.id.lay_set_power, "field 'laySetPower'", LinearLayout.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onSetPower can anchor the role popup to it.
        target.onSetPower(p0);
      }
    });
    target.mLineCars = Utils.findRequiredViewAsType(source, R.id.llay_cars, "field 'mLineCars'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llay_org, "field 'llayOrg' and method 'onChangAffiliationOrg'");
    target.llayOrg = Utils.castView(view, R.id.llay_org, "field 'llayOrg'", LinearLayout.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view becomes the anchor for the org picker once the move is confirmed.
        target.onChangAffiliationOrg(p0);
      }
    });
    target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessCardActivity target = this.target;
    // Rejects a second unbind after the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvUserHead = null;
    target.tvUserName = null;
    target.tvIdentity = null;
    target.tvPower = null;
    target.llayPhone = null;
    target.llayMsg = null;
    target.tvPhone = null;
    target.tvOrg = null;
    target.laySetPower = null;
    target.mLineCars = null;
    target.llayOrg = null;
    target.llay = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
