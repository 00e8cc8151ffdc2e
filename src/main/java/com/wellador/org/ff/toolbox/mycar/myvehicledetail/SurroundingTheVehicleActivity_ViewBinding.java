/*
 * Connects a SurroundingTheVehicleActivity to the views of its inflated layout. The constructor
 * looks up each required view by id in source, stores it in the matching activity field, and
 * attaches click listeners that call the activity's onBack and onImgDelete. unbind undoes both
 * steps, clearing the activity's fields and then detaching the two listeners. It works once per
 * binding: a second call finds target already null and throws.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.divider.DividerLinearLayout;

/**
 * 周边看车
 */

public class SurroundingTheVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind and is null afterwards, which is how a repeated unbind is detected.
   */
  private SurroundingTheVehicleActivity target;

  /**
   * Kept apart from the activity's imgvDel field so unbind can still detach the listener after
   * that field has been set to null.
   */
  private View viewImgvDel;

  private View viewShowMapBack;

  public SurroundingTheVehicleActivity_ViewBinding(final SurroundingTheVehicleActivity target,
      View source) {
    this.target = target;

    View view;
    target.showMv = Utils.findRequiredViewAsType(source, R.id.show_mv, "field 'showMv'", MapView.class);
    // The view is found as a plain View first so the same reference can be cast into the field and
    // also receive the listener. The description string only shows up in the exception raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.show_map_back, "field 'showMapBack' and method 'onBack'");
    target.showMapBack = Utils.castView(view, R.id.show_map_back, "field 'showMapBack'", ImageView.class);
    viewShowMapBack = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // clicks, so a quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgv_del, "field 'imgvDel' and method 'onImgDelete'");
    target.imgvDel = Utils.castView(view, R.id.imgv_del, "field 'imgvDel'", ImageView.class);
    viewImgvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgDelete();
      }
    });
    target.recycleviewVehicle = Utils.findRequiredViewAsType(source, R.id.recycleview_vehicle, "field 'recycleviewVehicle'", RecyclerView.class);
    target.llayBottomSheet = Utils.findRequiredViewAsType(source, R.id.llay_bottom_sheet, "field 'llayBottomSheet'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.seachContent = Utils.findRequiredViewAsType(source, R.id.seach_content, "field 'seachContent'", FrameLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.llayTitle = Utils.findRequiredViewAsType(source, R.id.llay_title, "field 'llayTitle'", DividerLinearLayout.class);
  }

  @Override
  public void unbind() {
    SurroundingTheVehicleActivity target = this.target;
    // Guards against a double unbind, since the fields and listener views below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showMv = null;
    target.showMapBack = null;
    target.etSearchContent = null;
    target.imgvDel = null;
    target.recycleviewVehicle = null;
    target.llayBottomSheet = null;
    target.scroll = null;
    target.recyclerview = null;
    target.seachContent = null;
    target.coordinatorlayout = null;
    target.llayTitle = null;

    // Runs after the target fields are cleared, which is why the views are read from this
    // binding's own fields. Removing the listeners releases the anonymous classes, which still
    // reference the activity.
    viewShowMapBack.setOnClickListener(null);
    viewShowMapBack = null;
    viewImgvDel.setOnClickListener(null);
    viewImgvDel = null;
  }
}
