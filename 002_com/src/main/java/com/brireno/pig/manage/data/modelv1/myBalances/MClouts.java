/*
 * Groups a transfered value with a list of MCloutDetail rows, exposed through getters and setters
 * only. The list is stored and returned as passed, with no copying.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

import java.util.List;

public class MClouts {
    private String transfered;
    private List<MCloutDetail> transferDetailList;

    public String getTransfered() {
        return transfered;
    }

    public void setTransfered(String transfered) {
        this.transfered = transfered;
    }

    public List<MCloutDetail> getTransferDetailList() {
        return transferDetailList;
    }

    public void setTransferDetailList(List<MCloutDetail> transferDetailList) {
        this.transferDetailList = transferDetailList;
    }
}
