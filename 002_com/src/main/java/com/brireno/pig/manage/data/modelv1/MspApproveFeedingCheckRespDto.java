/*
 * Holds the response to a feeding check. It tells whether an approval flow is triggered, gives the
 * monthly quota and a suggested quantity, lists the approvers, and says whether today is the quota
 * month's first day. The flags and amounts are boxed, so each one can be null when the response
 * leaves it out.
 */
package com.brireno.pig.manage.data.modelv1;

import java.math.BigDecimal;
import java.util.List;

/**  
* Description：触发审批返回
*/
public class MspApproveFeedingCheckRespDto {

	private Boolean isTriggerApprove;//是否触发审批流;true便是触发审批;false则相反;
	private BigDecimal monthSettlementQty;//月度定额量;
	private BigDecimal suggestQty;//系统建议填写数量;
	private List<Approver> approver;//审批人信息
	private Boolean isMonthSettlementFirstDay;//当天是否月度定额首日;

	/**
	 * The accessors drop the field's "is" prefix, so bean-style mappers see a property named
	 * triggerApprove. Mappers that read fields directly use the key isTriggerApprove, so the two
	 * kinds of mapper use different keys.
	 */
	public Boolean getTriggerApprove() {
		return isTriggerApprove;
	}

	public void setTriggerApprove(Boolean triggerApprove) {
		isTriggerApprove = triggerApprove;
	}

	public BigDecimal getMonthSettlementQty() {
		return monthSettlementQty;
	}

	public void setMonthSettlementQty(BigDecimal monthSettlementQty) {
		this.monthSettlementQty = monthSettlementQty;
	}

	public BigDecimal getSuggestQty() {
		return suggestQty;
	}

	public void setSuggestQty(BigDecimal suggestQty) {
		this.suggestQty = suggestQty;
	}

	public List<Approver> getApprover() {
		return approver;
	}

	public void setApprover(List<Approver> approver) {
		this.approver = approver;
	}

	public Boolean getMonthSettlementFirstDay() {
		return isMonthSettlementFirstDay;
	}

	public void setMonthSettlementFirstDay(Boolean monthSettlementFirstDay) {
		isMonthSettlementFirstDay = monthSettlementFirstDay;
	}

	/**
	 * Static nested type, so an entry can be built without an outer response; each entry holds one
	 * approver's name and phone.
	 */
	public static class Approver {
		private String approveName;//审批人名称
		private String approvePhone;//审批人手机号

		public String getApproveName() {
			return approveName;
		}

		public void setApproveName(String approveName) {
			this.approveName = approveName;
		}

		public String getApprovePhone() {
			return approvePhone;
		}

		public void setApprovePhone(String approvePhone) {
			this.approvePhone = approvePhone;
		}
	}
}
