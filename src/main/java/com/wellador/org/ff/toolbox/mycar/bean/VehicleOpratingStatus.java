/*
 * Defines eight status string constants and a static mapper that turns a status string into a
 * display label.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

/**
 * @description :车辆运行状态
 */
public class VehicleOpratingStatus {

    public static final String ENGINE_RUN="engine_run";
    public static final String SIMPLE_RUN="simple_run";
    public static final String SIMPLE_STALLED = "simple_stalled";
    public static final String VEHICLE_DRIVING = "vehicle_driving";
    public static final String OFFLINE = "offline";
    public static final String IGNITION_OFF = "ignition_off";
    public static final String IGNITION_ON = "ignition_on";
    public static final String UNKNOW="unKnow";

    /**
     * 获取车辆状态描述
     */
    public static  String  getVehicleStatus(String status){
        String vehicleStatus="";
        // Switching on a String compares with equals, so matching is exact and case-sensitive, and
        // a null status throws NullPointerException before any case is tried. Only three constants
        // have cases; engine_run, simple_run, simple_stalled, vehicle_driving and unKnow all fall
        // to the default label, as does any other string.
        switch (status){
            case IGNITION_ON:
                vehicleStatus="运行";
                break;
            case OFFLINE:
                vehicleStatus="离线";
                break;
            case IGNITION_OFF:
                vehicleStatus="在线";
                break;
           default:
               vehicleStatus="未知状态";
        }

        return  vehicleStatus;
    }
}
