/*
 * Looks up the activity's remark field, picture grid and save button by id, stores them in its
 * fields, and routes save clicks to OnSaveRemark through a debouncing listener. unbind clears
 * those fields and the button's listener.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class EditVehicleRemarkActivity_ViewBinding implements Unbinder {
    private EditVehicleRemarkActivity target;

    private View btnSaveView;

    public EditVehicleRemarkActivity_ViewBinding(final EditVehicleRemarkActivity target, View source) {
        this.target = target;

        View view;
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the button field and the click handler, and the view is kept so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'OnSaveRemark'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSaveRemark();
            }
        });
    }

    @Override
    public void unbind() {
        EditVehicleRemarkActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editRemark = null;
        target.recyclerView = null;
        target.btnSave = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
