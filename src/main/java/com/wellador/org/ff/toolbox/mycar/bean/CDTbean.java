/*
 * Holds one record of device details as plain fields, each with a getter and setter, and has no
 * validation, defaults or derived values. A new instance has every reference field null and status
 * at 0. No field depends on another, so a caller may fill any subset in any order.
 */
package com.wellador.org.ff.toolbox.mycar.bean;

import java.util.Date;

public class CDTbean {

	/**
	 * This and the other Date fields store and return the caller's Date object itself, not a copy.
	 * Changing that Date after calling a setter, or changing the Date a getter returns, changes
	 * what this bean holds.
	 */
	private Date activationTime;
	private String aliasName;
	private String cdtId;
	private String cdtLifeCycle;
	private Date createdTime;
	private Date endTime;
	private Date expiredTime;
	private Date modifiedTime;
	private String name;
	private String orgId;
	private String pidLMBrand;
	private String pidLMVehicle;
	private String pidProtocol;
	private String pidTemplateProtocol;
	private Date startTime;
	/**
	 * This is a plain int, so an unset status reads as 0 and looks the same as a status that was
	 * set to 0.
	 */
	private int status;
	private String uuid;
	private String vehicleId;
	private String version;
	/**
	 * The value is kept and returned exactly as given, with no masking or encoding in this class.
	 */
	private String wifiPswd;
	private String wifiSsid;

	public Date getActivationTime() {
		return activationTime;
	}

	public void setActivationTime(Date activationTime) {
		this.activationTime = activationTime;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getCdtId() {
		return cdtId;
	}

	public void setCdtId(String cdtId) {
		this.cdtId = cdtId;
	}

	public String getCdtLifeCycle() {
		return cdtLifeCycle;
	}

	public void setCdtLifeCycle(String cdtLifeCycle) {
		this.cdtLifeCycle = cdtLifeCycle;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * The declared return type is Object although the field is a Date, so a caller must cast the
	 * result to Date to use date methods. getExpiredTime and getStartTime are declared the same
	 * way.
	 */
	public Object getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Object getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(Date expiredTime) {
		this.expiredTime = expiredTime;
	}

	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Date modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getPidLMBrand() {
		return pidLMBrand;
	}

	public void setPidLMBrand(String pidLMBrand) {
		this.pidLMBrand = pidLMBrand;
	}

	public String getPidLMVehicle() {
		return pidLMVehicle;
	}

	public void setPidLMVehicle(String pidLMVehicle) {
		this.pidLMVehicle = pidLMVehicle;
	}

	public String getPidProtocol() {
		return pidProtocol;
	}

	public void setPidProtocol(String pidProtocol) {
		this.pidProtocol = pidProtocol;
	}

	public String getPidTemplateProtocol() {
		return pidTemplateProtocol;
	}

	public void setPidTemplateProtocol(String pidTemplateProtocol) {
		this.pidTemplateProtocol = pidTemplateProtocol;
	}

	public Object getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getWifiPswd() {
		return wifiPswd;
	}

	public void setWifiPswd(String wifiPswd) {
		this.wifiPswd = wifiPswd;
	}

	public String getWifiSsid() {
		return wifiSsid;
	}

	public void setWifiSsid(String wifiSsid) {
		this.wifiSsid = wifiSsid;
	}
}
