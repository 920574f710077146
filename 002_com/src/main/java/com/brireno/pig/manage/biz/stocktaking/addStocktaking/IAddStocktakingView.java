/*
 * Callbacks the presenter uses to hand loaded records, material lists, save success and save
 * failure back to the add-stocktaking screen.
 */
package com.brireno.pig.manage.biz.stocktaking.addStocktaking;

import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailByEdit;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IAddStocktakingView extends IView{
    void showUploadMsg(String msg);
    void initStocktakingInfo(MaterielDetailByEdit info);
    void setError();
    void initMaterielDetailInfo(List<MaterielDetailInfo> detailInfos);
}
