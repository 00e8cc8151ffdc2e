/*
 * Connects DrivingRecordsTrendActivity's annotated fields to views in the given source view and
 * routes taps on tv_sel_time, through a debouncing listener, to OnSelTimeListener. unbind clears
 * those fields and the listener, and a second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class DrivingRecordsTrendActivity_ViewBinding implements Unbinder {
    private DrivingRecordsTrendActivity target;

    /**
     * Kept so that unbind can detach the click listener after the target's fields are cleared.
     */
    private View selTimeView;

    public DrivingRecordsTrendActivity_ViewBinding(final DrivingRecordsTrendActivity target, View source) {
        this.target = target;

        View view;
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 'relativeLayout'", RelativeLayout.class);
        // A single lookup serves both the tvSelTime field and the click handler; the view is found
        // once and then cast separately.
        view = Utils.findRequiredView(source, R.id.tv_sel_time, "field 'tvSelTime' and method 'OnSelTimeListener'");
        target.tvSelTime = Utils.castView(view, R.id.tv_sel_time, "field 'tvSelTime'", TextView.class);
        selTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnSelTimeListener();
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        DrivingRecordsTrendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.tvSelTime = null;
        target.tvTime = null;

        selTimeView.setOnClickListener(null);
        selTimeView = null;
    }
}
