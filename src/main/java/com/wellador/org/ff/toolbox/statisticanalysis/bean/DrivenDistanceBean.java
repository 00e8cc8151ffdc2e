/*
 * Groups driven-distance statistics for one vehicle: a bar overview, a list of bar sub-list
 * entries, a license plate, and a hasData flag that changes how the plate is reported.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

import java.util.List;

public class DrivenDistanceBean {

	public boolean isHasData() {
		return hasData;
	}

	public void setHasData(boolean hasData) {
		this.hasData = hasData;
	}

	private boolean hasData;

	public BarOverviewBean getOverview() {
		return overview;
	}

	public void setOverview(BarOverviewBean overview) {
		this.overview = overview;
	}

	public List<BarSubListBean> getSubList() {
		return subList;
	}

	public void setSubList(List<BarSubListBean> subList) {
		this.subList = subList;
	}

	/**
	 * When hasData is false the fixed suffix "(无数据)" is appended, so plate "A1" reads "A1(无数据)"
	 * until setHasData(true); a null plate gives "null(无数据)".
	 */
	public String getLicensePlate() {
      if(!hasData){
      	return licensePlate+"(无数据)";
      }else {
      	return licensePlate;
      }
	}

	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}

	private String licensePlate;
	private BarOverviewBean overview;
	private List<BarSubListBean> subList;

}
