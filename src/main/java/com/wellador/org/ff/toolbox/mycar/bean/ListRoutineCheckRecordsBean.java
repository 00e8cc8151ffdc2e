/*
 * A routine check record's id, time and score. score is a primitive int, so a missing score reads
 * as 0. All fields are read-only here.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.Date;

/**
 * 例行检查记录
 */
public class ListRoutineCheckRecordsBean {
    private String recordId;
    private Date occuredTime;
    private int score;

    public String getRecordId() {
        return recordId;
    }

    public Date getOccuredTime() {
        return occuredTime;
    }

    public int getScore() {
        return score;
    }
}
