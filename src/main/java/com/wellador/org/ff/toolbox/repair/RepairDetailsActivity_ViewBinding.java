/*
 * Connects the activity's fields to views found under the given source view and wires five click
 * listeners, each forwarding to one activity handler. Each lookup is a required one that reports
 * the named field or method when the view is missing or of the wrong type. The clickable views are
 * kept in fields so that unbind can clear their listeners, and unbind also nulls every bound
 * field. unbind may run once: target becomes null, so a second call throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.repair;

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

public class RepairDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses it as the marker that bindings were
     * already cleared.
     */
    private RepairDetailsActivity target;
    /**
     * Clickable views are held here only so unbind can remove their listeners.
     */
    private View viewFault;
    private View viewContactName;
    private View viewConfirm;
    private View viewAddMaintenancePlan;
    private View viewDrivingData;

    public RepairDetailsActivity_ViewBinding(final RepairDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and handler and appears in the error if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_fault, "field 'tvFault' and method 'onNextFaultCodes'");
        target.tvFault = Utils.castView(view, R.id.tv_fault, "field 'tvFault'", TextView.class);
        viewFault = view;
        // DebouncingOnClickListener drops rapid repeat clicks and calls doClick for the one it
        // accepts, so the handler runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextFaultCodes();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_name, "field 'tvContactName' and method 'onNextMember'");
        target.tvContactName = Utils.castView(view, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        viewContactName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextMember();
            }
        });
        // Views with no click handler are found and cast in one step and are not kept in this
        // class.
        target.tvPhenomenon = Utils.findRequiredViewAsType(source, R.id.tv_phenomenon, "field 'tvPhenomenon'", TextView.class);
        target.llayImgs = Utils.findRequiredViewAsType(source, R.id.llay_imgs, "field 'llayImgs'", ThreeImagesLinerLayout.class);
        target.llayMaintenancePlan = Utils.findRequiredViewAsType(source, R.id.llay_maintenance_plan, "field 'llayMaintenancePlan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onFillInTheMaintenanceReport'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the plan popup can anchor to the button.
                target.onFillInTheMaintenanceReport(p0);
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
        viewAddMaintenancePlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMaintenancePlan();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // tv_driving_data has a handler but no field, so it is stored only in viewDrivingData for
        // later cleanup.
        view = Utils.findRequiredView(source, R.id.tv_driving_data, "method 'onNextDriving'");
        viewDrivingData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextDriving();
            }
        });
    }

    @Override
    public void unbind() {
        RepairDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated call fails at the check above instead of
        // touching nulled views.
        this.target = null;

        // Nulling every bound field stops the activity from holding its views after unbinding.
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

        // Each listener is removed before its reference is dropped so the views no longer call
        // back into the activity.
        viewFault.setOnClickListener(null);
        viewFault = null;
        viewContactName.setOnClickListener(null);
        viewContactName = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewAddMaintenancePlan.setOnClickListener(null);
        viewAddMaintenancePlan = null;
        viewDrivingData.setOnClickListener(null);
        viewDrivingData = null;
    }
}
