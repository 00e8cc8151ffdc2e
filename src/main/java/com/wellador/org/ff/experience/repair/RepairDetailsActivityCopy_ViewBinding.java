/*
 * Binds the repair detail screen's views to the activity's fields, wires five views' clicks to its
 * handler methods, and undoes both in unbind. The constructor looks up each id in the source view
 * and casts it to the field's type. It keeps each clickable view in a field of its own so unbind
 * can clear that view's listener. Every click goes through a DebouncingOnClickListener before the
 * activity method runs, and unbind can succeed only once because the target reference it nulls
 * guards against a second call.
 */
package com.wellador.org.ff.experience.repair;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;

/**
 * Holds the target until unbind, plus the five clickable views, one of which has no matching field
 * on the activity.
 */
public class RepairDetailsActivityCopy_ViewBinding implements Unbinder {
  private RepairDetailsActivityCopy target;

  private View viewTvFault;
  private View viewTvContactName;
  private View viewBtnConfirm;
  private View viewTvAddMaintenancePlan;
  /**
   * Kept only here, because tv_driving_data is bound to a method and not to an activity field.
   */
  private View viewTvDrivingData;

  /**
   * findRequiredView throws IllegalStateException, quoting the given field or method text, when an
   * id is missing from source, so every id used here must exist in the layout.
   */
  public RepairDetailsActivityCopy_ViewBinding(final RepairDetailsActivityCopy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fault, "field 'tvFault' and method 'onNextFaultCodes'");
    // castView reports the same field text if the found view is not a TextView.
    target.tvFault = Utils.castView(view, R.id.tv_fault, "field 'tvFault'", TextView.class);
    viewTvFault = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted after the
    // last accepted click has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextFaultCodes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_name, "field 'tvContactName' and method 'onNextMember'");
    target.tvContactName = Utils.castView(view, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    viewTvContactName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextMember();
      }
    });
    // Views with no click binding are looked up and cast in one step.
    target.tvPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_phenomenon, "field 'tvPhenomenon'", TextView.class);
    target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
    target.llayMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.llay_maintenance_plan, "field 'llayMaintenancePlan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onFillInTheMaintenanceReport'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, this one receives the clicked view, which the activity uses
        // as the popup's anchor.
        target.onFillInTheMaintenanceReport(v);
      }
    });
    target.tvOddNumbers = Utils.findRequiredViewAsType(source, R.id.tv_odd_numbers, "field 'tvOddNumbers'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvEngineNum = Utils.findRequiredViewAsType(source, R.id.tv_engine_num, "field 'tvEngineNum'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvModelContent = Utils.findRequiredViewAsType(source, R.id.tv_model_content, "field 'tvModelContent'", TextView.class);
    target.tvVinContent = Utils.findRequiredViewAsType(source, R.id.tv_vin_content, "field 'tvVinContent'", TextView.class);
    target.tvEngineNumContent = Utils.findRequiredViewAsType(source, R.id.tv_engine_num_content, "field 'tvEngineNumContent'", TextView.class);
    target.tvSerialNumberContent = Utils.findRequiredViewAsType(source, R.id.tv_serial_number_content, "field 'tvSerialNumberContent'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llayBasisInfo = Utils.findRequiredViewAsType(source, R.id.llay_basis_info, "field 'llayBasisInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_maintenance_plan, "field 'tvAddMaintenancePlan' and method 'onAddMaintenancePlan'");
    target.tvAddMaintenancePlan = Utils.castView(view, R.id.tv_add_maintenance_plan, "field 'tvAddMaintenancePlan'", TextView.class);
    viewTvAddMaintenancePlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMaintenancePlan();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Only the method binding is made here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_driving_data, "method 'onNextDriving'");
    viewTvDrivingData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextDriving();
      }
    });
  }

  /**
   * The target is read and nulled first, so a second call finds null and throws instead of
   * touching cleared fields.
   */
  @Override
  public void unbind() {
    RepairDetailsActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.tvFault = null;
    target.tvContactName = null;
    target.tvPhenomenon = null;
    target.llayImgs = null;
    target.llayMaintenancePlan = null;
    target.btnConfirm = null;
    target.tvOddNumbers = null;
    target.tvTime = null;
    target.imgHead = null;
    target.tvPn = null;
    target.tvModel = null;
    target.tvVin = null;
    target.tvEngineNum = null;
    target.tvSerialNumber = null;
    target.tvBrand = null;
    target.tvModelContent = null;
    target.tvVinContent = null;
    target.tvEngineNumContent = null;
    target.tvSerialNumberContent = null;
    target.tvState = null;
    target.llayBasisInfo = null;
    target.tvAddMaintenancePlan = null;
    target.scrollView = null;

    // Listeners are removed through the views saved in this class, which covers tv_driving_data as
    // well as the four views the activity also holds.
    viewTvFault.setOnClickListener(null);
    viewTvFault = null;
    viewTvContactName.setOnClickListener(null);
    viewTvContactName = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvAddMaintenancePlan.setOnClickListener(null);
    viewTvAddMaintenancePlan = null;
    viewTvDrivingData.setOnClickListener(null);
    viewTvDrivingData = null;
  }
}
