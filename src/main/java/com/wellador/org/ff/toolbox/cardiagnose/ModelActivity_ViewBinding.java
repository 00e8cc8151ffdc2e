/*
 * Butter Knife binding for ModelActivity. The constructor finds three required rows under source
 * and points each one at the activity's single onClickEvent, passing along the clicked view. No
 * activity fields are assigned, so unbind only detaches the listeners and drops its own
 * references. Create it once per inflated layout; a second unbind throws.
 */
package com.wellador.org.ff.toolbox.cardiagnose;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ModelActivity_ViewBinding implements Unbinder {
    private ModelActivity target;

    /**
     * These three fields keep the rows so unbind can clear their listeners; the activity holds no
     * field for them.
     */
    private View actualValueView;

    private View faultCodeView;

    private View controlMessageView;

    public ModelActivity_ViewBinding(final ModelActivity target, View source) {
        this.target = target;

        View view;
        // The message string only describes what needed the view and appears in the exception
        // thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.ll_actualy_value, "method 'onClickEvent'");
        actualValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v rather than a fixed id lets onClickEvent branch on v.getId().
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fault_code, "method 'onClickEvent'");
        faultCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_control_message, "method 'onClickEvent'");
        controlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is the only marker of a finished unbind, so it is checked and cleared before the
        // listeners are removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        actualValueView.setOnClickListener(null);
        actualValueView = null;
        faultCodeView.setOnClickListener(null);
        faultCodeView = null;
        controlMessageView.setOnClickListener(null);
        controlMessageView = null;
    }
}
