/*
 * Holds one fault-code record with its text in paired _ch and _en variants, plus a list of
 * attached pictures in the nested FaultPicsBean. Every member is a private field with a plain
 * getter and setter, so no method checks, copies or converts a value, and fields may be set in any
 * order. Timestamps stay as Strings and numeric codes as ints, exactly as they were assigned. Both
 * classes implement Serializable, so a whole record, pictures included, can go through Java
 * serialization as one object graph.
 */
package com.wellador.org.ff.toolbox.repair.bean;

import java.io.Serializable;
import java.util.List;

/**
 * LM 故障码
 */

public class MaintainFaultCodInfoBean implements Serializable {


    /**
     * Kept apart from errorCode; no code here derives one from the other, so whoever fills the
     * bean must set both if both are to be shown.
     */
    private String faultCodeDisplay;

    // 故障主码
    private String errorCode;

    /**
     * An int, so a record whose id was never set reads as 0 rather than null, and a reader cannot
     * tell a real 0 from an absent value.
     */
    private int classifiedSystemId;

    /**
     * No code here ties this to classifiedSystemId; changing one leaves the other as it was.
     */
    private String classifiedSystemName;

    /**
     * Timestamps in this class are raw Strings: nothing parses or orders them, so their format is
     * whatever the producer supplied.
     */
    private String createdTime;

    private String custom_code;

    /**
     * Each _ch field has an _en partner, and setting one never touches the other, so a record can
     * carry only one variant while its partner stays null.
     */
    private String description_ch;

    private String description_en;

    private String dia_code;

    private String endTime;

    private String err_reason_ch;

    private String err_reason_en;

    private String flush_code;

    /**
     * Like spn, priority and status, this int reads as 0 when it was never set.
     */
    private int fmi;

    private String modifiedTime;

    private String p_code;

    private String pid_lm_ecu_ver;

    private int priority;

    private String raised_problem_ch;

    private String raised_problem_en;

    private String relevant_module_ch;

    private String relevant_module_en;

    private String solution_ch;

    private String solution_en;

    /**
     * No range is enforced; setSpn accepts any int, negative values included.
     */
    private int spn;

    private String startTime;

    private int status;

    private String uuid;

    /**
     * Java serialization of the enclosing record needs every element to be Serializable, which
     * FaultPicsBean is, and the list object itself to be a serializable implementation; it stays
     * null when no pictures were set.
     */
    private List<FaultPicsBean> faultPics;

    public String getFaultCodeDisplay() {
        return faultCodeDisplay;
    }

    public void setFaultCodeDisplay(String faultCodeDisplay) {
        this.faultCodeDisplay = faultCodeDisplay;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getClassifiedSystemId() {
        return classifiedSystemId;
    }

    public void setClassifiedSystemId(int classifiedSystemId) {
        this.classifiedSystemId = classifiedSystemId;
    }

    public String getClassifiedSystemName() {
        return classifiedSystemName;
    }

    public void setClassifiedSystemName(String classifiedSystemName) {
        this.classifiedSystemName = classifiedSystemName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCustom_code() {
        return custom_code;
    }

    public void setCustom_code(String custom_code) {
        this.custom_code = custom_code;
    }

    public String getDescription_ch() {
        return description_ch;
    }

    public void setDescription_ch(String description_ch) {
        this.description_ch = description_ch;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    public String getDia_code() {
        return dia_code;
    }

    public void setDia_code(String dia_code) {
        this.dia_code = dia_code;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getErr_reason_ch() {
        return err_reason_ch;
    }

    public void setErr_reason_ch(String err_reason_ch) {
        this.err_reason_ch = err_reason_ch;
    }

    public String getErr_reason_en() {
        return err_reason_en;
    }

    public void setErr_reason_en(String err_reason_en) {
        this.err_reason_en = err_reason_en;
    }

    public String getFlush_code() {
        return flush_code;
    }

    public void setFlush_code(String flush_code) {
        this.flush_code = flush_code;
    }

    public int getFmi() {
        return fmi;
    }

    public void setFmi(int fmi) {
        this.fmi = fmi;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getP_code() {
        return p_code;
    }

    public void setP_code(String p_code) {
        this.p_code = p_code;
    }

    public String getPid_lm_ecu_ver() {
        return pid_lm_ecu_ver;
    }

    public void setPid_lm_ecu_ver(String pid_lm_ecu_ver) {
        this.pid_lm_ecu_ver = pid_lm_ecu_ver;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getRaised_problem_ch() {
        return raised_problem_ch;
    }

    public void setRaised_problem_ch(String raised_problem_ch) {
        this.raised_problem_ch = raised_problem_ch;
    }

    public String getRaised_problem_en() {
        return raised_problem_en;
    }

    public void setRaised_problem_en(String raised_problem_en) {
        this.raised_problem_en = raised_problem_en;
    }

    public String getRelevant_module_ch() {
        return relevant_module_ch;
    }

    public void setRelevant_module_ch(String relevant_module_ch) {
        this.relevant_module_ch = relevant_module_ch;
    }

    public String getRelevant_module_en() {
        return relevant_module_en;
    }

    public void setRelevant_module_en(String relevant_module_en) {
        this.relevant_module_en = relevant_module_en;
    }

    public String getSolution_ch() {
        return solution_ch;
    }

    public void setSolution_ch(String solution_ch) {
        this.solution_ch = solution_ch;
    }

    public String getSolution_en() {
        return solution_en;
    }

    public void setSolution_en(String solution_en) {
        this.solution_en = solution_en;
    }

    public int getSpn() {
        return spn;
    }

    public void setSpn(int spn) {
        this.spn = spn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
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

    /**
     * Returns the stored list reference, not a copy, so adding or removing entries through it
     * changes this record.
     */
    public List<FaultPicsBean> getFaultPics() {
        return faultPics;
    }

    /**
     * Stores the given list as is, null included; later changes the caller makes to that list show
     * up in this record.
     */
    public void setFaultPics(List<FaultPicsBean> faultPics) {
        this.faultPics = faultPics;
    }


    /**
     * One picture attached to a fault record; like its owner it is Serializable and only stores
     * what its setters receive. Its pidFaultCode and uuid are plain Strings, and nothing here
     * checks that they match the enclosing record.
     */
    public static class FaultPicsBean implements Serializable {


        private String auditStatus;

        private String createdTime;

        private String endTime;

        private String faultPicType;

        private String modifiedTime;

        /**
         * Stored verbatim; nothing checks that the path exists or is well formed.
         */
        private String picPath;

        private String pidFaultCode;

        private String startTime;

        /**
         * Reads as 0 when never set; auditStatus is a separate String that no code here ties to
         * it.
         */
        private int status;

        private String uuid;

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFaultPicType() {
            return faultPicType;
        }

        public void setFaultPicType(String faultPicType) {
            this.faultPicType = faultPicType;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getPidFaultCode() {
            return pidFaultCode;
        }

        public void setPidFaultCode(String pidFaultCode) {
            this.pidFaultCode = pidFaultCode;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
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


    }
}
