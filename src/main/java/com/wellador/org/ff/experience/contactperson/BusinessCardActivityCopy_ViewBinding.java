/*
 * Binds BusinessCardActivityCopy's fields and click handlers to its layout; ButterKnife.bind finds
 * this class through the _ViewBinding naming convention. The constructor looks up each id in
 * source, assigns the view to the matching field and wires four click areas to their handler
 * methods. It keeps those four views so that unbind can detach their listeners. unbind clears
 * every field and listener and may run only once.
 */
package com.wellador.org.ff.experience.contactperson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CircleImageView;

public class BusinessCardActivityCopy_ViewBinding implements Unbinder {
  private BusinessCardActivityCopy target;

  private View callPhoneView;
  private View msgView;
  private View setPowerView;
  private View changeOrgView;

  public BusinessCardActivityCopy_ViewBinding(final BusinessCardActivityCopy target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has a different type.
    target.imgvUserHead = Utils.findRequiredViewAsType(source, R.id.imgv_user_head, "field 'imgvUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);

    View view;

    view = Utils.findRequiredView(source, R.id.llay_phone, "field 'llayPhone' and method 'onCallPhone'");
    target.llayPhone = Utils.castView(view, R.id.llay_phone, "field 'llayPhone'", LinearLayout.class);
    callPhoneView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a handled click, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone();
      }
    });

    view = Utils.findRequiredView(source, R.id.llay_msg, "field 'llayMsg' and method 'goChatActivity'");
    target.llayMsg = Utils.castView(view, R.id.llay_msg, "field 'llayMsg'", LinearLayout.class);
    msgView = view;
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
    setPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the power picker can anchor its popup to it.
        target.onSetPower(p0);
      }
    });

    target.mLineCars = Utils.findRequiredViewAsType(source, R.id.llay_cars, "field 'mLineCars'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.llay_org, "field 'llayOrg' and method 'onChangAffiliationOrg'");
    target.llayOrg = Utils.castView(view, R.id.llay_org, "field 'llayOrg'", LinearLayout.class);
    changeOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, as the handler's signature requires.
        target.onChangAffiliationOrg(p0);
      }
    });

    target.llay = Utils.findRequiredViewAsType(source, R.id.llay, "field 'llay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessCardActivityCopy target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching released views.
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

    // Listeners are removed from the kept views so they no longer hold the activity after unbind.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    setPowerView.setOnClickListener(null);
    setPowerView = null;
    changeOrgView.setOnClickListener(null);
    changeOrgView = null;
  }
}
