/*
 * Connects SelecterComparisonVehicleActivity to its layout: the constructor finds each view by id,
 * stores it in the activity's fields, forwards search-box text changes to onSearchTextChanged and
 * confirm clicks to onConfirmContrast. unbind reverses this, nulling the fields and detaching both
 * listeners, and may run only once.
 */
package com.wellador.org.ff.toolbox.statisticanalysis;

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

public class SelecterComparisonVehicleActivity_ViewBinding implements Unbinder {
  private SelecterComparisonVehicleActivity target;

  /**
   * The confirm view and the search box with its watcher are kept so unbind can remove exactly the
   * listeners added here.
   */
  private View viewConfirmContrast;

  private View viewEditSearch;

  private TextWatcher viewEditSearchTextWatcher;

  public SelecterComparisonVehicleActivity_ViewBinding(final SelecterComparisonVehicleActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout.
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.recySelectedView = Utils.findRequiredViewAsType(source, R.id.recy_selected_view, "field 'recySelectedView'", RecyclerView.class);
    // One lookup serves both the editSearch field and the text listener, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onSearchTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    viewEditSearch = view;
    viewEditSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditSearchTextWatcher);
    target.recyVehicle = Utils.findRequiredViewAsType(source, R.id.recy_vehicle, "field 'recyVehicle'", RecyclerView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_contrast, "method 'onConfirmContrast'");
    viewConfirmContrast = view;
    // Repeated clicks are debounced before onConfirmContrast runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmContrast();
      }
    });
  }

  @Override
  public void unbind() {
    SelecterComparisonVehicleActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitile = null;
    target.recySelectedView = null;
    target.editSearch = null;
    target.recyVehicle = null;
    target.tvRemind = null;

    ((TextView) viewEditSearch).removeTextChangedListener(viewEditSearchTextWatcher);
    viewEditSearchTextWatcher = null;
    viewEditSearch = null;

    viewConfirmContrast.setOnClickListener(null);
    viewConfirmContrast = null;
  }
}
