/*
 * Generated ButterKnife binder that fills the add-member activity's five view fields from the
 * source view. It attaches debounced click listeners to the job row, the permission row and the
 * add button, which forward to OnClick, selOrgRoleClick and onSubmit. The three clickable views
 * are kept in fields so unbind can detach their listeners and drop every reference.
 */
package com.wellador.org.ff.experience.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonInputRow;

public class AddOrgMemberActivityCopy_ViewBinding implements Unbinder {
  private AddOrgMemberActivityCopy target;

  /**
   * Holds the llay_job view so unbind can remove its listener.
   */
  private View view2131296750;

  /**
   * Holds the llay_power view for the same cleanup.
   */
  private View view2131296778;

  /**
   * Holds the tv_add view for the same cleanup.
   */
  private View view2131297160;

  public AddOrgMemberActivityCopy_ViewBinding(final AddOrgMemberActivityCopy target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so these ids must stay
    // in the layout.
    target.rowInputPhone = Utils.findRequiredViewAsType(source, R.id.row_input_phone, "field 'rowInputPhone'", CommonInputRow.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llayName = Utils.findRequiredViewAsType(source, R.id.llay_name, "field 'llayName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llay_job, "method 'OnClick'");
    view2131296750 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llay_power, "method 'selOrgRoleClick'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selOrgRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onSubmit'");
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onSubmit takes no argument.
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    AddOrgMemberActivityCopy target = this.target;
    // Unbinding twice is rejected, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowInputPhone = null;
    target.tvJob = null;
    target.tvPower = null;
    target.tvName = null;
    target.llayName = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // at the activity.
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
  }
}
