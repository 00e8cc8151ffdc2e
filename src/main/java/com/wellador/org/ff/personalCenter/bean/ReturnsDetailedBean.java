/*
 * Read-only rebate detail row. The order and rebate amounts are kept as strings, so they show as
 * given and need parsing before any arithmetic. None of the fields has a setter.
 */
package com.wellador.org.ff.personalCenter.bean;

/**
 * 返佣明细
 */
public class ReturnsDetailedBean {
    private String time;
    private String contractCode; //合同编号
    private String orderAmount; //订单金额
    private String amount; //返佣金额
    private String rebateState;

    public String getTime() {
        return time;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getRebateState() {
        return rebateState;
    }
}
