/*
 * Declares the presenter contract the work summary screen calls to request its figures for one
 * period.
 */
package com.brireno.pig.manage.biz.main.mywork.work;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorServiceDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMyWorkWorkPresenter extends IPresenter<IMyWorkWorkView> {


    void loadWorkData(CurrentWorServiceDto pDto);

}
