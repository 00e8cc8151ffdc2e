/*
 * Keeps an EditText to a non-negative number with at most two digits after the dot. Input other
 * than digits and dots is refused, and so is a second dot. A dot typed at the start becomes "0.",
 * and a "0" typed at the start is refused. The resulting text must parse and stay at or below
 * Integer.MAX_VALUE.
 */
package com.wellador.org.ff.common.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwoDecimalFilter implements InputFilter {

    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            if (dstart == 0 && destText.indexOf(".") == 1) {
                // Deleting the first character when the dot is at index 1 puts "0" in its place,
                // so "7.25" becomes "0.25".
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
                // With two digits already after the dot, inserts after it are refused. For
                // example, "1.25" gives 4 - 1 = 3 > 2, while "1.2" gives 2 and still accepts one
                // more digit.
                if ((destText.trim().length() - index) > 2 && dstart > index) {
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
            aDouble = Double.parseDouble(destText.substring(0, dstart) + sourceText +
                    destText.substring(dstart, destText.length()));
        } catch (NumberFormatException e) {
            // Unlike the empty-string returns above, a parse failure keeps the text being
            // replaced, so a selection that was typed over stays as it was.
            return dest.subSequence(dstart, dend);
        }
        if (aDouble > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return source.subSequence(start, end);
    }
}
