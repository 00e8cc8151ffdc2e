/*
 * Reads an EditText's trimmed text, tests it for blankness, and flags an empty field by focusing
 * it and showing an error message.
 */
package com.wellador.org.ff.common;

import android.widget.EditText;

public class EditTextUtils {
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static boolean isTextEmpty(EditText editText) {
        return StringUtils.isNullOrEmptyOrNullText(getTrimmedText(editText));
    }

    /**
     * Returns true when the trimmed text is blank or exactly "null", after focusing the field and
     * setting errorMsg on it; otherwise it returns false and leaves the field untouched.
     */
    public static boolean requireNotEmpty(EditText editText, CharSequence errorMsg) {
        if (isTextEmpty(editText)) {
            editText.requestFocus();
            editText.setError(errorMsg);
            return true;
        } else {
            return false;
        }
    }
}
