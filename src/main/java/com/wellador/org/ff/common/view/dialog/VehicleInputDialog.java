package com.wellador.org.ff.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * Base of the small vehicle input dialogs: a title, one or two input fields with an optional
 * unit, and cancel/save buttons. Save hands the texts to onSave and closes the dialog.
 */
abstract class VehicleInputDialog extends Dialog {

    protected final TextView titleView;
    protected final EditText firstInput;
    protected final EditText secondInput;
    protected final TextView unitView;

    /**
     * requestWindowFeature has to come before setContentView. The views are looked up here so
     * subclasses can use them as soon as super returns.
     */
    VehicleInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_vehicle_input_dialog);
        titleView = (TextView) findViewById(R.id.tv_input_title);
        firstInput = (EditText) findViewById(R.id.et_input_first);
        secondInput = (EditText) findViewById(R.id.et_input_second);
        unitView = (TextView) findViewById(R.id.tv_input_unit);
        findViewById(R.id.tv_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_input_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are trimmed. onSave runs before the dialog closes, and the dialog
                // closes after every save.
                onSave(firstInput.getText().toString().trim(), secondInput.getText().toString().trim());
                dismiss();
            }
        });
    }

    protected abstract void onSave(String first, String second);
}
