/*
 * Declares two ways to obtain a FarmerList, and Factory.build creates a new FarmerListInteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.FarmerList;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IFarmerListInteractor extends IInteractor {

    class Factory {
        public static IFarmerListInteractor build() {
            return new FarmerListInteractor();
        }
    }


    /**
     * getDBFarmerList declares no checked exceptions. getNetFarmerList declares IOException and
     * BizException.
     */
    public FarmerList getDBFarmerList();

    public FarmerList getNetFarmerList() throws IOException, BizException;

}
