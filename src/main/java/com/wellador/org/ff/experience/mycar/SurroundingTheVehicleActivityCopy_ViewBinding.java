/*
 * Binds the views of SurroundingTheVehicleActivityCopy from a source view. It wires the map back
 * button to onBack and the delete icon to onImgDelete, and later releases those references and
 * listeners. The constructor fills every bound field of the target. unbind reverses this and may
 * run only once, because a second call finds target null and throws. The two clickable views are
 * kept in fields of their own so unbind can detach their listeners after the target's fields are
 * cleared.
 */
package com.wellador.org.ff.experience.mycar;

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

public class SurroundingTheVehicleActivityCopy_ViewBinding implements Unbinder {
  private SurroundingTheVehicleActivityCopy target;

  /**
   * Kept only so unbind can remove the click listener placed on the back button.
   */
  private View mapBackView;

  private View delView;

  public SurroundingTheVehicleActivityCopy_ViewBinding(SurroundingTheVehicleActivityCopy target,
                                                       View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout change shows up at bind time rather than as a later null.
    target.showMv = Utils.findRequiredViewAsType(source, R.id.show_mv, "field 'showMv'", MapView.class);
    // The view is looked up once and serves as both the field and the click source; the
    // description names the field and the method, so a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.show_map_back, "field 'showMapBack' and method 'onBack'");
    target.showMapBack = Utils.castView(view, R.id.show_map_back, "field 'showMapBack'", ImageView.class);
    mapBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been dispatched, so a double tap runs onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgv_del, "field 'imgvDel' and method 'onImgDelete'");
    target.imgvDel = Utils.castView(view, R.id.imgv_del, "field 'imgvDel'", ImageView.class);
    delView = view;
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
    SurroundingTheVehicleActivityCopy target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind fail here instead of
    // running against views already released.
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

    // The anonymous callbacks capture target, so they are detached to stop the views from keeping
    // the activity reachable.
    mapBackView.setOnClickListener(null);
    mapBackView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
