/*
 * Request to update received-piglet details: the receive event id plus its list of detail models.
 * The list reference is stored and returned as given, so caller edits made after setting it stay
 * visible.
 */
package com.brireno.pig.manage.data.request;

import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;

import java.util.List;

public class UpdateFarmerReceivePigletDetailsRequestDto {
    /**
     * 事件id
     */
    private String receiveId;

    /**
     * 接收详情
     */
    private List<FarmerReceiveDetailsModel> receiveDetails;

    public List<FarmerReceiveDetailsModel> getReceiveDetails() {
        return receiveDetails;
    }

    public void setReceiveDetails(List<FarmerReceiveDetailsModel> receiveDetails) {
        this.receiveDetails = receiveDetails;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }
}
