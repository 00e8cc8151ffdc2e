/*
 * Holds one urea brand record as plain getters and setters, with no validation or conversion:
 * timing values, an integer status, a hex request frame kept as text, and an ordered list of
 * frames. Each nested frame carries an index, hex content, an interval and a string reference
 * field. Every setter stores its argument as given, so the bean only carries data between the code
 * that fills it and the code that reads it.
 */
package com.wellador.org.ff.toolbox.ureatest.bean;

import java.util.Date;
import java.util.List;

public class UreaBrandBean {

    private int buad;
    private int continuousResponseTime;
    private Date createdTime;
    private String emissionStandards;
    private Date endTime;
    private Date modifiedTime;
    /**
     * Kept as the hex text it was set with; nothing here parses or checks it, so an odd-length or
     * non-hex string is stored unchanged.
     */
    private String requestFrameHexFromEcu;
    private Date startTime;
    /**
     * Plain int with no range check, so it is 0 until set.
     */
    private int status;
    private String ureaBrandName;
    private String uuid;
    /**
     * The setter assigns the caller's list reference, so later changes the caller makes to that
     * list show through this bean.
     */
    private List<UreaFrame> ureaFrameList;

    public int getBuad() {
        return buad;
    }

    public void setBuad(int buad) {
        this.buad = buad;
    }

    public int getContinuousResponseTime() {
        return continuousResponseTime;
    }

    public void setContinuousResponseTime(int continuousResponseTime) {
        this.continuousResponseTime = continuousResponseTime;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public String getEmissionStandards() {
        return emissionStandards;
    }

    public void setEmissionStandards(String emissionStandards) {
        this.emissionStandards = emissionStandards;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getRequestFrameHexFromEcu() {
        return requestFrameHexFromEcu;
    }

    public void setRequestFrameHexFromEcu(String requestFrameHexFromEcu) {
        this.requestFrameHexFromEcu = requestFrameHexFromEcu;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUreaBrandName() {
        return ureaBrandName;
    }

    public void setUreaBrandName(String ureaBrandName) {
        this.ureaBrandName = ureaBrandName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<?> getUreaFrameList() {
        return ureaFrameList;
    }

    public void setUreaFrameList(List<UreaFrame> ureaFrameList) {
        this.ureaFrameList = ureaFrameList;
    }

    /**
     * Package-private nested class, so only code in this package can name the frame type that the
     * setter takes. Its fields are boxed Integer, so null means unset, and unboxing a null index
     * or interval throws a NullPointerException.
     */
    static class UreaFrame {
        private String refIdUreaBrand;
        /**
         * May be null when the frame was never given an index, because the field is boxed.
         */
        private Integer frameIndex;
        private String frameContentHex;
        private Integer timeInterval;

        public String getRefIdUreaBrand() {
            return refIdUreaBrand;
        }

        public void setRefIdUreaBrand(String refIdUreaBrand) {
            this.refIdUreaBrand = refIdUreaBrand;
        }

        public Integer getFrameIndex() {
            return frameIndex;
        }

        public void setFrameIndex(Integer frameIndex) {
            this.frameIndex = frameIndex;
        }

        public String getFrameContentHex() {
            return frameContentHex;
        }

        public void setFrameContentHex(String frameContentHex) {
            this.frameContentHex = frameContentHex;
        }

        public Integer getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(Integer timeInterval) {
            this.timeInterval = timeInterval;
        }
    }
}
