/*
 * Holds one vehicle's entry in a comparison: its plate, a cdtId string, a hasData flag, and the
 * driven-distance, work-duration and fuel-consumption sections.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

public class StatisticsCompariBean {

	public boolean isHasData() {
		return hasData;
	}

	public void setHasData(boolean hasData) {
		this.hasData = hasData;
	}
	/**
	 * Returns the plate unchanged. The nested section beans instead append "(无数据)" when their own
	 * hasData is false.
	 */
	public String getLicensePlate() {
		return licensePlate;
	}

	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}


	public DrivenDistanceBean getDrivenDistance() {
		return drivenDistance;
	}

	public void setDrivenDistance(DrivenDistanceBean drivenDistance) {
		this.drivenDistance = drivenDistance;
	}

	public String getCdtId() {
		return cdtId;
	}

	public void setCdtId(String cdtId) {
		this.cdtId = cdtId;
	}

	public FuelConsumptionBean getFuelConsumption() {
		return fuelConsumption;
	}

	public void setFuelConsumption(FuelConsumptionBean fuelConsumption) {
		this.fuelConsumption = fuelConsumption;
	}

	public WorkDurationBean getWorkDuration() {
		return workDuration;
	}

	public void setWorkDuration(WorkDurationBean workDuration) {
		this.workDuration = workDuration;
	}



	private FuelConsumptionBean fuelConsumption;
	private String licensePlate;
	private DrivenDistanceBean drivenDistance;
	private WorkDurationBean workDuration;
	private String cdtId;

	/**
	 * Set separately from the nested beans' hasData flags; changing one leaves the others as they
	 * were.
	 */
	private boolean hasData;


}
