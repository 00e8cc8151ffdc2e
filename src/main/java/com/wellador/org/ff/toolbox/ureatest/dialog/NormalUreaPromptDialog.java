/*
 * Builds a simple prompt dialog. The builder stores a title and a message, then build inflates the
 * layout, fills in whichever texts were given and wires the confirm button to dismiss the dialog.
 */
package com.wellador.org.ff.toolbox.ureatest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * 尿素提示弹窗: a title, a message and one confirm button that closes it.
 */
public class NormalUreaPromptDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.build; the style resource sets how the window
     * looks.
     */
    private NormalUreaPromptDialog(Context context) {
        super(context, R.style.shade_dialog);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Each call creates a new dialog, so one builder can make several. A null title or message
         * leaves that TextView with the layout's own text.
         */
        public NormalUreaPromptDialog build() {
            // Kept in a final local so the anonymous click listener below can refer to it.
            final NormalUreaPromptDialog dialog = new NormalUreaPromptDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_reminde_layout, null);
            if (title != null) {
                ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            }
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_content)).setText(message);
            }
            layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
