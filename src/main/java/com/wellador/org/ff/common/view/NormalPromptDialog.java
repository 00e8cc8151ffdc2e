/*
 * Builds a prompt dialog from a layout resource. The Builder stores an optional message, and
 * create inflates the layout, puts the message into its text view and returns a dialog themed with
 * R.style.dialog.
 */
package com.wellador.org.ff.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

public class NormalPromptDialog extends Dialog {
    public NormalPromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String prompt;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }

        public NormalPromptDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final NormalPromptDialog dialog = new NormalPromptDialog(context,
                    R.style.dialog);
            // Inflated without a parent, so the root's own XML layout parameters are not applied.
            View layout = inflater.inflate(R.layout.dialog_normal_prompt_dialog_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // 提示内容
            if (null != prompt) {
                ((TextView) layout.findViewById(R.id.tv_prompt)).setText(prompt);
            }

            // Sets the same inflated view as the dialog's whole content; a null prompt keeps the
            // layout's default text.
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
