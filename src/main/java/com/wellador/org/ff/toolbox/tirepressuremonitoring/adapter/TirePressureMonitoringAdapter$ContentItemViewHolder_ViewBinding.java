/*
 * Connects the views of an axle row layout to the fields of a ContentItemViewHolder. The
 * constructor looks up each view by resource id and stores it in the holder, and unbind later sets
 * those fields back to null. ButterKnife.bind in the holder's constructor creates this object, so
 * the lookups run once per inflated row rather than on every bind. The same sixteen fields are
 * assigned here and cleared in unbind, and the two lists must be changed together.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class TirePressureMonitoringAdapter$ContentItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private TirePressureMonitoringAdapter.ContentItemViewHolder target;

  public TirePressureMonitoringAdapter$ContentItemViewHolder_ViewBinding(TirePressureMonitoringAdapter.ContentItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted text names the field in that error. A layout change therefore fails when the row is
    // inflated, not later as a null field during binding.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.llayLeftOne = Utils.findRequiredViewAsType(source, R.id.llay_left_one, "field 'llayLeftOne'", LinearLayout.class);
    target.tvLeftOneTop = Utils.findRequiredViewAsType(source, R.id.tv_left_one_top, "field 'tvLeftOneTop'", TextView.class);
    target.tvLeftOneBottom = Utils.findRequiredViewAsType(source, R.id.tv_left_one_botoom, "field 'tvLeftOneBottom'", TextView.class);
    target.llayLeftTwo = Utils.findRequiredViewAsType(source, R.id.llay_left_two, "field 'llayLeftTwo'", LinearLayout.class);
    target.tvLeftTwoTop = Utils.findRequiredViewAsType(source, R.id.tv_left_two_top, "field 'tvLeftTwoTop'", TextView.class);
    target.tvLeftTwoBottom = Utils.findRequiredViewAsType(source, R.id.tv_left_two_bottoom, "field 'tvLeftTwoBottom'", TextView.class);
    target.llayRightOne = Utils.findRequiredViewAsType(source, R.id.llay_right_one, "field 'llayRightOne'", LinearLayout.class);
    target.tvRightOneTop = Utils.findRequiredViewAsType(source, R.id.tv_right_one_top, "field 'tvRightOneTop'", TextView.class);
    target.tvRightOneBottom = Utils.findRequiredViewAsType(source, R.id.tv_right_one_bottoom, "field 'tvRightOneBottom'", TextView.class);
    target.llayRightTwo = Utils.findRequiredViewAsType(source, R.id.llay_right_two, "field 'llayRightTwo'", LinearLayout.class);
    target.tvRightTwoTop = Utils.findRequiredViewAsType(source, R.id.tv_right_two_top, "field 'tvRightTwoTop'", TextView.class);
    target.tvRightTwoBottom = Utils.findRequiredViewAsType(source, R.id.tv_right_two_bottoom, "field 'tvRightTwoBottom'", TextView.class);
    target.llayRightRemind = Utils.findRequiredViewAsType(source, R.id.llay_right_remind, "field 'llayRightRemind'", LinearLayout.class);
    target.llayLeftRemind = Utils.findRequiredViewAsType(source, R.id.llay_left_remind, "field 'llayLeftRemind'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TirePressureMonitoringAdapter.ContentItemViewHolder target = this.target;
    // Only one unbind is allowed; a repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds on
    // to the holder.
    this.target = null;

    target.tvIndex = null;
    target.llayLeftOne = null;
    target.tvLeftOneTop = null;
    target.tvLeftOneBottom = null;
    target.llayLeftTwo = null;
    target.tvLeftTwoTop = null;
    target.tvLeftTwoBottom = null;
    target.llayRightOne = null;
    target.tvRightOneTop = null;
    target.tvRightOneBottom = null;
    target.llayRightTwo = null;
    target.tvRightTwoTop = null;
    target.tvRightTwoBottom = null;
    target.llayRightRemind = null;
    target.llayLeftRemind = null;
    target.constraintLayout = null;
  }
}
