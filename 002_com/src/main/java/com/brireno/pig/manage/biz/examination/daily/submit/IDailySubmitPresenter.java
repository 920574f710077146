/*
 * Presenter contract: getResult submits a completed daily-inspection request.
 */
package com.brireno.pig.manage.biz.examination.daily.submit;

import com.brireno.pig.manage.data.model.InpectionCreateRequeset;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDailySubmitPresenter extends IPresenter<IDailySubmitView> {

    void getResult(InpectionCreateRequeset str);
}
