/*
 * Pairs a feed inventory record with a piglet inventory record so that both travel as one value.
 * Each side is set on its own and stays null until a setter fills it.
 */
package com.brireno.pig.manage.data.modelv1;

/**  
* Title: InventoryInfoModel.java
* Description：仔猪、饲料转群信息
*/
public class InventoryInfoModel {
	
	/**饲料盘点详情*/
	private MaterielInventoryExModel feedInventory;
	
	/**仔猪盘点信息*/
	private FarmerEventInventoryExModel pigInventory;

	public MaterielInventoryExModel getFeedInventory() {
		return feedInventory;
	}

	public void setFeedInventory(MaterielInventoryExModel feedInventory) {
		this.feedInventory = feedInventory;
	}

	public FarmerEventInventoryExModel getPigInventory() {
		return pigInventory;
	}

	public void setPigInventory(FarmerEventInventoryExModel pigInventory) {
		this.pigInventory = pigInventory;
	}
	
	
}
