/*
 * A sensor-code dialog built entirely by its Builder. It reuses the shared input layout, but the
 * Builder wires the title, the first field and the cancel and save buttons itself instead of
 * subclassing VehicleInputDialog. The first field is prefilled with defaultValue, and save reports
 * its trimmed text before dismissing. The layout's second field and unit are left as they are.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * Input dialog for a tyre sensor code, prefilled with the current code.
 */
public class VehicleInputSensorDialog extends Dialog {

    /**
     * A themeResId of 0, as passed by the Builder, makes Dialog use the context's default dialog
     * theme.
     */
    public VehicleInputSensorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String defaultValue;
        private OnSaveListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder setListener(OnSaveListener listener) {
            this.listener = listener;
            return this;
        }

        public VehicleInputSensorDialog build() {
            final VehicleInputSensorDialog dialog = new VehicleInputSensorDialog(context, 0);
            // Must come before setContentView, since Android rejects window feature requests once
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.view_vehicle_input_dialog);
            ((TextView) dialog.findViewById(R.id.tv_input_title)).setText(title);
            final EditText input = (EditText) dialog.findViewById(R.id.et_input_first);
            input.setHint("请输入传感器编号");
            input.setText(defaultValue);
            dialog.findViewById(R.id.tv_input_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.tv_input_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is the Builder's field, read at click time, so it can be null or
                    // changed after build.
                    if (listener != null) {
                        listener.onSave(input.getText().toString().trim());
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        public interface OnSaveListener {
            void onSave(String sensorCode);
        }
    }
}
