/*
 * Adapts the shared two-field input dialog to a single value. The Builder fills the base class's
 * title, first field hint, optional input type and unit, and onSave forwards only the first
 * field's trimmed text. The second field's text is ignored. The base class dismisses the dialog
 * after onSave, so a null listener just closes it.
 */
package com.wellador.org.ff.common.view.dialog;

import android.content.Context;

/**
 * Input dialog for one check item value, with a hint and the item's unit.
 */
public class VehicleCheckInputDialog extends VehicleInputDialog {

    /**
     * Set only by Builder.create; may be null.
     */
    private Builder.OnInputListener listener;

    private VehicleCheckInputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSave(String first, String second) {
        if (listener != null) {
            // The text is already trimmed by the base class and may be empty.
            listener.onInput(first);
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String hint;
        private String unit;
        private int inputType;
        private OnInputListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setOnInputListener(OnInputListener listener) {
            this.listener = listener;
            return this;
        }

        public VehicleCheckInputDialog create() {
            VehicleCheckInputDialog dialog = new VehicleCheckInputDialog(context);
            dialog.titleView.setText(title);
            dialog.firstInput.setHint(hint);
            // An input type of 0 means unset and keeps whatever the layout declares.
            if (inputType != 0) {
                dialog.firstInput.setInputType(inputType);
            }
            dialog.unitView.setText(unit);
            dialog.listener = listener;
            return dialog;
        }

        public interface OnInputListener {
            void onInput(String txt);
        }
    }
}
