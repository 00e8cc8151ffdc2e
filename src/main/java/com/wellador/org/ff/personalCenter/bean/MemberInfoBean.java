/*
 * Holds one member's account data as a mutable, serializable bean: amounts held as double, bind
 * flags and account strings for Alipay and WeChat, and identity fields such as phone, uuid, level
 * and rankName. Every field has a plain getter and setter with no checks, so any value, including
 * null strings or negative numbers, is stored exactly as given.
 */
package com.wellador.org.ff.personalCenter.bean;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {
    /**
     * The four amount fields are double, so they carry binary floating-point rounding, and a new
     * instance starts each of them at 0.0.
     */
    private double accumulatedAmount;
    private String alipayAccount;
    private double availableAmount;
    /**
     * Both flags default to false on a new instance; their getters use the is prefix
     * (isIfBindAlipay, isIfBindWechat), so JavaBeans-based tools see the properties as
     * ifBindAlipay and ifBindWechat.
     */
    private boolean ifBindAlipay;
    private boolean ifBindWechat;
    /**
     * The accessors keep this exact spelling, getInvateCode and setInvateCode, so any
     * property-name-based mapping uses invateCode.
     */
    private String invateCode;
    /**
     * level and soldCount are int and start at 0 until a setter is called.
     */
    private int level;
    private String phone;
    private String rankName;
    private int soldCount;
    private double unAvailableAmount;
    private String uuid;
    private String wechatAccount;
    private double withdrawingAmount;

    public double getAccumulatedAmount() {
        return accumulatedAmount;
    }

    public void setAccumulatedAmount(double accumulatedAmount) {
        this.accumulatedAmount = accumulatedAmount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public boolean isIfBindAlipay() {
        return ifBindAlipay;
    }

    public void setIfBindAlipay(boolean ifBindAlipay) {
        this.ifBindAlipay = ifBindAlipay;
    }

    public boolean isIfBindWechat() {
        return ifBindWechat;
    }

    public void setIfBindWechat(boolean ifBindWechat) {
        this.ifBindWechat = ifBindWechat;
    }

    public String getInvateCode() {
        return invateCode;
    }

    public void setInvateCode(String invateCode) {
        this.invateCode = invateCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public double getUnAvailableAmount() {
        return unAvailableAmount;
    }

    public void setUnAvailableAmount(double unAvailableAmount) {
        this.unAvailableAmount = unAvailableAmount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public double getWithdrawingAmount() {
        return withdrawingAmount;
    }

    public void setWithdrawingAmount(double withdrawingAmount) {
        this.withdrawingAmount = withdrawingAmount;
    }
}
