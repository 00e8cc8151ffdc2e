/*
 * Extends the shared input dialog with a single/double tyre choice. The constructor inserts a
 * two-button RadioGroup next to the title, with single preselected. build fixes the first field as
 * an optional standard pressure in bar. onSave reports the chosen mode code with the trimmed
 * pressure text, which may be empty, and the second field is ignored.
 */
package com.wellador.org.ff.common.view.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Input dialog for a new axle: single or double tyres (sent as the tyre mode code) and,
 * optionally, the axle's standard pressure.
 */
public class VehicleInputAxleInfolDialog extends VehicleInputDialog {

    private Builder.OnSaveListener listener;
    /**
     * Kept as a field because onSave only needs to know whether double was checked; any other
     * state yields the single code.
     */
    private final RadioButton doubleTires;

    private VehicleInputAxleInfolDialog(Context context) {
        super(context);
        RadioGroup modes = new RadioGroup(context);
        modes.setOrientation(LinearLayout.HORIZONTAL);
        RadioButton single = new RadioButton(context);
        single.setText("单胎");
        doubleTires = new RadioButton(context);
        doubleTires.setText("双胎");
        modes.addView(single);
        modes.addView(doubleTires);
        // Single is checked from the start, so an untouched dialog reports SINGLETIRE.
        single.setChecked(true);
        ((ViewGroup) titleView.getParent()).addView(modes, 1);
    }

    @Override
    protected void onSave(String first, String second) {
        if (listener != null) {
            // The pressure is the first field's trimmed text; an empty string means none was
            // entered.
            listener.onSave(doubleTires.isChecked() ? "DOUBLETIRES" : "SINGLETIRE", first);
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int inputType;
        private OnSaveListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setListener(OnSaveListener listener) {
            this.listener = listener;
            return this;
        }

        public VehicleInputAxleInfolDialog build() {
            VehicleInputAxleInfolDialog dialog = new VehicleInputAxleInfolDialog(context);
            dialog.titleView.setText(title);
            dialog.firstInput.setHint("标准气压(选填)");
            dialog.unitView.setText("bar");
            // An input type of 0 leaves the layout's input type.
            if (inputType != 0) {
                dialog.firstInput.setInputType(inputType);
            }
            dialog.listener = listener;
            return dialog;
        }

        public interface OnSaveListener {
            void onSave(String tireMode, String pressure);
        }
    }
}
