/*
 * Request bean for adding a meeting record to a contract, with date, received quantity, result,
 * description and file URIs; a plain holder with no validation.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req;

import java.util.Date;
import java.util.List;

public class ReqAddMeetingBean {
    private String uid;
    private String contractId;
    /**
     * A mutable java.util.Date, stored and returned by reference.
     */
    private Date meetingDate;
    /**
     * Boxed Integer, so null means not set; unboxing a null into an int throws.
     */
    private Integer receiveQuantity;
    private String meetingResult;
    private String detailDesc;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * this bean.
     */
    private List<String> fileUri;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public Date getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Date meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Integer getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(Integer receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    public String getMeetingResult() {
        return meetingResult;
    }

    public void setMeetingResult(String meetingResult) {
        this.meetingResult = meetingResult;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public List<String> getFileUri() {
        return fileUri;
    }

    public void setFileUri(List<String> fileUri) {
        this.fileUri = fileUri;
    }
}
