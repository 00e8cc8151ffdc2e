/*
 * Validates strings with regular expressions: number shapes, mobile numbers, a free pattern
 * search, and the check character of a 17-character VIN. Each number check compiles its pattern on
 * every call and uses matches, so the whole string must fit and the ^ and $ anchors add nothing.
 * isNumeric and isNonPositiveNumber combine the narrower checks.
 */
package com.wellador.org.ff.common.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isNumeric(String num) {
        // isInteger rejects "0" because its first digit must be 1-9, so "0" is accepted
        // separately. "007" and "+5" still fail every check.
        return isPositiveDecimal(num) || isNegativeDecimal(num) || isInteger(num) || "0".equals(num);
    }

    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^-?[1-9]\\d*$");
        return pattern.matcher(com.wellador.org.ff.common.StringUtils.nullToEmpty(str)).matches();
    }

    /**
     * 正小数
     */
    public static boolean isPositiveDecimal(String num) {
        // Matches either a nonzero integer part and a dot, as in "1.5" or "12.", or zero point
        // digits holding a nonzero digit, as in "0.05". "0.0" and "1" do not match.
        Pattern pattern = Pattern.compile("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$");
        return pattern.matcher(com.wellador.org.ff.common.StringUtils.nullToEmpty(num)).matches();
    }

    /**
     * 负小数
     */
    public static boolean isNegativeDecimal(String str) {
        Pattern pattern = Pattern.compile("^-[1-9]\\d*\\.\\d*|-0\\.\\d*[1-9]\\d*$");
        return pattern.matcher(com.wellador.org.ff.common.StringUtils.nullToEmpty(str)).matches();
    }

    /**
     * 负整数或0
     */
    public static boolean isNegativeInteger(String str) {
        // Matches a negative integer such as "-3" or exactly "0"; "-0" does not match.
        Pattern pattern = Pattern.compile("^-[1-9]\\d*|0$");
        return pattern.matcher(com.wellador.org.ff.common.StringUtils.nullToEmpty(str)).matches();
    }

    /**
     * 负数或0
     */
    public static boolean isNonPositiveNumber(String str) {
        return isNegativeInteger(str) || isNegativeDecimal(str);
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Requires an optional leading 0, then 13, 14, 15, 17 or 18 and nine more digits, so 11
        // digits, or 12 with the 0. Unlike the other checks, the input is not passed through
        // nullToEmpty, so it must not be null.
        String regex = "0?(13|14|15|17|18)[0-9]{9}";
        return Pattern.compile(regex).matcher(phoneNumber).matches();
    }

    public static boolean contains(String regular, String verifyString) {
        // regular is compiled as a regular expression and searched for anywhere in verifyString,
        // so a malformed pattern throws PatternSyntaxException.
        Pattern pt = Pattern.compile(com.wellador.org.ff.common.StringUtils.nullToEmpty(regular));
        Matcher mt = pt.matcher(com.wellador.org.ff.common.StringUtils.nullToEmpty(verifyString));
        return mt.find();
    }

    /*
     * 校验17位车架号（VIN）第9位的校验码是否正确
     * @param str 车架号
     * @return true-合法的 false-非法的
     */
    public static boolean isValidVin(String str) {

        if (TextUtils.isEmpty(str))
            return false;
        Map<Integer, Integer> powers = new HashMap<Integer, Integer>();
        Map<Character, Integer> parityBit = new HashMap<Character, Integer>();

        powers.put(1, 8);
        powers.put(2, 7);
        powers.put(3, 6);
        powers.put(4, 5);
        powers.put(5, 4);
        powers.put(6, 3);
        powers.put(7, 2);
        powers.put(8, 10);
        powers.put(9, 0);
        powers.put(10, 9);
        powers.put(11, 8);
        powers.put(12, 7);
        powers.put(13, 6);
        powers.put(14, 5);
        powers.put(15, 4);
        powers.put(16, 3);
        powers.put(17, 2);
        parityBit.put('0', 0);
        parityBit.put('1', 1);
        parityBit.put('2', 2);
        parityBit.put('3', 3);
        parityBit.put('4', 4);
        parityBit.put('5', 5);
        parityBit.put('6', 6);
        parityBit.put('7', 7);
        parityBit.put('8', 8);
        parityBit.put('9', 9);
        parityBit.put('A', 1);
        parityBit.put('B', 2);
        parityBit.put('C', 3);
        parityBit.put('D', 4);
        parityBit.put('E', 5);
        parityBit.put('F', 6);
        parityBit.put('G', 7);
        parityBit.put('H', 8);
        parityBit.put('J', 1);
        parityBit.put('K', 2);
        parityBit.put('M', 4);
        parityBit.put('L', 3);
        parityBit.put('N', 5);
        parityBit.put('P', 7);
        parityBit.put('R', 9);
        parityBit.put('S', 2);
        parityBit.put('T', 3);
        parityBit.put('U', 4);
        parityBit.put('V', 5);
        parityBit.put('W', 6);
        parityBit.put('X', 7);
        parityBit.put('Y', 8);
        parityBit.put('Z', 9);
        String upper = str.toUpperCase();

        boolean invalidCard = upper.contains("O") || upper.contains("I");
        if (invalidCard) {
            return false;
        }

        boolean valid18idcard = str.length() == 17;
        if (valid18idcard) {
            char[] chars = upper.toCharArray();
            int idCardPower = 0;
            for (int i = 0; i < chars.length; i++) {
                Integer value = parityBit.get(chars[i]);
                // 出现无法换算的字符时视为非法
                if (value == null) {
                    return false;
                }
                // Weights are looked up by 1-based position. Position 9 has weight 0, so the check
                // character itself does not change the sum.
                idCardPower += value * powers.get(i + 1);
            }
            int length = idCardPower % 11;
            // The sum modulo 11 must equal the value of the 9th character, with 10 written as X.
            // For example, a remainder of 3 is satisfied by 3, C, L or T.
            valid18idcard = length == 10 ? chars[8] == 'X' : length == parityBit.get(chars[8]);
        }

        boolean result = false;
        // Any length other than 17 leaves the result false.
        if (str.equals("") || str.length() == 17) {
            result = valid18idcard;
        }

        return result;
    }
}
