/*
 * Pairs a vehicle id with its display text; both are plain strings with no checks and stay null
 * until set.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

public class SimpleVehicleBean {

	private String text;

	private String vehicleId;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
}
