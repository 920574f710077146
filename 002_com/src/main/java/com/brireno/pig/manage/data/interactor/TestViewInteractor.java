/*
 * Implements ITestViewInteractor on top of AppBaseInteractor. getFarmerInfo sends no request and
 * returns null for every argument, so any caller receives null.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.FarmInfoRequest;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;

import java.io.IOException;

public class TestViewInteractor extends AppBaseInteractor implements ITestViewInteractor{



    @Override
    public SaveFarmerInfoRequest getFarmerInfo(FarmInfoRequest request) throws BizException, IOException {
        return null;
    }
}
