/*
 * Binds the views of StatisticalAnalysisComparisonActivityCopy through ButterKnife's Unbinder
 * contract. The constructor looks up each required view in the source hierarchy, assigns it to the
 * activity's fields and wires the re-select text to a debounced click handler, while unbind
 * releases those references and the listener. unbind may run only once, since a second call finds
 * target already null and throws.
 */
package com.wellador.org.ff.experience.statisticanalysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class StatisticalAnalysisComparisonActivityCopy_ViewBinding implements Unbinder {
  private StatisticalAnalysisComparisonActivityCopy target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * cleared.
   */
  private View againSelView;

  public StatisticalAnalysisComparisonActivityCopy_ViewBinding(
      final StatisticalAnalysisComparisonActivityCopy target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_again_sel, "field 'tvAgainSel' and method 'onAginSel'");
    target.tvAgainSel = Utils.castView(view, R.id.tv_again_sel, "field 'tvAgainSel'", TextView.class);
    againSelView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onAginSel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAginSel();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_selected_view, "field 'recyclerView'", RecyclerView.class);
    target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticalAnalysisComparisonActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAgainSel = null;
    target.recyclerView = null;
    target.llayContent = null;

    againSelView.setOnClickListener(null);
    againSelView = null;
  }
}
