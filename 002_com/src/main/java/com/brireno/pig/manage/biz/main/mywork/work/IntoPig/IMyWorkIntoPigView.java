/*
 * Declares the view callback that receives the loaded into-pig summary so the screen can show it.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyWorkIntoPigView extends IView{
    void setWorkIntoPigData(CurrentReceivesInfo workDetailDto);
}
