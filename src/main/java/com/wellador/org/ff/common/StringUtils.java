/*
 * Null-tolerant string checks and conversions.
 */
package com.wellador.org.ff.common;

public class StringUtils {

    public static boolean isNullOrEmptyOrNullText(String f) {
        // Whitespace-only counts as empty. The word null counts only as an exact match, so " null
        // " returns false.
        return f == null || f.trim().isEmpty() || "null".equals(f);
    }

    public static boolean isBlank(String f) {
        return f == null || f.trim().isEmpty();
    }

    public static String toStringSafe(Object object) {
        return object == null ? "" : object.toString();
    }

    public static String nullToEmpty(String f) {
        return f == null ? "" : f;
    }
}
