/*
 * Binds the four text views and the five image views of FaultCodeDetailsActivityCopy from the
 * source view, and routes clicks to its handlers. The two electrical-diagram views call
 * onElectricalImgClick and the three install views call onInstallImgClick, each through a
 * DebouncingOnClickListener. Each clickable view is also kept in a field of this binding so unbind
 * can remove its listener. unbind then sets the activity fields and these references to null.
 */
package com.wellador.org.ff.experience.faultvehicles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class FaultCodeDetailsActivityCopy_ViewBinding implements Unbinder {
    private FaultCodeDetailsActivityCopy target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View electricDiagram1View;
    private View electricDiagram2View;

    private View installView1;
    private View installView2;
    private View installView3;

    /**
     * target is final so the anonymous listeners can call its handlers.
     */
    public FaultCodeDetailsActivityCopy_ViewBinding(final FaultCodeDetailsActivityCopy target, View source) {
        this.target = target;

        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
        View view;
        // The raw View is fetched first because the listener is set on it; castView then stores it
        // in the ImageView-typed field.
        view = Utils.findRequiredView(source, R.id.img_electrical_diagram1, "field 'imgElectricalDiagram1' and method 'onElectricalImgClick'");
        target.imgElectricalDiagram1 = Utils.castView(view, R.id.img_electrical_diagram1, "field 'imgElectricalDiagram1'", ImageView.class);
        electricDiagram1View = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks and passes the tapped view
        // on, and the handler switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onElectricalImgClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_electrical_diagram2, "field 'imgElectricalDiagram2' and method 'onElectricalImgClick'");
        target.imgElectricalDiagram2 = Utils.castView(view, R.id.img_electrical_diagram2, "field 'imgElectricalDiagram2'", ImageView.class);
        electricDiagram2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onElectricalImgClick(p0);
            }
        });

        // The install views follow the same pattern and share onInstallImgClick, which maps their
        // ids to slots 0 to 2.
        view = Utils.findRequiredView(source, R.id.img_install1, "field 'imgInstall1' and method 'onInstallImgClick'");
        target.imgInstall1 = Utils.castView(view, R.id.img_install1, "field 'imgInstall1'", ImageView.class);
        installView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstallImgClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_install2, "field 'imgInstall2' and method 'onInstallImgClick'");
        target.imgInstall2 = Utils.castView(view, R.id.img_install2, "field 'imgInstall2'", ImageView.class);
        installView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstallImgClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_install3, "field 'imgInstall3' and method 'onInstallImgClick'");
        target.imgInstall3 = Utils.castView(view, R.id.img_install3, "field 'imgInstall3'", ImageView.class);
        installView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstallImgClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        FaultCodeDetailsActivityCopy target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPart = null;
        target.tvProblem = null;
        target.tvReason = null;
        target.tvMethod = null;
        target.imgElectricalDiagram1 = null;
        target.imgElectricalDiagram2 = null;
        target.imgInstall1 = null;
        target.imgInstall2 = null;
        target.imgInstall3 = null;

        // Listeners are removed through the references kept here, since the activity's fields are
        // already null by this point.
        electricDiagram1View.setOnClickListener(null);
        electricDiagram1View = null;

        electricDiagram2View.setOnClickListener(null);
        electricDiagram2View = null;


        installView1.setOnClickListener(null);
        installView1 = null;

        installView2.setOnClickListener(null);
        installView2 = null;

        installView3.setOnClickListener(null);
        installView3 = null;

    }
}
