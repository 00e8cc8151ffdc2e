package com.wellador.org.ff;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/** Finding what the user reads: texts on the current screen and in the latest dialog. */
final class Texts {

    private Texts() {
    }

    /** The first visible text view on the screen with exactly this text, or null. */
    static TextView find(Screens screens, String text) {
        return find(screens.current().getWindow().getDecorView(), text);
    }

    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void require(Screens screens, String text) {
        assertNotNull("no \"" + text + "\" on\n" + screens.tree(), find(screens, text));
    }

    static String text(Screens screens, String idName) {
        return screens.<TextView>view(idName).getText().toString();
    }

    /** The message of the app's one-button message dialog, while it shows. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.message);
        return message == null || !dialog.isShowing() ? null : message.getText().toString();
    }

    /** Whether the latest dialog shows this text. */
    static boolean dialogHas(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }
}
