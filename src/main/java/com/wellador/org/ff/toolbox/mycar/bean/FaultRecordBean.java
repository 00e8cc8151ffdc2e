/*
 * One fault record: when it happened as a Date, where, and which driver. All three fields are
 * read-only here and may be null.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.Date;

/**
 * 故障记录
 */
public class FaultRecordBean {
    private Date dateTime;
    private String address;
    private String driverName;

    public Date getDateTime() {
        return dateTime;
    }

    public String getAddress() {
        return address;
    }

    public String getDriverName() {
        return driverName;
    }
}
