/*
 * Fills the seven view fields of an axle row holder from its inflated item view, and clears them
 * again on unbind. findRequiredViewAsType throws if a view id is missing from the layout or has
 * the wrong type, so the row layout must contain every id used here. The quoted field names are
 * used only in that error message. After unbind, target is null, so a second unbind throws rather
 * than touching a holder that is no longer bound.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class AxleConfiguraAdapter$ContentItemViewHolder_ViewBinding implements Unbinder {
	private AxleConfiguraAdapter.ContentItemViewHolder target;

	public AxleConfiguraAdapter$ContentItemViewHolder_ViewBinding(AxleConfiguraAdapter.ContentItemViewHolder target, View source) {
		this.target = target;

		target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
		target.tvLeftOne = Utils.findRequiredViewAsType(source, R.id.tv_left_one, "field 'tvLeftOne'", TextView.class);
		target.tvLeftTwo = Utils.findRequiredViewAsType(source, R.id.tv_left_two, "field 'tvLeftTwo'", TextView.class);
		target.tvRightOne = Utils.findRequiredViewAsType(source, R.id.tv_right_one, "field 'tvRightOne'", TextView.class);
		target.tvRightTwo = Utils.findRequiredViewAsType(source, R.id.tv_right_two, "field 'tvRightTwo'", TextView.class);
		target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
		target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
	}

	@Override
	public void unbind() {
		AxleConfiguraAdapter.ContentItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before nulling the fields marks the binding as spent, even if a later
		// line fails.
		this.target = null;

		target.tvIndex = null;
		target.tvLeftOne = null;
		target.tvLeftTwo = null;
		target.tvRightOne = null;
		target.tvRightTwo = null;
		target.imgDelete = null;
		target.tvBar = null;
	}
}
