/*
 * Read-only withdrawal record: time, description and amount, all kept as strings and with no
 * setters.
 */
package com.wellador.org.ff.personalCenter.bean;

/**
 * 提现记录
 */
public class WithdrawalRecordBean {
    private String time;
    private String description;
    private String amount;

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }
}
