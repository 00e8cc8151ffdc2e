/*
 * Connects a MyVehiclesGpsActivityCopy to the views under a given root view. The constructor finds
 * each required view by resource id, casts it to the field's type and stores it on the target.
 * Five views also get click listeners that call methods on the target, and those views are kept in
 * fields so the listeners can be removed later. unbind undoes all of this and may run only once
 * per binding, because a second call throws.
 */
package com.wellador.org.ff.experience.mycar;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wellador.org.ff.R;

public class MyVehiclesGpsActivityCopy_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs. Null means the bindings have already been cleared, and unbind
   * relies on that.
   */
  private MyVehiclesGpsActivityCopy target;

  /**
   * The click views are kept only so unbind can detach their listeners. They are not exposed to
   * the target.
   */
  private View viewTrace;

  private View viewPlayback;

  private View viewVehicleInfo;

  private View viewDelete;

  private View viewSurroundingVehicle;

  /**
   * findRequiredView fails if source has no view with the id, and castView fails if the view is of
   * another type. The quoted string names the field or method in that error. Because assignments
   * happen in order, a failure partway through leaves the earlier target fields already set.
   */
  public MyVehiclesGpsActivityCopy_ViewBinding(final MyVehiclesGpsActivityCopy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mapview, "field 'mapview'");
    target.mapview = Utils.castView(view, R.id.mapview, "field 'mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_vehicle, "field 'imgVehicle'");
    target.imgVehicle = Utils.castView(view, R.id.img_vehicle, "field 'imgVehicle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pn, "field 'tvPn'");
    target.tvPn = Utils.castView(view, R.id.tv_pn, "field 'tvPn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle_status, "field 'tvVehicleStatus'");
    target.tvVehicleStatus = Utils.castView(view, R.id.tv_vehicle_status, "field 'tvVehicleStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle_type, "field 'tvVehicleType'");
    target.tvVehicleType = Utils.castView(view, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle_org, "field 'tvVehicleOrg'");
    target.tvVehicleOrg = Utils.castView(view, R.id.tv_vehicle_org, "field 'tvVehicleOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle_driver, "field 'tvVehicleDriver'");
    target.tvVehicleDriver = Utils.castView(view, R.id.tv_vehicle_driver, "field 'tvVehicleDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scroll, "field 'nestedScrollView'");
    target.nestedScrollView = Utils.castView(view, R.id.scroll, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = Utils.castView(view, R.id.coordinatorlayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'editSeach'");
    target.editSeach = Utils.castView(view, R.id.et_search_content, "field 'editSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seach_content, "field 'frameLayout'");
    target.frameLayout = Utils.castView(view, R.id.seach_content, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled. A quick double tap on tv_trace therefore calls onNextTrace only once.
    view = Utils.findRequiredView(source, R.id.tv_trace, "method 'onNextTrace'");
    viewTrace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextTrace();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_playback, "method 'onNextPlayBack'");
    viewPlayback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextPlayBack();
      }
    });
    // The listener sits on the container view, not on a single child. A tap anywhere inside
    // llay_vehicle_info that no child consumes opens the details.
    view = Utils.findRequiredView(source, R.id.llay_vehicle_info, "method 'onNextMyVheicleDetails'");
    viewVehicleInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextMyVheicleDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_del, "method 'clearSearchData'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearchData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surrounding_the_vehicle, "method 'onNextSurroundVehicle'");
    viewSurroundingVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextSurroundVehicle();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so this.target can be set to null before the target's
    // fields are cleared.
    MyVehiclesGpsActivityCopy target = this.target;
    // Calling unbind twice reaches this check with a null target and throws, instead of failing
    // later on the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the target no longer refers to views from a layout that is being
    // released.
    target.mapview = null;
    target.imgVehicle = null;
    target.tvPn = null;
    target.tvVehicleStatus = null;
    target.tvVehicleType = null;
    target.tvVehicleOrg = null;
    target.tvVehicleDriver = null;
    target.tvAddress = null;
    target.nestedScrollView = null;
    target.coordinatorLayout = null;
    target.editSeach = null;
    target.frameLayout = null;
    target.recyclerView = null;

    // Each anonymous listener captures the final target parameter. Removing it from the view drops
    // that reference, and nulling the field releases the view.
    viewTrace.setOnClickListener(null);
    viewTrace = null;
    viewPlayback.setOnClickListener(null);
    viewPlayback = null;
    viewVehicleInfo.setOnClickListener(null);
    viewVehicleInfo = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSurroundingVehicle.setOnClickListener(null);
    viewSurroundingVehicle = null;
  }
}
