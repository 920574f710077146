/*
 * Results the presenter reports back: the loaded history page, the adapter position of a deleted
 * row, and the response strings of the save and reject calls.
 */
package com.brireno.pig.manage.biz.materielHistory;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryModel;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMaterieHistoryView extends IView {
    void setMaterielHistoryData(PageResult<MaterielHistoryModel> result);

    void deleteSuccess(int adapterPosition);

    void saveMaterielInfoRequestSuccess(String s);

    void rejectSuccess(String json);
}
