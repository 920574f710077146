/*
 * Declares the presenter call that loads the into-pig work summary for one work-detail request.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMyWorkIntoPigPresenter extends IPresenter<IMyWorkIntoPigView>{
    void getWorkIntoPigData(CurrentWorkDetailDto workDetailDto);
}
