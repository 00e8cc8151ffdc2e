/*
 * Refuses all of the inserted text if any char in it is a UTF-16 surrogate, which covers emoji
 * outside the Basic Multilingual Plane; returning null keeps the input unchanged.
 */
package com.wellador.org.ff.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE) {
                return "";
            }
        }
        return null;
    }
}
