/*
 * Connects the maintenance-list screen's search row, three clickable labels, recycler view and
 * swipe layout to the activity's fields. It forwards label clicks through debounced listeners to
 * cancel-search, show-hint and delete-hint. unbind is meant to run once: it nulls the fields,
 * detaches the listeners and throws if called again.
 */
package com.wellador.org.ff.toolbox.repair;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;

public class MaintenanceManagementListActivity_ViewBinding implements Unbinder {
  private MaintenanceManagementListActivity target;

  /**
   * The three label views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewCancel;

  private View viewHint;

  private View viewDelete;

  public MaintenanceManagementListActivity_ViewBinding(MaintenanceManagementListActivity target,
                                                       View source) {
    this.target = target;

    View view;
    target.commonSearchRow = Utils.findRequiredViewAsType(source, R.id.commonSearchRow, "field 'commonSearchRow'", CommonSearchRow.class);
    // The untyped lookup fails with this description if the id is absent. The result is then
    // reused as both the typed field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelSearch'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onShowHintClick'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    viewHint = view;
    // A quick repeat tap is ignored, so the reminder dialog's show() isn't triggered twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowHintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDeteleHintClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeteleHintClick();
      }
    });
    // The recycler view and swipe layout only get field bindings. They have no listener, so unbind
    // has nothing to detach for them.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaintenanceManagementListActivity target = this.target;
    // This guard makes a repeated unbind throw before anything else is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonSearchRow = null;
    target.tvCancel = null;
    target.tvHint = null;
    target.tvDelete = null;
    target.recycleview = null;
    target.swipeLayout = null;

    // The listeners hold the activity, so detaching them releases it from the label views.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewHint.setOnClickListener(null);
    viewHint = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
