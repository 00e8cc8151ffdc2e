/*
 * Holds one repair plan of an order behind getters only: the technician, the fault analysis, the
 * solution, when it was created and a list of picture strings.
 */
package com.wellador.org.ff.toolbox.repair.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 维修单中的一个维修方案
 */
public class ProgramItemBean implements Serializable {
    private String uuid;
    private String technicianName;
    private String malfunctionAnalysis;
    private String maintenanceSolution;
    /**
     * Being Serializable, the object carries gmtCreate and solutionPictureList with it.
     * getSolutionPictureList returns the held list itself, so a caller that changes it changes
     * this bean.
     */
    private Date gmtCreate;
    private List<String> solutionPictureList;

    public String getUuid() {
        return uuid;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public String getMalfunctionAnalysis() {
        return malfunctionAnalysis;
    }

    public String getMaintenanceSolution() {
        return maintenanceSolution;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public List<String> getSolutionPictureList() {
        return solutionPictureList;
    }
}
