package com.wellador.org.ff.common.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * Input dialog for a new axle: its standard pressure and its load.
 */
public class VehicleInputAxleInfolDialog extends VehicleInputDialog {

    private Builder.OnSaveListener listener;

    private VehicleInputAxleInfolDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSave(String first, String second) {
        if (listener != null) {
            listener.onSave(first, second);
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
            dialog.firstInput.setHint("轴标准气压");
            dialog.secondInput.setHint("轴载重");
            dialog.secondInput.setVisibility(View.VISIBLE);
            if (inputType != 0) {
                dialog.firstInput.setInputType(inputType);
                dialog.secondInput.setInputType(inputType);
            }
            dialog.listener = listener;
            return dialog;
        }

        public interface OnSaveListener {
            void onSave(String axlePressure, String axleWeight);
        }
    }
}
