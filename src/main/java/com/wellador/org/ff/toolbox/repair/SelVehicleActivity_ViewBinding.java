/*
 * Binds SelVehicleActivity's views: the constructor looks up the search bar and drop-down menu in
 * source and assigns them to the activity's fields, failing if either is missing or has the wrong
 * type; unbind clears them.
 */
package com.wellador.org.ff.toolbox.repair;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.DropDownMenu;

public class SelVehicleActivity_ViewBinding implements Unbinder
{
	private SelVehicleActivity activity;

	public SelVehicleActivity_ViewBinding(SelVehicleActivity target, View source) {
		this.activity = target;
		target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", CommonSearchRow.class);
		target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
	}

	@Override
	public void unbind() {
		SelVehicleActivity target = this.activity;
		// The activity reference is nulled on the first unbind, so a second call throws instead of
		// clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;
		target.searchBar = null;
		target.dropDownMenu = null;
	}
}
