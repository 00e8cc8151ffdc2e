/*
 * Pairs a PieOverviewBean summary with a list of PieSubListBean slices; StatisticsBean holds it as
 * its economicalEngineSpeedProportion section, and neither field is checked.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

import java.util.List;

public class EconomicalEngineSpeedProportionBean {

	public PieOverviewBean getOverview() {
		return overview;
	}

	public void setOverview(PieOverviewBean overview) {
		this.overview = overview;
	}

	public List<PieSubListBean> getSubList() {
		return subList;
	}

	public void setSubList(List<PieSubListBean> subList) {
		this.subList = subList;
	}

	private PieOverviewBean overview;
	private List<PieSubListBean> subList;

}
