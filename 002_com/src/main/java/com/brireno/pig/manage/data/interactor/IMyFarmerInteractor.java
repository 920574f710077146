/*
 * Declares a single lookup of MyFarmerInfo by farmer id, which can throw BizException or
 * IOException; Factory.build returns a new MyFarmerInteractor on each call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.MyFarmerInfo;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IMyFarmerInteractor extends IInteractor{
    MyFarmerInfo getMyFarmerInfo(String farmerId) throws BizException, IOException;
    class Factory{
        public static IMyFarmerInteractor build(){
            return new MyFarmerInteractor();
        }

    }
}
