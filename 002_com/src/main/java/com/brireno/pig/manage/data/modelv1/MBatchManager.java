/*
 * Holds one batch manager's id and display name, plus a flag that marks the default entry. The
 * flag is a primitive boolean, so it reads false unless it is set.
 */
package com.brireno.pig.manage.data.modelv1;

/**  
* Description：返回的批次经理model
*/
public class MBatchManager {

	private String batchManagerId;//批次经理Id
	private String batchManagerName;//批次经理姓名
	private boolean defaultManager;

	public String getBatchManagerId() {
		return batchManagerId;
	}

	public void setBatchManagerId(String batchManagerId) {
		this.batchManagerId = batchManagerId;
	}

	public String getBatchManagerName() {
		return batchManagerName;
	}

	public void setBatchManagerName(String batchManagerName) {
		this.batchManagerName = batchManagerName;
	}

	public boolean isDefaultManager() {
		return defaultManager;
	}

	public void setDefaultManager(boolean defaultManager) {
		this.defaultManager = defaultManager;
	}
}
