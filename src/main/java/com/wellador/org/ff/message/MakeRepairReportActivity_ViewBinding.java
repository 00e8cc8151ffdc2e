/*
 * Wires MakeRepairReportActivity's annotated fields and click handlers to views found under a
 * given root view, and undoes that wiring in unbind. The constructor looks up each id, fails if a
 * required view is missing or has the wrong type, assigns the view to the activity field, and for
 * clickable views installs a debouncing listener that forwards to the activity's handler. The
 * clickable views are also held in fields of their own, so unbind can detach their listeners after
 * it has cleared the activity's references.
 */
package com.wellador.org.ff.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonHintsEditext;

public class MakeRepairReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private MakeRepairReportActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so their listeners can still be
   * removed once those fields have been cleared.
   */
  private View viewFirstPhoto;

  private View viewTwoPhoto;

  private View viewThreePhoto;

  private View viewSuccess;

  private View viewFailure;

  private View viewConfirm;

  public MakeRepairReportActivity_ViewBinding(final MakeRepairReportActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception raised when the id is absent or the view has
    // another type.
    target.editExamine = Utils.findRequiredViewAsType(source, R.id.edit_examine_items, "field 'editExamine'", CommonHintsEditext.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", CommonHintsEditext.class);
    target.editMeasures = Utils.findRequiredViewAsType(source, R.id.edit_measures, "field 'editMeasures'", CommonHintsEditext.class);
    target.editComponents = Utils.findRequiredViewAsType(source, R.id.edit_components, "field 'editComponents'", CommonHintsEditext.class);
    target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", EditText.class);
    // Looking up with findRequiredView and then casting with castView keeps the plain View at
    // hand, so it can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.imgv_first_photo, "field 'imgFist' and method 'clickEvents'");
    target.imgFist = Utils.castView(view, R.id.imgv_first_photo, "field 'imgFist'", ImageView.class);
    viewFirstPhoto = view;
    // DebouncingOnClickListener drops a burst of repeated clicks before doClick runs, so a quick
    // double tap on a slot does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvents(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_two_photo, "field 'imgTwo' and method 'clickEvents'");
    target.imgTwo = Utils.castView(view, R.id.imgv_two_photo, "field 'imgTwo'", ImageView.class);
    viewTwoPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvents(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_three_photo, "field 'imgThree' and method 'clickEvents'");
    target.imgThree = Utils.castView(view, R.id.imgv_three_photo, "field 'imgThree'", ImageView.class);
    viewThreePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvents(v);
      }
    });
    target.editAuthor = Utils.findRequiredViewAsType(source, R.id.edit_author, "field 'editAuthor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onReportDegree'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    viewSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportDegree(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_failure, "field 'tvFailure' and method 'onReportDegree'");
    target.tvFailure = Utils.castView(view, R.id.tv_failure, "field 'tvFailure'", TextView.class);
    viewFailure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportDegree(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    // Debouncing here keeps a fast double tap on confirm from starting two submissions at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnConfirm(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeRepairReportActivity target = this.target;
    // Ensures the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they no longer hold onto the layout after unbinding.
    target.editExamine = null;
    target.editReason = null;
    target.editMeasures = null;
    target.editComponents = null;
    target.editTime = null;
    target.imgFist = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.editAuthor = null;
    target.tvSuccess = null;
    target.tvFailure = null;
    target.btnConfirm = null;

    // Listeners are removed through the saved views, because the activity's fields were set to
    // null just above.
    viewFirstPhoto.setOnClickListener(null);
    viewFirstPhoto = null;
    viewTwoPhoto.setOnClickListener(null);
    viewTwoPhoto = null;
    viewThreePhoto.setOnClickListener(null);
    viewThreePhoto = null;
    viewSuccess.setOnClickListener(null);
    viewSuccess = null;
    viewFailure.setOnClickListener(null);
    viewFailure = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
