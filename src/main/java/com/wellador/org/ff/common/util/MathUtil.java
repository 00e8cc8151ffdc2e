package com.wellador.org.ff.common.util;

import java.math.BigDecimal;

public class MathUtil {

    public static double multiply(double value, double value2){
        // new BigDecimal(double) keeps the exact binary value, so the product rounds as plain
        // doubles do.
        BigDecimal bd = new BigDecimal(Double.valueOf(value));
        BigDecimal bd2 = new BigDecimal(Double.valueOf(value2));
        return bd.multiply(bd2).doubleValue();
    }

    /**
     * ratio is the result's scale, rounded half up: divide(2, 3, 2) gives 0.67. A zero divisor2
     * makes BigDecimal throw ArithmeticException.
     */
    public static double divide(double divisor, double divisor2 ,int  ratio) throws IllegalAccessException {

        if (ratio < 0) {

            throw new IllegalAccessException("精确度不能小于0");

        }
        BigDecimal bd = new BigDecimal(Double.valueOf(divisor));
        BigDecimal bd2 = new BigDecimal(Double.valueOf(divisor2));
        return bd.divide(bd2, ratio, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
