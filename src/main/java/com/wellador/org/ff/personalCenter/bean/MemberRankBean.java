/*
 * Read-only record of one member rank: the sales threshold plus two commission rates kept as
 * doubles. The fields are private and have no setters, so only reflective filling, such as a
 * parser, can set them.
 */
package com.wellador.org.ff.personalCenter.bean;

/**
 * 会员等级
 */
public class MemberRankBean {
    private int threshold; //达到该等级所需的销售数量
    private double directInterestPer; //直接推荐返佣比例
    private double secLevelInterestPer; //二级推荐返佣比例

    public int getThreshold() {
        return threshold;
    }

    public double getDirectInterestPer() {
        return directInterestPer;
    }

    public double getSecLevelInterestPer() {
        return secLevelInterestPer;
    }
}
