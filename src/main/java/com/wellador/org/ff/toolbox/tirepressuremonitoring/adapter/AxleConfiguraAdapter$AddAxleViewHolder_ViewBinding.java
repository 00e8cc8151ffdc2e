/*
 * Looks up the add-axle row's text view in the inflated item view and stores it in the holder's
 * tvAddAxle field. unbind nulls that field and clears target, so calling unbind a second time
 * throws IllegalStateException instead of failing silently.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class AxleConfiguraAdapter$AddAxleViewHolder_ViewBinding implements Unbinder {
	private AxleConfiguraAdapter.AddAxleViewHolder target;

	public AxleConfiguraAdapter$AddAxleViewHolder_ViewBinding(AxleConfiguraAdapter.AddAxleViewHolder target, View source) {
		this.target = target;

		target.tvAddAxle = Utils.findRequiredViewAsType(source, R.id.tv_add_axle, "field 'tvAddAxle'", TextView.class);
	}

	@Override
	public void unbind() {
		AxleConfiguraAdapter.AddAxleViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvAddAxle = null;
	}
}
