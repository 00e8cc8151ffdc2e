/*
 * Top-level container for one statistics result. It holds an OverviewBean, three bar-chart
 * sections (driven distance, work duration, fuel consumption) and four pie-chart sections
 * (economical vehicle speed, economical engine speed, operation time, empty-operation fuel
 * consumption). Each bar section pairs a BarOverviewBean with a BarSubListBean list, and each pie
 * section pairs a PieOverviewBean with a PieSubListBean list. Getters and setters only store and
 * return references.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

public class StatisticsBean {

	public OverviewBean getOverview() {
		return overview;
	}

	public void setOverview(OverviewBean overview) {
		this.overview = overview;
	}

	public EconomicalEngineSpeedProportionBean getEconomicalEngineSpeedProportion() {
		return economicalEngineSpeedProportion;
	}

	public void setEconomicalEngineSpeedProportion(
			EconomicalEngineSpeedProportionBean economicalEngineSpeedProportion) {
		this.economicalEngineSpeedProportion = economicalEngineSpeedProportion;
	}

	public OperationTimeProportionBean getOperationTimeProportion() {
		return operationTimeProportion;
	}

	public void setOperationTimeProportion(
			OperationTimeProportionBean operationTimeProportion) {
		this.operationTimeProportion = operationTimeProportion;
	}

	public EmptyOperationfuelConsumptionProportionBean getEmptyOperationfuelConsumptionProportion() {
		return emptyOperationfuelConsumptionProportion;
	}

	public void setEmptyOperationfuelConsumptionProportion(
			EmptyOperationfuelConsumptionProportionBean emptyOperationfuelConsumptionProportion) {
		this.emptyOperationfuelConsumptionProportion = emptyOperationfuelConsumptionProportion;
	}

	public DrivenDistanceBean getDrivenDistance() {
		return drivenDistance;
	}

	public void setDrivenDistance(DrivenDistanceBean drivenDistance) {
		this.drivenDistance = drivenDistance;
	}

	public EconomicalVehicleSpeedProportionBean getEconomicalVehicleSpeedProportion() {
		return economicalVehicleSpeedProportion;
	}

	public void setEconomicalVehicleSpeedProportion(
			EconomicalVehicleSpeedProportionBean economicalVehicleSpeedProportion) {
		this.economicalVehicleSpeedProportion = economicalVehicleSpeedProportion;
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

	/**
	 * Any section stays null if it was never set, so callers should check each one before reading
	 * its overview or sub list.
	 */
	private OverviewBean overview;
	/**
	 * These bar sections each carry their own hasData flag and license plate, which this class
	 * never reads.
	 */
	private DrivenDistanceBean drivenDistance;
	private WorkDurationBean workDuration;
	/**
	 * These pie sections have no hasData flag; only the overview and the slice list are stored.
	 */
	private EconomicalVehicleSpeedProportionBean economicalVehicleSpeedProportion;
	private EconomicalEngineSpeedProportionBean economicalEngineSpeedProportion;
	private FuelConsumptionBean fuelConsumption;
	private OperationTimeProportionBean operationTimeProportion;
	private EmptyOperationfuelConsumptionProportionBean emptyOperationfuelConsumptionProportion;


}
