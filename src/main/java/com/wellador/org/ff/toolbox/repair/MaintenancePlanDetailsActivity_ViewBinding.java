/*
 * Binds the views in MaintenancePlanDetailsActivity's layout to its fields and connects the
 * confirm button to onConfirmClick, and unbind undoes this. The constructor looks up each id in
 * source and casts the view to the field's type. A missing or wrongly typed view fails with a
 * message naming the field. btnConfirmView is kept so unbind can detach the listener, and target
 * is cleared so a second unbind throws.
 */
package com.wellador.org.ff.toolbox.repair;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;

public class MaintenancePlanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as already cleared.
     */
    private MaintenancePlanDetailsActivity target;

    /**
     * Held so unbind can remove the click listener from the same view.
     */
    private View btnConfirmView;

    public MaintenancePlanDetailsActivity_ViewBinding(final MaintenancePlanDetailsActivity target, View source) {
        this.target = target;

        // Every lookup is required, so a layout missing any of these ids fails here instead of on
        // first use.
        target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
        target.tvFaultPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_fault_phenomenon, "field 'tvFaultPhenomenon'", TextView.class);
        target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
        target.llayFaultCodes = Utils.findRequiredViewAsType(source, R.id.llay_fault_codes, "field 'llayFaultCodes'", LinearLayout.class);
        target.tvFaultAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_fault_analysis, "field 'tvFaultAnalysis'", TextView.class);
        target.tvMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_plan, "field 'tvMaintenancePlan'", TextView.class);
        target.llayAddImgs = Utils.findRequiredViewAsType(source, R.id.llay_add_imgs, "field 'llayAddImgs'", ThreeImagesLinerLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        // The description names both the field and the method, so a missing button is reported
        // against both.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so onConfirmClick, which finishes
        // the activity, does not run twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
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
    }

    @Override
    public void unbind() {
        MaintenancePlanDetailsActivity target = this.target;
        // target is set to null just below, so a second call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field so the activity keeps no references to the views after unbind.
        target.tvSeq = null;
        target.tvFaultPhenomenon = null;
        target.llayImgs = null;
        target.llayFaultCodes = null;
        target.tvFaultAnalysis = null;
        target.tvMaintenancePlan = null;
        target.llayAddImgs = null;
        target.tvName = null;
        target.constraintlayout = null;
        target.btnConfirm = null;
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

        // Removing the listener drops the anonymous class's captured reference to target.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
