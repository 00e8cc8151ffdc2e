/*
 * Connects FaultCodeDetailsActivity to its layout: the four text views are assigned directly, and
 * each of the five image slots is assigned and given a click listener. All listeners call one of
 * two activity handlers, which tell the slots apart by view id. The clickable views are also kept
 * in fields of this class, so unbind can remove their listeners once the activity fields are
 * nulled.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class FaultCodeDetailsActivity_ViewBinding implements Unbinder {
  private FaultCodeDetailsActivity activity;

  /**
   * Kept only so unbind can detach the click listeners; the activity fields themselves are nulled
   * separately.
   */
  private View electricalDiagram1View;
  private View electricalDiagram2View;
  private View install1View;
  private View install2View;
  private View install3View;

  public FaultCodeDetailsActivity_ViewBinding(FaultCodeDetailsActivity activity, View source) {
    this.activity = activity;

    activity.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
    activity.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    activity.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    activity.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    // For the clickable slots, one looked-up view serves both the cast field and the listener, so
    // each field and its handler refer to the same widget.
    View view;
    view = Utils.findRequiredView(source, R.id.img_electrical_diagram1, "field 'imgElectricalDiagram1' and method 'onElectricalImgClick'");
    activity.imgElectricalDiagram1 = Utils.castView(view, R.id.img_electrical_diagram1, "field 'imgElectricalDiagram1'", ImageView.class);
    electricalDiagram1View = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous one
    // has been handled, so a double tap does not open the picker or viewer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both electric slots call the same handler, which maps the clicked id to index 0 or 1.
        activity.onElectricalImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_electrical_diagram2, "field 'imgElectricalDiagram2' and method 'onElectricalImgClick'");
    activity.imgElectricalDiagram2 = Utils.castView(view, R.id.img_electrical_diagram2, "field 'imgElectricalDiagram2'", ImageView.class);
    electricalDiagram2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onElectricalImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_install1, "field 'imgInstall1' and method 'onInstallImgClick'");
    activity.imgInstall1 = Utils.castView(view, R.id.img_install1, "field 'imgInstall1'", ImageView.class);
    install1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three install slots share onInstallImgClick, which maps the ids to indexes 0 to 2.
        activity.onInstallImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_install2, "field 'imgInstall2' and method 'onInstallImgClick'");
    activity.imgInstall2 = Utils.castView(view, R.id.img_install2, "field 'imgInstall2'", ImageView.class);
    install2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onInstallImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_install3, "field 'imgInstall3' and method 'onInstallImgClick'");
    activity.imgInstall3 = Utils.castView(view, R.id.img_install3, "field 'imgInstall3'", ImageView.class);
    install3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onInstallImgClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaultCodeDetailsActivity target = activity;
    // Clearing activity first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvPart = null;
    target.tvProblem = null;
    target.tvReason = null;
    target.tvMethod = null;
    target.imgElectricalDiagram1 = null;
    target.imgElectricalDiagram2 = null;
    target.imgInstall1 = null;
    target.imgInstall2 = null;
    target.imgInstall3 = null;

    // Each listener captures the activity passed to the constructor, so removing the listeners
    // drops that reference from views that may outlive the binding.
    electricalDiagram1View.setOnClickListener(null);
    electricalDiagram1View = null;
    electricalDiagram2View.setOnClickListener(null);
    electricalDiagram2View = null;
    install1View.setOnClickListener(null);
    install1View = null;
    install2View.setOnClickListener(null);
    install2View = null;
    install3View.setOnClickListener(null);
    install3View = null;
  }
}
