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

    /**
     * Depth-first, children in order, first match wins. A view that is not VISIBLE hides its whole
     * subtree. The match is exact on the characters, so styled text matches too. The text must not
     * be null.
     */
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
        // Null when the latest dialog has no view with R.id.message.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.message);
        // A dismissed dialog stays the latest one, so a closed dialog gives null rather than its
        // old message.
        return message == null || !dialog.isShowing() ? null : message.getText().toString();
    }

    /** Every text of the view and the views in it, one a line. */
    static String all(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /**
     * Unlike find, this also reads hidden views. A parent's text comes before its children's, each
     * followed by '\n'.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Every text of the dialog on top, or "" when none shows. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : all(d.getWindow().getDecorView());
    }

    /** The showing dialog that holds the text (a loading dialog may be shown after it), or null. */
    static Dialog dialogWith(String text) {
        // Searches dialogs in the order they were shown, so a dialog shown later (such as a
        // loading one) does not hide the match, as it would with getLatestDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest view above it that takes clicks. */
    static void clickText(Screens screens, View root, String text) throws Exception {
        View v = find(root, text);
        assertNotNull("no text " + text + "\n" + screens.tree(), v);
        // Stops at the root, whose parent is not a View, and clicks it even if it takes no clicks.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets the click's effects run before the caller checks them.
        screens.settle();
    }

    /** Whether the latest dialog shows this text. */
    static boolean dialogHas(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }
}
