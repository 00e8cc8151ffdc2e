/*
 * Holds the full description of a single fault code, which FaultCodeDetailPresenter receives from
 * FaultCodeDetailRepository.getFaultCodeDescription and passes to the view's showFaultCodeDetail.
 * Text fields come in pairs with _ch and _en suffixes, and numeric codes such as spn, fmi,
 * priority and status are ints. Attached pictures are held as a list of the nested FaultPicsBean.
 * The outer class and the nested class are both Serializable, so an instance can go through Java
 * serialization as long as every value it holds is serializable too.
 */
package com.wellador.org.ff.toolbox.faultcar.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a member changes that value, and instances serialized before the change can then no
 * longer be read.
 */
public class FaultCodeDetail implements Serializable{

    private String classifiedSystemName;
    /**
     * createdTime and endTime are mutable Date objects that are stored and returned by reference,
     * so a caller that changes a returned Date also changes this object's state.
     */
    private Date createdTime;
    private String custom_code;
    private String description_ch;
    private String description_en;
    private String dia_code;
    private Date endTime;
    private String err_reason_ch;
    private String err_reason_en;
    private String flush_code;
    /**
     * fmi, priority, spn and status are primitives that read as 0 when the source never set them,
     * so a real 0 cannot be told apart from a missing value.
     */
    private int fmi;
    private String lmEcuVerName;
    private String p_code;
    private String pid_lm_ecu_ver;
    private int priority;
    private String raised_problem_ch;
    private String raised_problem_en;
    private String relevant_module_ch;
    private String relevant_module_en;
    private String solution_ch;
    private String solution_en;
    private int spn;
    private int status;
    private String uuid;
    /**
     * Null until set, and the caller's list is stored by reference. For the whole detail to
     * serialize, both the list implementation and every FaultPicsBean in it must be serializable.
     */
    private List<FaultPicsBean> faultPics;

    public String getLmEcuVerName() {
        return lmEcuVerName;
    }

    public void setLmEcuVerName(String lmEcuVerName) {
        this.lmEcuVerName = lmEcuVerName;
    }

    public String getClassifiedSystemName() {
        return classifiedSystemName;
    }

    public void setClassifiedSystemName(String classifiedSystemName) {
        this.classifiedSystemName = classifiedSystemName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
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

    /**
     * Returns the stored Date but declares the type as Object, so a caller that needs Date methods
     * must cast. setEndTime accepts only a Date, so that cast holds for any value set through this
     * class.
     */
    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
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

    public List<FaultPicsBean> getFaultPics() {
        return faultPics;
    }

    public void setFaultPics(List<FaultPicsBean> faultPics) {
        this.faultPics = faultPics;
    }

    /**
     * Declared static, so it holds no reference to an enclosing FaultCodeDetail and can be created
     * or serialized on its own. It must stay Serializable because FaultCodeDetail serializes its
     * faultPics list.
     */
    public static class FaultPicsBean implements Serializable {

        /**
         * Typed as Object, so any value can be stored here. Serializing the bean succeeds only if
         * the stored value is null or is itself serializable.
         */
        private Object auditStatus;
        private Date createdTime;
        private String faultPicType;
        private String picPath;
        private String pidFaultCode;
        /**
         * Primitive int that defaults to 0 when unset; it is separate from the outer detail's own
         * status field.
         */
        private int status;
        private String uuid;

        public Object getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Object auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Date getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Date createdTime) {
            this.createdTime = createdTime;
        }

        public String getFaultPicType() {
            return faultPicType;
        }

        public void setFaultPicType(String faultPicType) {
            this.faultPicType = faultPicType;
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
