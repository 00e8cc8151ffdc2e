/**
 * Stand-in for the Baidu Location SDK's LocationClientOption (not served by any registry): the
 * request settings. The stand-in client answers each start once from the last known position, so
 * only the coordinate type is kept; the other settings have nothing to act on.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    String coorType = "gcj02";

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    /**
     * Ignored: each start answers once, while the Baidu client repeats every span milliseconds
     * when the span is 1000 or more.
     */
    public void setScanSpan(int span) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }
}
