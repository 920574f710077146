/*
 * Holds piglet-receipt data with tenant, organisation and contract ids, a list of file uris and a
 * FarmerReceivePigletsExModel. Accessors are given for those five fields.
 */
package com.brireno.pig.manage.data.modelv1.event;

import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;

import java.util.List;

public class YoungPigData {
    private String tenantId;
    private String organizeId;
    private String contractId;
    private String breedType;
    private List<String> fileUri;

    /**
     * Returns the stored model instance itself, so changes to it show here.
     */
    public FarmerReceivePigletsExModel getExModel() {
        return exModel;
    }

    public void setExModel(FarmerReceivePigletsExModel exModel) {
        this.exModel = exModel;
    }

    private FarmerReceivePigletsExModel exModel;

    private List<BaseImmuneReceivePiglet> initImmunes;


    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    /**
     * Returns the same list that was set, not a copy.
     */
    public List<String> getFileUri() {
        return fileUri;
    }

    public void setFileUri(List<String> fileUri) {
        this.fileUri = fileUri;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
