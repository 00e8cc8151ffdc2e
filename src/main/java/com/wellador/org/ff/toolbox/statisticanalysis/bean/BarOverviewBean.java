/*
 * Plain data holder for the summary of a bar-chart statistic: two dimension strings, a name, the
 * current and previous sums, an int compare value, a ringThan string and a subMax value. Each
 * accessor reads or writes one field with no checks. Nothing here derives compare, ringThan or
 * subMax from the sums, so whoever fills the bean has to keep them consistent.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

public class BarOverviewBean {
    private String statisticsDimensions;
    private String subStatisticsDimensions;
    /**
     * Float, like lastSum and subMax, so large totals keep only about seven significant digits.
     */
    private float thisSum;

    public int getCompare() {
        return compare;
    }

    public void setCompare(int compare) {
        this.compare = compare;
    }

    public float getLastSum() {
        return lastSum;
    }

    public void setLastSum(float lastSum) {
        this.lastSum = lastSum;
    }

    private  float lastSum;

    public String getSubStatisticsDimensions() {
        return subStatisticsDimensions;
    }

    public void setSubStatisticsDimensions(String subStatisticsDimensions) {
        this.subStatisticsDimensions = subStatisticsDimensions;
    }

    public float getThisSum() {
        return thisSum;
    }

    public void setThisSum(float thisSum) {
        this.thisSum = thisSum;
    }

    private  int  compare;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public String getStatisticsDimensions() {
        return statisticsDimensions;
    }

    public void setStatisticsDimensions(String statisticsDimensions) {
        this.statisticsDimensions = statisticsDimensions;
    }

    public String getRingThan() {
        return ringThan;
    }

    public void setRingThan(String ringThan) {
        this.ringThan = ringThan;
    }

    private String ringThan;
    private float subMax;

    public float getSubMax() {
        return subMax;
    }

    public void setSubMax(float subMax) {
        this.subMax = subMax;
    }



}
