/*
 * Declares the death-check screen's presenter operations. Each takes a request object and returns
 * nothing; the implementation shown here reports each outcome back through IDeathCheckView
 * callbacks.
 */
package com.brireno.pig.manage.activity.deathCheck.ipresenter;

import com.brireno.pig.manage.activity.deathCheck.iview.IDeathCheckView;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.brireno.pig.manage.data.request.QueryOneDeathReportDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDeathCheckPresenter extends IPresenter<IDeathCheckView> {

    void queryOneDeathReportServiceImpl(QueryOneDeathReportDto model);

    void loadPlanData(BatchRequest requestId);

    /**
     * Takes a plain string payload, unlike the typed request objects of the other operations.
     */
    void rejectDeath(String message);

    void saveDeathModel(DeathData message);

    void virtualNumberValidate(VirtualNumberData message);

    void checkBatchFinish(BatchRequest requestId);

}
