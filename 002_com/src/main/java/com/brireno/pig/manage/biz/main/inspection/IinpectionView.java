/*
 * Receives inspection results: farmer data through setData, and seedling-type data from either a
 * seedling lookup or a name search through two separate setters.
 */
package com.brireno.pig.manage.biz.main.inspection;

import com.brireno.pig.manage.data.model.InpectionData;
import com.brireno.pig.manage.data.model.InpectionSeedlingData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IinpectionView extends IView{
    void setData(InpectionData data);

    void setSeedlingData(InpectionSeedlingData data);

    void setSearchData(InpectionSeedlingData data);
}
