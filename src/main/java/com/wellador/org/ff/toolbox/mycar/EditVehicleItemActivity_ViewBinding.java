/*
 * Binds EditVehicleItemActivity's text field and save button to the given source view and sends
 * debounced taps on the button to onBtnSava. unbind nulls both fields and the click listener, and
 * calling it a second time throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class EditVehicleItemActivity_ViewBinding implements Unbinder {
    private EditVehicleItemActivity target;

    /**
     * Held only so that unbind can remove the click listener from the save button.
     */
    private View saveView;

    public EditVehicleItemActivity_ViewBinding(final EditVehicleItemActivity target, View source) {
        this.target = target;

        View view;
        target.editVehicleItem = Utils.findRequiredViewAsType(source, R.id.edit_vehicle_item, "field 'editVehicleItem'", EditText.class);
        // The same lookup supplies both the btnSave field and the click handler.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onBtnSava'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSava();
            }
        });
    }

    @Override
    public void unbind() {
        EditVehicleItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editVehicleItem = null;
        target.btnSave = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
