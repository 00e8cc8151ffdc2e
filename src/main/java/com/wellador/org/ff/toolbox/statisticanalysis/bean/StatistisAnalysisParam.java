/*
 * Collects the query parameters for a statistic analysis request and turns them into a key/value
 * map. The setters only store strings, and setOrgId also writes a debug log. getMapParam brings
 * one reused HashMap in line with the fields, adding each non-empty value under its field name and
 * removing keys whose field is now empty. isLoadDetails builds on that map to decide whether
 * enough has been chosen to load details.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.bean;

import android.text.TextUtils;

import com.wellador.org.ff.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class StatistisAnalysisParam {
	private String orgId;

	/**
	 * Starts as "false", so oneSelf appears in the map from the first getMapParam call unless it
	 * is set to null or "".
	 */
	private String oneSelf = "false";

	private String brandId;

	private String vehicleId;

	private String keyword;

	private String startDate;

	private String endDate;

	public String getStatisticsDimensions() {
		return statisticsDimensions;
	}

	public void setStatisticsDimensions(String statisticsDimensions) {
		this.statisticsDimensions = statisticsDimensions;
	}

	private String statisticsDimensions;

	public  String getOrgId(){
		return  orgId;
	}

	public void setOrgId(String orgId){
		LogUtil.logDebug("添加ORGID:"+orgId);
		this.orgId = orgId;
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
	}

	public  String getVehicleId(){
		return  vehicleId;
	}

	public void setVehicleId(String vehicleId){
		this.vehicleId = vehicleId;
	}

	public  String getKeyword(){
		return  keyword;
	}

	public void setKeyword(String keyword){
		this.keyword = keyword;
	}

	public  String getStartData(){
		return  startDate;
	}

	public void setStartDate(String startDate){
		this.startDate = startDate;
	}

	public  String getEndData(){
		return  endDate;
	}

	public void setEndDate(String endDate){
		this.endDate = endDate;
	}

	/**
	 * Refreshes the map first, so the result reflects the current fields. It is true only when
	 * orgId, startDate and statisticsDimensions are all non-empty; for example, orgId "5" and a
	 * start date with no dimension give false.
	 */
	public boolean isLoadDetails(){
		 Map<String, Object> map = getMapParam();
		 if(map==null){
		 	return false;
		 }
		 if(map.containsKey("orgId")&&map.containsKey("startDate")&&map.containsKey("statisticsDimensions")){
		 	return true;
		 }
		 return  false;
	}

	public Map<String, Object> getMapParam() {


		// Every block follows one rule: null or "" removes the key and any other string overwrites
		// it, so a value cleared since the last call is not left behind in the map.
		if (TextUtils.isEmpty(orgId)) {
			if (map.containsKey("orgId")) {
				map.remove("orgId");
			}
		}else {
			map.put("orgId",orgId);
		}


		if (TextUtils.isEmpty(oneSelf)) {
			if (map.containsKey("oneSelf")) {
				map.remove("oneSelf");
			}
		}else {
			map.put("oneSelf",oneSelf);
		}

		if (TextUtils.isEmpty(brandId)) {
			if (map.containsKey("brandId")) {
				map.remove("brandId");
			}
		}else {
			map.put("brandId",brandId);
		}

		if (TextUtils.isEmpty(vehicleId)) {
			if (map.containsKey("vehicleId")) {
				map.remove("vehicleId");
			}
		}else {
			map.put("vehicleId",vehicleId);
		}

		if (TextUtils.isEmpty(keyword)) {
			if (map.containsKey("keyword")) {
				map.remove("keyword");
			}
		}else {
			map.put("keyword",keyword);
		}

		if (TextUtils.isEmpty(startDate)) {
			if (map.containsKey("startDate")) {
				map.remove("startDate");
			}
		}else {
			map.put("startDate",startDate);
		}


		if (TextUtils.isEmpty(statisticsDimensions)) {
			if (map.containsKey("statisticsDimensions")) {
				map.remove("statisticsDimensions");
			}
		}else {
			map.put("statisticsDimensions",statisticsDimensions);
		}


		return map;
	}




    @Override
	public String toString() {
		return "StatistisAnalysisParam{" +
					   "orgId='" + orgId + '\'' +
					   ", oneSelf='" + oneSelf + '\'' +
					   ", brandId='" + brandId + '\'' +
					   ", vehicleId='" + vehicleId + '\'' +
					   ", keyword='" + keyword + '\'' +
					   ", startDate='" + startDate + '\'' +
					   ", endDate='" + endDate + '\'' +
					   '}';
	}

	/**
	 * One map per instance, returned by reference. Callers see later updates, and keys they add
	 * themselves stay unless they match a field name whose value is empty.
	 */
	private Map<String,Object>   map = new HashMap<>();



}
