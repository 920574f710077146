/*
 * Combines one batch's identifiers, ageDay and herd count with four lists of MaterielsModel:
 * drugs, fodders, available vaccines and planned vaccines. All four lists share one item type, so
 * an item can be moved or compared between them without conversion. Each list is kept by reference
 * and stays null until set.
 */
package com.brireno.pig.manage.data.modelv1.materielRequest;

import java.util.List;

/**
 * 合并的批次和饲料信息
 */

public class BatchAndFodderListModel {
    /**
     * ageDay is a primitive int and defaults to 0, while pigHerds below is a boxed Integer that
     * stays null when absent.
     */
    private int ageDay;
    private String batchId;
    private String farmerId;
    private String ddId;
    private String ddName;
    private Integer pigHerds;
    /**
     * The setters keep the given list object itself, so edits made elsewhere to that same list
     * also show through these getters.
     */
    private List<MaterielsModel> drugs;
    private List<MaterielsModel> fodders;


    /**
     * 获取当前定制疫苗列表
     */
    private List<MaterielsModel> availableVaccines;


    /**
     * 获取当前疫苗信息
     */
    private List<MaterielsModel> plannedVaccines;

    public List<MaterielsModel> getPlannedVaccines() {
        return plannedVaccines;
    }

    /**
     * Keeps the given list itself rather than a copy; null is accepted.
     */
    public void setPlannedVaccines(List<MaterielsModel> plannedVaccines) {
        this.plannedVaccines = plannedVaccines;
    }

    public List<MaterielsModel> getAvailableVaccines() {
        return availableVaccines;
    }

    public void setAvailableVaccines(List<MaterielsModel> availableVaccines) {
        this.availableVaccines = availableVaccines;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getDdId() {
        return ddId;
    }

    public void setDdId(String ddId) {
        this.ddId = ddId;
    }

    public String getDdName() {
        return ddName;
    }

    public void setDdName(String ddName) {
        this.ddName = ddName;
    }

    public Integer getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(Integer pigHerds) {
        this.pigHerds = pigHerds;
    }

    public List<MaterielsModel> getFodders() {
        return fodders;
    }

    public void setFodders(List<MaterielsModel> fodders) {
        this.fodders = fodders;
    }

    public List<MaterielsModel> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<MaterielsModel> drugs) {
        this.drugs = drugs;
    }

    public int getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(int ageDay) {
        this.ageDay = ageDay;
    }


}
