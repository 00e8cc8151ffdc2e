/*
 * Wires SettingActivity to its layout: the constructor finds each view by id under source, casts
 * it into the matching field of target, and gives the nine clickable ones a listener that forwards
 * to target.onViewsClicked. Those nine views are also kept in view1 to view9 so unbind can remove
 * the listeners later. unbind nulls every field it filled and may run only once.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.wellador.org.ff.R;

public class SettingActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
	 */
	private SettingActivity target;

	public SettingActivity_ViewBinding(SettingActivity target, View source) {
		this.target = target;

		// One temporary is reused for each lookup; the lasting reference is copied into a numbered
		// field.
		View view;
		// findRequiredView throws IllegalStateException, with this description in its message,
		// when the id is absent from source. A layout missing any of these views therefore fails
		// at bind time.
		view = Utils.findRequiredView(source, R.id.swbtn_new_msg, "field 'swbtnNewMsg' and method 'onViewsClicked'");
		// castView throws if the found view is not a SwitchButton.
		target.swbtnNewMsg = Utils.castView(view, R.id.swbtn_new_msg, "field 'swbtnNewMsg'", SwitchButton.class);
		view1 = view;
		// Every listener calls the same method, which tells the views apart by their id; the
		// debouncing base class filters rapid repeat clicks before calling doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.swbtn_fault_code, "field 'swbtnFaultCode' and method 'onViewsClicked'");
		target.swbtnFaultCode = Utils.castView(view, R.id.swbtn_fault_code, "field 'swbtnFaultCode'", SwitchButton.class);
		view2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.swbtn_maintain, "field 'swbtnMaintain' and method 'onViewsClicked'");
		target.swbtnMaintain = Utils.castView(view, R.id.swbtn_maintain, "field 'swbtnMaintain'", SwitchButton.class);
		view3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.swbtn_sound, "field 'swbtnSound' and method 'onViewsClicked'");
		target.swbtnSound = Utils.castView(view, R.id.swbtn_sound, "field 'swbtnSound'", SwitchButton.class);
		view4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.swbtn_shock, "field 'swbtnShock' and method 'onViewsClicked'");
		target.swbtnShock = Utils.castView(view, R.id.swbtn_shock, "field 'swbtnShock'", SwitchButton.class);
		view5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.swbtn_prevent_interruption, "field 'swbtnPreventInterruption' and method 'onViewsClicked'");
		target.swbtnPreventInterruption = Utils.castView(view, R.id.swbtn_prevent_interruption, "field 'swbtnPreventInterruption'", SwitchButton.class);
		view6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
		// This view only displays text and has no click handler, so it is found and cast in one
		// step and not kept for unbind.
		target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.llay_start_time, "field 'llayStartTime' and method 'onViewsClicked'");
		target.llayStartTime = Utils.castView(view, R.id.llay_start_time, "field 'llayStartTime'", LinearLayout.class);
		view7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
		target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.llay_end_time, "field 'llayEndTime' and method 'onViewsClicked'");
		target.llayEndTime = Utils.castView(view, R.id.llay_end_time, "field 'llayEndTime'", LinearLayout.class);
		view8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewsClicked'");
		target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
		view9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewsClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		// The target field is read and nulled first, so a second call finds null and throws.
		SettingActivity target=this.target; 
		if (target==null) { 
			throw new IllegalStateException("Bindings already cleared."); 
		} 
		this.target=null;
		// Nulls the activity's view fields so they no longer point at the views.
		target.swbtnNewMsg = null;
		target.swbtnFaultCode = null;
		target.swbtnMaintain = null;
		target.swbtnSound = null;
		target.swbtnShock = null;
		target.swbtnPreventInterruption = null;
		target.tvStartTime = null;
		target.llayStartTime = null;
		target.tvEndTime = null;
		target.llayEndTime = null;
		target.btnLogout = null;

		// Each listener's anonymous class holds a reference back to the target, so every listener
		// is removed before the view reference is dropped.
		this.view1.setOnClickListener(null);
		this.view1=null;
		this.view2.setOnClickListener(null);
		this.view2=null;
		this.view3.setOnClickListener(null);
		this.view3=null;
		this.view4.setOnClickListener(null);
		this.view4=null;
		this.view5.setOnClickListener(null);
		this.view5=null;
		this.view6.setOnClickListener(null);
		this.view6=null;
		this.view7.setOnClickListener(null);
		this.view7=null;
		this.view8.setOnClickListener(null);
		this.view8=null;
		this.view9.setOnClickListener(null);
		this.view9=null;
	}

	/**
	 * Each field holds one clickable view, in binding order, only so that unbind can clear its
	 * listener.
	 */
	private View view1;
	private View view2;
	private View view3;
	private View view4;
	private View view5;
	private View view6;
	private View view7;
	private View view8;
	private View view9;
}
