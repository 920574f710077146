/*
 * Extends a material inventory header with its list of detail lines. The setter stores the given
 * list reference and the getter returns that same list, so changes made through either one are
 * shared.
 */
package com.brireno.pig.manage.data.modelv1;

import com.brireno.pig.manage.data.modelv1.check.MaterielInventoryModel;

import java.util.List;

/**  
* Title: MaterielInventoryExModel.java
*/
public class MaterielInventoryExModel extends MaterielInventoryModel {
	/**明细*/
	private List<MaterielInventoryDetailsExModel> details;

	public List<MaterielInventoryDetailsExModel> getDetails() {
		return details;
	}

	public void setDetails(List<MaterielInventoryDetailsExModel> details) {
		this.details = details;
	}

	
}
