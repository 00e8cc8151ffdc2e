/*
 * Lets only digits and dots into an EditText. It allows a single dot, but not as the first
 * character of an empty field. It limits input after the dot by how far the edit ends from it, and
 * it blocks values above Integer.MAX_VALUE. Returning "" drops the input, returning
 * dest.subSequence(dstart, dend) keeps the text that would have been replaced, and returning the
 * source range accepts the input.
 */
package com.wellador.org.ff.common.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述: 数字输入过滤
 */
public class DecimalFilter implements InputFilter {

    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        /* 验证删除等按键 */
        // 不允许有两个小数点,不允许首位输入小数点
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, and returning "" lets it go ahead.
            return "";
        }
        //  验证非数字或小数点的情况
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText)) {
                    return "";
                }
                int index = destText.indexOf(".");
                // An edit that ends more than two characters past the dot is refused. For example,
                // dest "3.14" with the cursor at the end gives 4 - 1 = 3, so a further digit is
                // refused.
                if ((dend - index) > 2) {//小数点之后保留的位数
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
            }
        }
        Double aDouble;
        try {
            // The input is appended to the whole current text wherever the cursor is. For example,
            // "2147483647" plus "1" exceeds Integer.MAX_VALUE and is refused.
            aDouble = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (aDouble > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // Accepts the input in place of the replaced text.
        return source.subSequence(start, end);
    }
}
