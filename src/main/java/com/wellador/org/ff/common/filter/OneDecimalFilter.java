/*
 * Keeps an EditText to a non-negative number with at most one digit after the dot. Input other
 * than digits and dots is refused, and so is a second dot. A dot typed at the start becomes "0.",
 * and a "0" typed at the start is refused. The resulting text must parse and must not exceed
 * Integer.MAX_VALUE.
 */
package com.wellador.org.ff.common.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OneDecimalFilter implements InputFilter {

    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            if (dstart == 0 && destText.indexOf(".") == 1) {
                // Deleting the first character when the dot is at index 1 puts "0" in its place,
                // so deleting "5" from "5.3" leaves "0.3".
                return "0";
            }
            return "";
        }
        // 验证非数字或小数点的情况
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText)) {
                    return "";
                }
                int index = destText.indexOf(".");
                // Once a digit follows the dot, any insert after the dot is refused. For example,
                // "2.5" gives 3 - 1 = 2 > 1, so typing at dstart 2 or 3 fails, while digits can
                // still go in before the dot.
                if ((destText.trim().length() - index) > 1 && dstart > index) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText) && dstart == 0) {
                    return "0.";
                }
                if ("0".equals(sourceText) && dstart == 0) {
                    return "";
                }
            }
        }

        Double aDouble;
        try {
            // Builds the text as it would read with the input inserted at dstart. The span up to
            // dend is not removed, so a replacement is checked against the longer string.
            aDouble = Double.parseDouble(destText.substring(0, dstart) + sourceText +
                    destText.substring(dstart, destText.length()));
        } catch (NumberFormatException e) {
            // Input that does not parse is dropped.
            return "";
        }
        if (aDouble > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return source.subSequence(start, end);
    }
}
