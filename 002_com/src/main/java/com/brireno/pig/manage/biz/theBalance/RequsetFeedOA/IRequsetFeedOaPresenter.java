/*
 * Contract for submitting an over-budget request, either as a feeding balance or as a general
 * balance save.
 */
package com.brireno.pig.manage.biz.theBalance.RequsetFeedOA;

import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IRequsetFeedOaPresenter extends IPresenter<IRequsetFeedOaView> {
    void saveFeedInfoRequest(MBalanceInfoDto request);

    void saveBalanceInfo(MBalanceInfoDto request);
}
