/*
 * Builds a simple reminder with optional title and content text and a confirm button that
 * dismisses it. The Builder collects the two strings, and create inflates the reminder layout into
 * a VehicleInputSensorDialog with the shade_dialog theme, so the object returned is of that type
 * rather than a ReminderDialog.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * 带标题、内容和确认按钮的提醒弹窗
 */
public class ReminderDialog extends Dialog {

    protected ReminderDialog() {
        super(null);
    }

    public static class Builder {
        private String title;
        private String content;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public VehicleInputSensorDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final VehicleInputSensorDialog dialog = new VehicleInputSensorDialog(context, R.style.shade_dialog);
            View layout = inflater.inflate(R.layout.dialog_reminde_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleView = (TextView) layout.findViewById(R.id.tv_title);
            TextView confirmView = (TextView) layout
                    .findViewById(R.id.tv_confirm);

            TextView content_textview = (TextView) layout
                    .findViewById(R.id.tv_content);

            // A null title or content leaves the text from the layout in place.
            if (title != null) {
                titleView.setText(title);
            }
            if (content != null) {
                content_textview.setText(content);
            }

            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Touching outside the dialog dismisses it, just as the confirm button does.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            // The window is sized to wrap its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
