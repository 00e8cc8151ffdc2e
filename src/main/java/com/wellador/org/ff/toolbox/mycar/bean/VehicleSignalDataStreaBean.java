/*
 * Carries one vehicle signal's time series: an ObjectBean with the vehicle id and a redefined id
 * and name, and a list of samples, each with a long timestamp and a float value. There are only
 * getters and no initializers, so every field stays null or zero unless it is set by reflection.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.List;

/**
 * 信号数据流
 */
public class VehicleSignalDataStreaBean {
    private ObjectBean object;
    /**
     * This is the stored reference and may be null, so check it before iterating.
     */
    private List<DataListBean> dataList;

    public ObjectBean getObject() {
        return object;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class ObjectBean {
        private String vehicleId;
        private String redefineId;
        private String redefineName;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getRedefineId() {
            return redefineId;
        }

        public String getRedefineName() {
            return redefineName;
        }
    }

    public static class DataListBean {
        private long timeStamp;
        private float value;

        public long getTimeStamp() {
            return timeStamp;
        }

        public float getValue() {
            return value;
        }
    }
}
