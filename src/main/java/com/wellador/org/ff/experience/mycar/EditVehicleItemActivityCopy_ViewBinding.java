/*
 * Binds the edit field and save button of EditVehicleItemActivityCopy from the source view and
 * sends save taps, debounced, to onBtnSava. unbind nulls those fields and removes the click
 * listener. Calling it again after the bindings are cleared throws IllegalStateException.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class EditVehicleItemActivityCopy_ViewBinding implements Unbinder {
  private EditVehicleItemActivityCopy target;

  /**
   * Held only so unbind can detach the click listener from the save button.
   */
  private View saveButtonView;

  public EditVehicleItemActivityCopy_ViewBinding(final EditVehicleItemActivityCopy target, View source) {
    this.target = target;

    View view;
    target.editVehicleItem = Utils.findRequiredViewAsType(source, R.id.edit_vehicle_item, "field 'editVehicleItem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onBtnSava'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSava();
      }
    });
  }

  @Override
  public void unbind() {
    EditVehicleItemActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editVehicleItem = null;
    target.btnSave = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
