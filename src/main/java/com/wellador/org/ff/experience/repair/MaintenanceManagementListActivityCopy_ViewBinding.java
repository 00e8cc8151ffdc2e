/*
 * ButterKnife binding for the maintenance list screen. The constructor fills six view fields by
 * id, failing if any view is missing or has the wrong type. It also wires debounced clicks on the
 * cancel, hint and delete views to onCancelSearch, onShowHintClick and onDeteleHintClick. Those
 * three views are kept so unbind can remove their listeners after nulling the fields, and unbind
 * may succeed only once.
 */
package com.wellador.org.ff.experience.repair;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;

public class MaintenanceManagementListActivityCopy_ViewBinding implements Unbinder {
  private MaintenanceManagementListActivityCopy target;

  /**
   * Kept only so unbind can clear this view's listener; hintView and deleteView serve the same
   * purpose.
   */
  private View cancelView;

  private View hintView;

  private View deleteView;

  public MaintenanceManagementListActivityCopy_ViewBinding(
      final MaintenanceManagementListActivityCopy target, View source) {
    this.target = target;

    View view;
    target.commonSearchRow = Utils.findRequiredViewAsType(source, R.id.commonSearchRow, "field 'commonSearchRow'", CommonSearchRow.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelSearch'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The listener is debounced, so a quick double tap calls onCancelSearch only once; it captures
    // the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onShowHintClick'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowHintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDeteleHintClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeteleHintClick();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaintenanceManagementListActivityCopy target = this.target;
    // Because this.target is nulled before the fields are cleared, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonSearchRow = null;
    target.tvCancel = null;
    target.tvHint = null;
    target.tvDelete = null;
    target.recycleview = null;
    target.swipeLayout = null;

    // Removing each listener drops the view's captured reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    hintView.setOnClickListener(null);
    hintView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
