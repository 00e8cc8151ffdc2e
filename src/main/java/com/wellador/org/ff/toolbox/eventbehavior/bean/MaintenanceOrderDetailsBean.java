/*
 * Carries one maintenance order as a single object. It holds three nested beans from the repair
 * package for the detail, program and report parts, plus order-level strings for status, type,
 * creator, organisation, sequence and vehicle. Every field has a getter and setter with no
 * validation or conversion, so any value, the nested beans included, may be null until set.
 */
package com.wellador.org.ff.toolbox.eventbehavior.bean;

import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;

public class MaintenanceOrderDetailsBean {
    /**
     * The nested parts are held by reference: each setter stores the passed object itself, so
     * later changes to that object show through this bean.
     */
    private MaintenanceDetailBean maintenanceDetailVO;
    private MaintenanceProgramBean maintenanceProgramVO;
    private MaintenanceReportBean maintenanceReportVO;
    private String creatorId;
    /**
     * Status and type are free strings here; nothing limits them to a fixed set of values.
     */
    private String orderStatus;
    private String orderType;
    private String orgId;
    private String seq;
    private String vehicleId;

    public MaintenanceDetailBean getMaintenanceDetailVO() {
        return maintenanceDetailVO;
    }

    public void setMaintenanceDetailVO(MaintenanceDetailBean maintenanceDetailVO) {
        this.maintenanceDetailVO = maintenanceDetailVO;
    }

    public MaintenanceProgramBean getMaintenanceProgramVO() {
        return maintenanceProgramVO;
    }

    public void setMaintenanceProgramVO(MaintenanceProgramBean maintenanceProgramVO) {
        this.maintenanceProgramVO = maintenanceProgramVO;
    }

    public MaintenanceReportBean getMaintenanceReportVO() {
        return maintenanceReportVO;
    }

    public void setMaintenanceReportVO(MaintenanceReportBean maintenanceReportVO) {
        this.maintenanceReportVO = maintenanceReportVO;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
