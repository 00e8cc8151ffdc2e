package com.wellador.org.ff.toolbox.mycar.myvehicledetail.util;

import java.text.DecimalFormat;

/**
 * 功能描述：经纬度校验
 * <p>
 */
public class CoordinateValidator {
    private static DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    /**
     * 判断经纬度是否为0（误差小于0.01）
     *
     * @param coordinate 经纬度
     * @return true 经纬度为0，false 经纬度不为0
     */
    public static boolean isZero(double coordinate) {
        // The tolerance is exclusive: 0.009 counts as zero, but 0.01 and -0.01 do not. NaN is
        // never zero.
        return Math.abs(coordinate - 0) < 0.01;
    }

    /**
     * 经纬度是否无效（同时为0）
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return true 同时满足经度为0，纬度为0 ，false 经度或纬度不为0
     */
    public static boolean isInvalid(double latitude, double longitude) {
        return isZero(longitude) && isZero(latitude);
    }
}
