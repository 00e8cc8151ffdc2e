/*
 * Binds RepairReportActivity's fields to views under a given root view and sends clicks on the
 * three photo slots to onImgNext through debouncing listeners. Each lookup throws, naming the
 * field, if the id is missing or the view has another type. unbind clears every field on the
 * activity, then detaches the three listeners through the views it kept, and throws if it is
 * called a second time.
 */
package com.wellador.org.ff.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonHintsEditext;

public class RepairReportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private RepairReportActivity target;

  /**
   * The photo slots are kept here so that unbind can remove their click listeners after the
   * activity fields have been nulled.
   */
  private View viewFirstPhoto;

  private View viewTwoPhoto;

  private View viewThreePhoto;

  public RepairReportActivity_ViewBinding(final RepairReportActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handlers are looked up and type-checked in one call.
    target.editExamineItems = Utils.findRequiredViewAsType(source, R.id.edit_examine_items, "field 'editExamineItems'", CommonHintsEditext.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", CommonHintsEditext.class);
    target.editMeasures = Utils.findRequiredViewAsType(source, R.id.edit_measures, "field 'editMeasures'", CommonHintsEditext.class);
    target.editComponents = Utils.findRequiredViewAsType(source, R.id.edit_components, "field 'editComponents'", CommonHintsEditext.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTimeContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Each photo slot is found as a plain View, cast for the field, and then given a listener that
    // forwards to onImgNext.
    view = Utils.findRequiredView(source, R.id.imgv_first_photo, "field 'imgvFirstPhoto' and method 'onImgNext'");
    target.imgvFirstPhoto = Utils.castView(view, R.id.imgv_first_photo, "field 'imgvFirstPhoto'", ImageView.class);
    viewFirstPhoto = view;
    // Debouncing drops rapid repeat taps so that one quick double tap does not launch the photo
    // viewer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgNext(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_two_photo, "field 'imgvTwoPhoto' and method 'onImgNext'");
    target.imgvTwoPhoto = Utils.castView(view, R.id.imgv_two_photo, "field 'imgvTwoPhoto'", ImageView.class);
    viewTwoPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgNext(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_three_photo, "field 'imgvThreePhoto' and method 'onImgNext'");
    target.imgvThreePhoto = Utils.castView(view, R.id.imgv_three_photo, "field 'imgvThreePhoto'", ImageView.class);
    viewThreePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgNext(v);
      }
    });
    // The remaining labels are bound for display only; none of them gets a listener.
    target.tvRepairStatus = Utils.findRequiredViewAsType(source, R.id.tv_repair_status, "field 'tvRepairStatus'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvAuthorContent = Utils.findRequiredViewAsType(source, R.id.tv_author_content, "field 'tvAuthorContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairReportActivity target = this.target;
    // Ensures the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the layout's views.
    target.editExamineItems = null;
    target.editReason = null;
    target.editMeasures = null;
    target.editComponents = null;
    target.tvTimeContent = null;
    target.tvTime = null;
    target.imgvFirstPhoto = null;
    target.imgvTwoPhoto = null;
    target.imgvThreePhoto = null;
    target.tvRepairStatus = null;
    target.tvStatus = null;
    target.tvAuthor = null;
    target.tvAuthorContent = null;

    // Listeners are detached through the saved views because the activity's fields were just set
    // to null.
    viewFirstPhoto.setOnClickListener(null);
    viewFirstPhoto = null;
    viewTwoPhoto.setOnClickListener(null);
    viewTwoPhoto = null;
    viewThreePhoto.setOnClickListener(null);
    viewThreePhoto = null;
  }
}
