/*
 * Connects the activity's annotated fields and click method to views in its layout. The
 * constructor looks up the four required views by id and sends clicks on tv_again_sel to onAginSel
 * through a debouncing listener. unbind clears the fields and that listener, and a second call
 * throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.statisticanalysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class StatisticalAnalysisComparisonActivity2_ViewBinding implements Unbinder {
    private StatisticalAnalysisComparisonActivity2 target;

    /**
     * Kept so that unbind can remove the click listener after the activity fields are cleared.
     */
    private View tvAgainSelView;

    public StatisticalAnalysisComparisonActivity2_ViewBinding(final StatisticalAnalysisComparisonActivity2 target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_again_sel, "field 'tvAgainSel' and method 'onAginSel'");
        target.tvAgainSel = Utils.castView(view, R.id.tv_again_sel, "field 'tvAgainSel'", TextView.class);
        tvAgainSelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAginSel();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_selected_view, "field 'recyclerView'", RecyclerView.class);
        target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StatisticalAnalysisComparisonActivity2 target = this.target;
        // target is cleared by the first unbind, so a null here means a repeated call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvAgainSel = null;
        target.recyclerView = null;
        target.llayContent = null;

        tvAgainSelView.setOnClickListener(null);
        tvAgainSelView = null;
    }
}
