/*
 * Renders each MaterielHistoryItemModel as one dialog row. convert fills in the material name, the
 * requested quantity with its unit and the actual-quantity line, and it hides that last line when
 * getActualQuantity() is null.
 */
package com.brireno.pig.manage.biz.materielHistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryItemModel;

import java.util.List;

public class DialogMaterialAdapter extends BaseQuickAdapter<MaterielHistoryItemModel,BaseViewHolder>{

    public DialogMaterialAdapter(List<MaterielHistoryItemModel> data){
        super(R.layout.dialog_adapter_item_material,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterielHistoryItemModel item) {
        helper.setText(R.id.tv_materielName,item.getMaterialName());
        if(item.getActualQuantity() == null){
            helper.setVisible(R.id.tv_quality1,false);
        } else {
            helper.setVisible(R.id.tv_quality1,true);
        }
        // Quantity and unit are joined with no space, so a quantity printing as 5 with unit kg
        // gives 申请数量 5kg.
        helper.setText(R.id.tv_quality,"申请数量 " + item.getQuantity() + item.getUnitName());
        helper.setText(R.id.tv_quality1,"领用数量 " + item.getActualQuantity() + item.getUnitName());
    }

}
