/*
 * Connects the CDT screen's three view fields to its layout and routes taps on the serial row to
 * onSelCdtClick through a debouncing listener. The row view is kept in viewSerialNum so that
 * unbind, after clearing the fields and the target, can also remove that listener.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonNextRightRow;

public class OperatingCDTActivity_ViewBinding implements Unbinder {
  private OperatingCDTActivity target;

  private View viewSerialNum;

  public OperatingCDTActivity_ViewBinding(final OperatingCDTActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.row_serial_num, "field 'rowSerialNum' and method 'onSelCdtClick'");
    target.rowSerialNum = Utils.castView(view, R.id.row_serial_num, "field 'rowSerialNum'", CommonNextRightRow.class);
    viewSerialNum = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not call
    // onSelCdtClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelCdtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.swbtn_new_msg, "field 'switchButton'");
    target.switchButton = Utils.castView(view, R.id.swbtn_new_msg, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.llay_benz, "field 'llay'");
    target.llay = Utils.castView(view, R.id.llay_benz, "field 'llay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperatingCDTActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowSerialNum = null;
    target.switchButton = null;
    target.llay = null;

    // The listener is removed through the stored view, since the activity's rowSerialNum field was
    // just cleared.
    viewSerialNum.setOnClickListener(null);
    viewSerialNum = null;
  }
}
