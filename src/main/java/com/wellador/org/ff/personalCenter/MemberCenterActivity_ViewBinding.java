/*
 * Wires MemberCenterActivity's seven view fields: the constructor looks up each required view by
 * id in the given source view and casts it to the field's type. unbind clears the target reference
 * and every field so the activity's views can be released. A second unbind throws
 * IllegalStateException, because target is already null.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CoverFlowViewPager;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has a different type;
    // the quoted field name is used in that error message.
    target.viewMemberViewpager = Utils.findRequiredViewAsType(source, R.id.view_member_viewpager, "field 'viewMemberViewpager'", CoverFlowViewPager.class);
    target.imgMemberCenterCommissionIncome = Utils.findRequiredViewAsType(source, R.id.img_member_center_commission_income, "field 'imgMemberCenterCommissionIncome'", ImageView.class);
    target.tvMemberCenterCommissionIncome = Utils.findRequiredViewAsType(source, R.id.tv_member_center_commission_income, "field 'tvMemberCenterCommissionIncome'", TextView.class);
    target.imgMemberCenterCommissionIncome2 = Utils.findRequiredViewAsType(source, R.id.img_member_center_commission_income2, "field 'imgMemberCenterCommissionIncome2'", ImageView.class);
    target.tvMemberCenterCommissionIncome2 = Utils.findRequiredViewAsType(source, R.id.tv_member_center_commission_income2, "field 'tvMemberCenterCommissionIncome2'", TextView.class);
    target.tvMemberCenterCommission = Utils.findRequiredViewAsType(source, R.id.tv_member_center_commission, "field 'tvMemberCenterCommission'", TextView.class);
    target.tvMemberCenterEarnings = Utils.findRequiredViewAsType(source, R.id.tv_member_center_earnings, "field 'tvMemberCenterEarnings'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // Clearing target before nulling the fields makes any repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMemberViewpager = null;
    target.imgMemberCenterCommissionIncome = null;
    target.tvMemberCenterCommissionIncome = null;
    target.imgMemberCenterCommissionIncome2 = null;
    target.tvMemberCenterCommissionIncome2 = null;
    target.tvMemberCenterCommission = null;
    target.tvMemberCenterEarnings = null;
  }
}
