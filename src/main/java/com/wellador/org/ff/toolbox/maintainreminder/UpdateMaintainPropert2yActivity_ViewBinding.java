/*
 * Looks up the activity's views from the source view by id and assigns them to the activity's
 * fields. Five views get debounced click listeners that call the activity's handlers. The views
 * holding listeners are kept here so that unbind can detach them. unbind then clears the fields
 * and may run only once.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class UpdateMaintainPropert2yActivity_ViewBinding implements Unbinder {
  private UpdateMaintainPropert2yActivity target;

  /**
   * Views that got listeners are held here so unbind can remove them later.
   */
  private View viewImgReduce;

  private View viewImgAdd;

  private View viewSelMode;

  private View viewMaintainModle;

  private View viewSubmit;

  public UpdateMaintainPropert2yActivity_ViewBinding(final UpdateMaintainPropert2yActivity target,
      View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with an exception naming the field when the layout lacks the id.
    target.tvMaterialScience = Utils.findRequiredViewAsType(source, R.id.tv_material_science, "field 'tvMaterialScience'", EditText.class);
    target.editCount = Utils.findRequiredViewAsType(source, R.id.edit_count, "field 'editCount'", EditText.class);
    // The same view supplies both the imgReduce field and the click route to reduceCout.
    view = Utils.findRequiredView(source, R.id.img_reduce, "field 'imgReduce' and method 'reduceCout'");
    target.imgReduce = Utils.castView(view, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    viewImgReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reduceCout();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'addCount'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCount();
      }
    });
    target.editCycle = Utils.findRequiredViewAsType(source, R.id.edit_cycle, "field 'editCycle'", EditText.class);
    target.editMileage = Utils.findRequiredViewAsType(source, R.id.edit_mileage, "field 'editMileage'", EditText.class);
    target.editWorkingHours = Utils.findRequiredViewAsType(source, R.id.edit_working_hours, "field 'editWorkingHours'", EditText.class);
    // Both tv_sel_mode and tv_maintain_modle call selModle with the tapped view, so the popup
    // anchors at whichever was pressed.
    view = Utils.findRequiredView(source, R.id.tv_sel_mode, "field 'tvSelMode' and method 'selModle'");
    target.tvSelMode = Utils.castView(view, R.id.tv_sel_mode, "field 'tvSelMode'", TextView.class);
    viewSelMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selModle(v);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.llayItmes = Utils.findRequiredViewAsType(source, R.id.llay_items, "field 'llayItmes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_maintain_modle, "field 'tvMaintainModle' and method 'selModle'");
    target.tvMaintainModle = Utils.castView(view, R.id.tv_maintain_modle, "field 'tvMaintainModle'", TextView.class);
    viewMaintainModle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selModle(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    // The submit view is stored only for its listener. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateMaintainPropert2yActivity target = this.target;
    // target is nulled below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaterialScience = null;
    target.editCount = null;
    target.imgReduce = null;
    target.imgAdd = null;
    target.editCycle = null;
    target.editMileage = null;
    target.editWorkingHours = null;
    target.tvSelMode = null;
    target.tvPrompt = null;
    target.llayItmes = null;
    target.tvMaintainModle = null;
    target.tvCount = null;
    target.space = null;

    // Removing the listeners lets the views no longer hold handlers that point back to the
    // activity.
    viewImgReduce.setOnClickListener(null);
    viewImgReduce = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewSelMode.setOnClickListener(null);
    viewSelMode = null;
    viewMaintainModle.setOnClickListener(null);
    viewMaintainModle = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
