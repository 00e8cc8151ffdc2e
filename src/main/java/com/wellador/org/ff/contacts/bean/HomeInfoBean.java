/*
 * A plain data holder of seven int counts and eight string fields, each read and written through a
 * getter and setter with no checks or conversion. The counts default to 0 and the strings to null
 * until set, so readers of the text values must handle null. Fuel consumption, mileage and running
 * time appear twice, once plain and once with the my prefix, and the class keeps the two sets
 * apart without deriving either from the other.
 */
package com.wellador.org.ff.contacts.bean;

public class HomeInfoBean {
	/**
	 * The counts are plain ints with no range checks; negative values are stored as given.
	 */
	private int alertCount;
	private int offlineCount;
	private int runningCount;
	private int breakdownCount;
	private int upkeepCount;
	private int statisticCount;
	/**
	 * myCount is stored on its own; nothing here sums the other counts into it or compares them.
	 */
	private int myCount;
	/**
	 * The measured values are kept as strings, so no parsing, rounding or unit handling happens
	 * here and each getter returns exactly what its setter received.
	 */
	private String avgFuelConsumption;
	private String todayMileage;
	private String todayFuelConsumption;
	private String runningTime;
	private String myAvgFuelConsumption;
	private String myTodayMileage;
	private String myTodayFuelConsumption;
	private String myRunningTime;
	public int getAlertCount() {
		return alertCount;
	}
	public void setAlertCount(int alertCount) {
		this.alertCount = alertCount;
	}
	public int getOfflineCount() {
		return offlineCount;
	}
	public void setOfflineCount(int offlineCount) {
		this.offlineCount = offlineCount;
	}
	public int getRunningCount() {
		return runningCount;
	}
	public void setRunningCount(int runningCount) {
		this.runningCount = runningCount;
	}
	public int getBreakdownCount() {
		return breakdownCount;
	}
	public void setBreakdownCount(int breakdownCount) {
		this.breakdownCount = breakdownCount;
	}
	public int getUpkeepCount() {
		return upkeepCount;
	}
	public void setUpkeepCount(int upkeepCount) {
		this.upkeepCount = upkeepCount;
	}
	public int getStatisticCount() {
		return statisticCount;
	}
	public void setStatisticCount(int statisticCount) {
		this.statisticCount = statisticCount;
	}
	public int getMyCount() {
		return myCount;
	}
	public void setMyCount(int myCount) {
		this.myCount = myCount;
	}
	public String getAvgFuelConsumption() {
		return avgFuelConsumption;
	}
	public void setAvgFuelConsumption(String avgFuelConsumption) {
		this.avgFuelConsumption = avgFuelConsumption;
	}
	public String getTodayMileage() {
		return todayMileage;
	}
	public void setTodayMileage(String todayMileage) {
		this.todayMileage = todayMileage;
	}
	public String getTodayFuelConsumption() {
		return todayFuelConsumption;
	}
	public void setTodayFuelConsumption(String todayFuelConsumption) {
		this.todayFuelConsumption = todayFuelConsumption;
	}
	public String getRunningTime() {
		return runningTime;
	}
	public void setRunningTime(String runningTime) {
		this.runningTime = runningTime;
	}
	public String getMyAvgFuelConsumption() {
		return myAvgFuelConsumption;
	}
	public void setMyAvgFuelConsumption(String myAvgFuelConsumption) {
		this.myAvgFuelConsumption = myAvgFuelConsumption;
	}
	public String getMyTodayMileage() {
		return myTodayMileage;
	}
	public void setMyTodayMileage(String myTodayMileage) {
		this.myTodayMileage = myTodayMileage;
	}
	public String getMyTodayFuelConsumption() {
		return myTodayFuelConsumption;
	}
	public void setMyTodayFuelConsumption(String myTodayFuelConsumption) {
		this.myTodayFuelConsumption = myTodayFuelConsumption;
	}
	public String getMyRunningTime() {
		return myRunningTime;
	}
	public void setMyRunningTime(String myRunningTime) {
		this.myRunningTime = myRunningTime;
	}

}
