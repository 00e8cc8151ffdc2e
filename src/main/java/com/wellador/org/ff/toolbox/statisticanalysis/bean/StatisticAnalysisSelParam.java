/*
 * Holds the current filter selection for statistic analysis (org, brand, vehicle and oneSelf),
 * plus flags recording whether each selection step loaded. setOrgId clears the brand and vehicle
 * flags and setBrandId clears the vehicle flag, so each choice invalidates the steps below it.
 * getMapParam brings one reused HashMap in line with the org, oneSelf and brand values and returns
 * that same map. clear() nulls those three values, so the next getMapParam call drops their keys.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticAnalysisSelParam {

	private String orgId;

	private String vehicleId;

	/**
	 * Starts as "false", so a fresh instance already yields oneSelf=false from getMapParam.
	 */
	private String oneSelf = "false";

	private String brandId;

	private int orgPreId;

	private boolean isLoadTimeSucced;

	public int getOrgPreId() {
		return orgPreId;
	}

	public void setOrgPreId(int orgPreId) {
		this.orgPreId = orgPreId;
	}

	public boolean isLoadTimeSucced() {
		return isLoadTimeSucced;
	}

	public void setLoadTimeSucced(boolean loadTimeSucced) {
		isLoadTimeSucced = loadTimeSucced;
	}

	public boolean isLoadOrgSucced() {
		return isLoadOrgSucced;
	}

	public void setLoadOrgSucced(boolean loadOrgSucced) {
		isLoadOrgSucced = loadOrgSucced;
	}

	public boolean isLoadBrandSucced() {
		return isLoadBrandSucced;
	}

	public void setLoadBrandSucced(boolean loadBrandSucced) {
		isLoadBrandSucced = loadBrandSucced;
	}

	public boolean isLoadVehicleSucced() {
		return isLoadVehicleSucced;
	}

	public void setLoadVehicleSucced(boolean loadVehicleSucced) {
		isLoadVehicleSucced = loadVehicleSucced;
	}

	private boolean isLoadOrgSucced;

	private boolean isLoadBrandSucced;

	private boolean isLoadVehicleSucced;


	public  String getOrgId(){
		return  orgId;
	}

	public void setOrgId(String orgId){
		this.orgId = orgId;
		isLoadBrandSucced = false;
		isLoadVehicleSucced = false;

	}

	public  String getVehicleId(){
		return  vehicleId;
	}

    public void setVehicleId(String vehicleId){
    	this.vehicleId = vehicleId;
	}

    public  String getOneSelf(){
		return  oneSelf;
	}

	public void setOneSelf(String oneSelf){
    	this.oneSelf = oneSelf;
	}

	public  String getBrandId(){
		return  brandId;
	}

	public void setBrandId(String brandId){
		this.brandId = brandId;
		isLoadVehicleSucced = false;
	}

	public Map<String, Object> getMapParam() {


		// TextUtils.isEmpty treats null and "" alike. For example, orgId "12" puts orgId=12, and
		// after setOrgId(null) the next call removes the key.
		if (TextUtils.isEmpty(orgId) && map.containsKey("orgId")) {
			map.remove("orgId");
		}else if(!TextUtils.isEmpty(orgId)){
			map.put("orgId",orgId);
		}
		if (TextUtils.isEmpty(oneSelf) && map.containsKey("oneSelf")) {
			map.remove("oneSelf");
		}else  if(!TextUtils.isEmpty(oneSelf)){
			map.put("oneSelf",oneSelf);
		}
		if (TextUtils.isEmpty(brandId) && map.containsKey("brandId")) {
			map.remove("brandId");
		}else  if(!TextUtils.isEmpty(brandId)){
			map.put("brandId",brandId);
		}
		return map;
	}

	public  void  clear(){
		this.orgId = null;
		this.oneSelf = null;
		this.brandId = null;
		// vehicleId and the load flags are left as they are, and the map keeps its old keys until
		// getMapParam runs again.
		this.orgPreId = -3;
	}

	/**
	 * Shared across calls and returned directly, so callers hold a live map that later getMapParam
	 * calls change.
	 */
	private Map<String,Object>   map = new HashMap<>();

	@Override
	public String toString() {
		return "StatisticAnalysisSelParam{" +
					   "orgId='" + orgId + '\'' +
					   ", oneSelf='" + oneSelf + '\'' +
					   ", brandId='" + brandId + '\'' +
					   ", isLoadOrgSucced=" + isLoadOrgSucced +
					   ", isLoadBrandSucced=" + isLoadBrandSucced +
					   ", isLoadVehicleSucced=" + isLoadVehicleSucced +
					   ", map=" + map +
					   '}';
	}


}
