/*
 * Holds a remark and the list of MaterielDetailByEditItem lines for an edit. Both stay null until
 * set, so callers must check the list before iterating over it.
 */
package com.brireno.pig.manage.data.modelv1.addStocktaking;

import java.util.List;

public class MaterielDetailByEdit {
    private String remark;
    private List<MaterielDetailByEditItem> inventoryDetaiList;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<MaterielDetailByEditItem> getInventoryDetaiList() {
        return inventoryDetaiList;
    }

    public void setInventoryDetaiList(List<MaterielDetailByEditItem> inventoryDetaiList) {
        this.inventoryDetaiList = inventoryDetaiList;
    }
}
