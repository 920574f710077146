/*
 * Groups the three models behind one work order: a farmer (the nested FarmerModel), a contract
 * (ContractsModel) and a batch (PorkerBatchProfilesModel). Each is held by reference with no
 * copying. Each may be null on its own, and nothing here checks that the three belong together.
 */
package com.brireno.pig.manage.data.model;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;

public class WorkOrderInfoBean {
    private FarmerModel farmerModel;
    private ContractsModel contractModel;
    /**
     * The contract and batch types come from the modelv1 packages; this class only stores them.
     */
    private PorkerBatchProfilesModel batchModel;

    public FarmerModel getFarmerModel() {
        return farmerModel;
    }

    public void setFarmerModel(FarmerModel farmerModel) {
        this.farmerModel = farmerModel;
    }

    public ContractsModel getContractModel() {
        return contractModel;
    }

    public void setContractModel(ContractsModel contractModel) {
        this.contractModel = contractModel;
    }

    public PorkerBatchProfilesModel getBatchModel() {
        return batchModel;
    }

    public void setBatchModel(PorkerBatchProfilesModel batchModel) {
        this.batchModel = batchModel;
    }

    /**
     * A static nested class, so it can be created without an outer WorkOrderInfoBean. It holds the
     * farmer's uid, name, organizeName, companyName and address, all strings.
     */
    public static class FarmerModel {
        private String uid;
        private String name;
        private String organizeName;
        private String companyName;
        private String address;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrganizeName() {
            return organizeName;
        }

        public void setOrganizeName(String organizeName) {
            this.organizeName = organizeName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
