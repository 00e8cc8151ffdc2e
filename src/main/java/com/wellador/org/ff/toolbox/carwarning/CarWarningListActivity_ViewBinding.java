/*
 * Binds CarWarningListActivity's xListView from source and throws if R.id.lv_warning_car_list is
 * missing or is not an XListView. unbind clears the field and throws if it is called a second
 * time.
 */
package com.wellador.org.ff.toolbox.carwarning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

import me.maxwin.view.XListView;

public class CarWarningListActivity_ViewBinding implements Unbinder {
    private CarWarningListActivity target;

    public CarWarningListActivity_ViewBinding(CarWarningListActivity target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.lv_warning_car_list, "field 'xListView'", XListView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before this.target is cleared so the field reset below still reaches
        // the activity.
        CarWarningListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xListView = null;
    }
}
