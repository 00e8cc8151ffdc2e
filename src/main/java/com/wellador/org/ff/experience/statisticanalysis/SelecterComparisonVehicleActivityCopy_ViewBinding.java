/*
 * Connects SelecterComparisonVehicleActivityCopy to its layout. The constructor looks up each
 * required view in source by id and stores it in the activity's fields. It forwards text changes
 * in the search box to onSearchTextChanged and routes taps on the confirm view to
 * onConfirmContrast. The search and confirm views are kept in fields so unbind can detach their
 * listeners, and unbind also nulls the activity's view fields.
 */
package com.wellador.org.ff.experience.statisticanalysis;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SelecterComparisonVehicleActivityCopy_ViewBinding implements Unbinder {
  private SelecterComparisonVehicleActivityCopy target;

  private View editSearchView;

  private TextWatcher editSearchTextWatcher;

  private View confirmContrastView;

  public SelecterComparisonVehicleActivityCopy_ViewBinding(final SelecterComparisonVehicleActivityCopy target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an error naming the quoted field when the id is missing
    // from source or the view has the wrong type.
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.recySelectedView = Utils.findRequiredViewAsType(source, R.id.recy_selected_view, "field 'recySelectedView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onSearchTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    editSearchView = view;
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the during-change callback forwards, matching the TEXT_CHANGED callback chosen on
        // the activity's annotation.
        target.onSearchTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    target.recyVehicle = Utils.findRequiredViewAsType(source, R.id.recy_vehicle, "field 'recyVehicle'", RecyclerView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_contrast, "method 'onConfirmContrast'");
    confirmContrastView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click is
    // handled, so the confirm step is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmContrast();
      }
    });
  }

  @Override
  public void unbind() {
    SelecterComparisonVehicleActivityCopy target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitile = null;
    target.recySelectedView = null;
    target.editSearch = null;
    target.recyVehicle = null;
    target.tvRemind = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;

    confirmContrastView.setOnClickListener(null);
    confirmContrastView = null;
  }
}
