/*
 * Fills the five view fields of a fault code row holder from its item view, and sets them back to
 * null on unbind. It must run after the row layout is inflated, because every lookup is required
 * and fails if an ID is missing or the view has a different type.
 */
package com.wellador.org.ff.experience.repair;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class FaultCodeItemProviderCopy$FaultViewHolder_ViewBinding implements Unbinder {

    private FaultCodeItemProviderCopy.FaultViewHolder target;

    public FaultCodeItemProviderCopy$FaultViewHolder_ViewBinding(FaultCodeItemProviderCopy.FaultViewHolder target, View source) {
        this.target = target;

        target.tvFaultCode = Utils.findRequiredViewAsType(source, R.id.tv_fault_code, "field 'tvFaultCode'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The whole row container is bound so the provider can attach its click handler to the
        // full row instead of to one text view.
        target.llay = Utils.findRequiredViewAsType(source, R.id.llay_fault_code, "field 'llay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FaultCodeItemProviderCopy.FaultViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first means any later unbind fails fast.
        this.target = null;

        target.tvFaultCode = null;
        target.tvExplain = null;
        target.tvType = null;
        target.tvTime = null;
        target.llay = null;
    }
}
