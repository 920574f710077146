/*
 * Contract for the view that receives a page of intention-farmer history entries from the
 * presenter.
 */
package com.brireno.pig.manage.biz.intentionFarmer.history;

import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IIntentionFarmerHistoryView extends IView {
    void setIntentionFarmerHistory(PageResult<IntentionFarmerHistoryDto> result);
}
