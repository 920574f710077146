/*
 * Pairs two lists of MaterielsExModel, available vaccines and planned vaccines, behind plain
 * accessors. It has the same shape as the vaccine lists in BatchAndFodderListModel, but with
 * MaterielsExModel items.
 */
package com.brireno.pig.manage.data.modelv1.materielRequest;

import java.util.List;

/**
 * 批次疫苗Web返回列表
 */

public class BatchVaccineWebModel {

    /**
     * 获取当前定制疫苗列表
     */
    private List<MaterielsExModel> availableVaccines;


    /**
     * 获取当前疫苗信息
     */
    private List<MaterielsExModel> plannedVaccines;

    public List<MaterielsExModel> getPlannedVaccines() {
        return plannedVaccines;
    }

    /**
     * Stores the list reference as given; null is accepted.
     */
    public void setPlannedVaccines(List<MaterielsExModel> plannedVaccines) {
        this.plannedVaccines = plannedVaccines;
    }

    public List<MaterielsExModel> getAvailableVaccines() {
        return availableVaccines;
    }

    public void setAvailableVaccines(List<MaterielsExModel> availableVaccines) {
        this.availableVaccines = availableVaccines;
    }
}
