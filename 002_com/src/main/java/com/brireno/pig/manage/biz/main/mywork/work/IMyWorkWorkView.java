/*
 * View callback through which loaded work figures are handed back to the screen for display.
 */
package com.brireno.pig.manage.biz.main.mywork.work;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyWorkWorkView extends IView {
    void setWorkData(CurrentWorkInfo pInfo);
}
