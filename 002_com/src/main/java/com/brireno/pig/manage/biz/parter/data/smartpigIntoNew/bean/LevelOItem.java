/*
 * Top-level row of an expandable, multi-type list whose children are PigPlansData entries. It
 * holds a ContractsModel given from outside and reports item type 35 at level 0, so the adapter
 * can tell it apart from other row types.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;

public class LevelOItem extends AbstractExpandableItem<PigPlansData>implements MultiItemEntity {

    /**
     * Package-private, so code in this package can read the contract directly; only a setter is
     * provided.
     */
    ContractsModel contractsModel;


    public void setContractsModel(ContractsModel contractsModel) {
        this.contractsModel = contractsModel;
    }

    public static final int LevelOItemType = 35;
    public static final int Level2ItemType = 36;

    @Override
    public int getItemType() {
        return LevelOItemType;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this row as the outermost group that the adapter can expand to show its
        // plan children.
        return 0;
    }
}
