/*
 * Parses a decimal int, returning defaultValue for null, empty, non-numeric or out-of-range text
 * such as "2147483648".
 */
package com.wellador.org.ff.common.util;

import android.text.TextUtils;

public  class SafeIntParser {
    public static int  parseIntOrDefault(String str, int defaultValue) {
        if (TextUtils.isEmpty(str))
            return defaultValue;

        try {
            int i = Integer.parseInt(str);
            return i;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
