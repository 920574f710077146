/*
 * View contract through which the search screen receives loaded farmers.
 */
package com.brireno.pig.manage.biz.myfarmer;

import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IFarmerSearchView extends IView {
    void initData(List<FarmerInfoExData> data);
}
