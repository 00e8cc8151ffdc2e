/*
 * Summary data for a pie chart. It carries every field of BarOverviewBean (the dimension strings,
 * name, this and last sums, compare, ringThan and subMax), plus thisOrg and a current and a
 * previous empty-work proportion. The two classes share no base type, so a field added to one has
 * to be mirrored by hand wherever both are filled or read. Each accessor touches one field and
 * does no range check, so proportions are stored exactly as given, whatever scale the caller uses.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

public class PieOverviewBean {
    private String statisticsDimensions;
    private String subStatisticsDimensions;
    private float thisSum;

    public float getThisOrg() {
        return thisOrg;
    }

    public void setThisOrg(float thisOrg) {
        this.thisOrg = thisOrg;
    }

    /**
     * A float separate from thisSum; nothing here relates the two.
     */
    private float thisOrg;

    public float getEmptyWorkProportion() {
        return emptyWorkProportion;
    }

    public void setEmptyWorkProportion(float emptyWorkProportion) {
        this.emptyWorkProportion = emptyWorkProportion;
    }

    public float getLastEmptyWorkProportion() {
        return lastEmptyWorkProportion;
    }

    public void setLastEmptyWorkProportion(float lastEmptyWorkProportion) {
        this.lastEmptyWorkProportion = lastEmptyWorkProportion;
    }

    /**
     * The current and previous proportions are set separately, and nothing computes one from the
     * other or from the sums, so a comparison needs both set.
     */
    private float emptyWorkProportion;
    private  float lastEmptyWorkProportion;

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
