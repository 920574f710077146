/*
 * Describes one material line within a history record. It holds the material id and name; three
 * nullable Double quantities (requested, secondary and actual) that share a single unitName; the
 * enterStockTime; and a confirmStatus with an optional confirmPdfUrl. It also carries one
 * ChesterwhiteMessageModel plus three lists of related question, result and evaluation models. No
 * method computes or reconciles values, and getters return the stored references directly, so
 * callers share and can mutate the same lists.
 */
package com.brireno.pig.manage.data.modelv1.materieHistory;

import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessageModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesEvaluatesModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesQuestionsModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesQuestionsResultModel;

import java.util.Date;
import java.util.List;

public class MaterielHistoryItemModel {
    private String materialId;
    private String materialName;
    /**
     * Boxed Double, so the value is null when absent; unboxing it into a double without a null
     * check throws NullPointerException.
     */
    private Double quantity;
    private Double secondaryQuantity;
    /**
     * actualQuantity is independent of quantity and secondaryQuantity; nothing here derives one
     * from another or checks that they agree.
     */
    private Double actualQuantity;
    private String unitName;
    private Date enterStockTime;
    /**
     * The confirm status is free text; no code here ties it to confirmPdfUrl, so a status can be
     * present without a PDF link or the reverse.
     */
    private String confirmStatus;
    private String confirmPdfUrl;
    private ChesterwhiteMessageModel chesterwhiteMessage;
    /**
     * The three lists start null, not empty, so iterating one that was never set throws
     * NullPointerException.
     */
    private List<ChesterwhiteMessagesQuestionsModel> questions;
    private List<ChesterwhiteMessagesQuestionsResultModel> questionsResults;
    /**
     * setMessagesEvaluates stores the given list itself, so later additions made by the caller
     * appear in this object.
     */
    private List<ChesterwhiteMessagesEvaluatesModel> messagesEvaluates;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getSecondaryQuantity() {
        return secondaryQuantity;
    }

    public void setSecondaryQuantity(Double secondaryQuantity) {
        this.secondaryQuantity = secondaryQuantity;
    }

    public Double getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(Double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Date getEnterStockTime() {
        return enterStockTime;
    }

    public void setEnterStockTime(Date enterStockTime) {
        this.enterStockTime = enterStockTime;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getConfirmPdfUrl() {
        return confirmPdfUrl;
    }

    public void setConfirmPdfUrl(String confirmPdfUrl) {
        this.confirmPdfUrl = confirmPdfUrl;
    }

    public ChesterwhiteMessageModel getChesterwhiteMessage() {
        return chesterwhiteMessage;
    }

    public void setChesterwhiteMessage(ChesterwhiteMessageModel chesterwhiteMessage) {
        this.chesterwhiteMessage = chesterwhiteMessage;
    }

    public List<ChesterwhiteMessagesQuestionsModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ChesterwhiteMessagesQuestionsModel> questions) {
        this.questions = questions;
    }

    public List<ChesterwhiteMessagesQuestionsResultModel> getQuestionsResults() {
        return questionsResults;
    }

    public void setQuestionsResults(List<ChesterwhiteMessagesQuestionsResultModel> questionsResults) {
        this.questionsResults = questionsResults;
    }

    public List<ChesterwhiteMessagesEvaluatesModel> getMessagesEvaluates() {
        return messagesEvaluates;
    }

    public void setMessagesEvaluates(List<ChesterwhiteMessagesEvaluatesModel> messagesEvaluates) {
        this.messagesEvaluates = messagesEvaluates;
    }
}
