/*
 * Binds AddOrgMemberActivity's annotated fields and click handlers in ButterKnife's generated
 * form. The constructor looks up each required view by id in source, stores it in the activity
 * field, and attaches debouncing listeners to the job row, power row and add button, which forward
 * to OnClick, selOrgRoleClick and onSubmit. Those three views are kept so unbind can detach their
 * listeners and clear every field, which may happen only once.
 */
package com.wellador.org.ff.contactperson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonInputRow;

public class AddOrgMemberActivity_ViewBinding implements Unbinder {
	private AddOrgMemberActivity target;

	/**
	 * Held only so unbind can remove the listeners set on these views.
	 */
	private View llayJobView;
	private View llayPowerView;
	private View tvAddView;

	public AddOrgMemberActivity_ViewBinding(final AddOrgMemberActivity target, View source) {
		this.target = target;

		View view;
		// A view that is missing or of the wrong type throws at bind time, with the quoted field
		// name in the message.
		target.rowInputPhone = Utils.findRequiredViewAsType(source, R.id.row_input_phone, "field 'rowInputPhone'", CommonInputRow.class);
		target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
		target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.llayName = Utils.findRequiredViewAsType(source, R.id.llay_name, "field 'llayName'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.llay_job, "method 'OnClick'");
		llayJobView = view;
		// Debouncing ignores a second click that arrives before the first one is handled, so a
		// double tap does not open the popup or submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.llay_power, "method 'selOrgRoleClick'");
		llayPowerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selOrgRoleClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_add, "method 'onSubmit'");
		tvAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// onSubmit takes no argument, so the clicked view is not passed on.
				target.onSubmit();
			}
		});
	}

	@Override
	public void unbind() {
		AddOrgMemberActivity target = this.target;
		// A second unbind call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rowInputPhone = null;
		target.tvJob = null;
		target.tvPower = null;
		target.tvName = null;
		target.llayName = null;

		llayJobView.setOnClickListener(null);
		llayJobView = null;
		llayPowerView.setOnClickListener(null);
		llayPowerView = null;
		tvAddView.setOnClickListener(null);
		tvAddView = null;
	}
}
