/*
 * Wires the five view fields of RepairSchemeActivity to views under a given root and clears them
 * again. The constructor looks up each id under source and casts it to the field's type. unbind
 * nulls every field, so the activity no longer holds those views.
 */
package com.wellador.org.ff.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonHintsEditext;

public class RepairSchemeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already gone.
   */
  private RepairSchemeActivity target;

  public RepairSchemeActivity_ViewBinding(RepairSchemeActivity target, View source) {
    this.target = target;

    target.editPhenomenon = Utils.findRequiredViewAsType(source, R.id.edit_phenomenon, "field 'editPhenomenon'", CommonHintsEditext.class);
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", CommonHintsEditext.class);
    target.editMeasure = Utils.findRequiredViewAsType(source, R.id.edit_measure, "field 'editMeasure'", CommonHintsEditext.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author_content, "field 'tvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairSchemeActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhenomenon = null;
    target.tvSel = null;
    target.editReason = null;
    target.editMeasure = null;
    target.tvAuthor = null;
  }
}
