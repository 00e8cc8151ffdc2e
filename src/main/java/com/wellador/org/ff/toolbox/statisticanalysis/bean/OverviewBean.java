/*
 * Groups three statistics totals (distance, fuel consumption and work duration), each wrapped in
 * its own nested class that holds one sum string. A getter returns null when its part was never
 * filled, and calling getSum on that result throws NullPointerException.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

/**
 * 统计概览
 */
public class OverviewBean {
    private DistanceBean distance;
    private FuelConsumptionBean fuelConsumption;
    private WorkDurationBean workDuration;

    public DistanceBean getDistance() {
        return distance;
    }

    public FuelConsumptionBean getFuelConsumption() {
        return fuelConsumption;
    }

    public WorkDurationBean getWorkDuration() {
        return workDuration;
    }

    public static class DistanceBean {
        private String sum;

        public String getSum() {
            return sum;
        }
    }

    public static class FuelConsumptionBean {
        private String sum;

        public String getSum() {
            return sum;
        }
    }

    public static class WorkDurationBean {
        private String sum;

        public String getSum() {
            return sum;
        }
    }
}
