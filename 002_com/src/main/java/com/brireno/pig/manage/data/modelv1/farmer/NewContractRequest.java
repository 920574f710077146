/*
 * Wraps a ContractsModel together with the organisation and tenant ids it is sent under, as a
 * plain holder with no checks.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class NewContractRequest {
    /** 集团编号 **/
    private String organizeId;
    /** 合同 **/
    private ContractsModel contract;
    /** 租户id **/
    private String tenantId;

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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
