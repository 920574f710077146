/*
 * Wraps one ContractsModel together with the tenantId, userId and organizeId that accompany it,
 * all held as mutable fields without checks. The nested contract is stored by reference, so edits
 * made to it after setContract are visible through getContract.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class ContractSaveRequestDto {
    private String tenantId;
    private String userId;
    private String organizeId;
    /**
     * Starts as null until setContract is called; readers must handle an absent contract.
     */
    private ContractsModel contract;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public ContractsModel getContract() {
        return contract;
    }

    public void setContract(ContractsModel contract) {
        this.contract = contract;
    }
}
