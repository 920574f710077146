/*
 * View contract through which the presenter delivers the loaded batch records for display.
 */
package com.brireno.pig.manage.biz.examination.daily.details.batch;

import com.brireno.pig.manage.data.model.InpectionBatchData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IBatchView extends IView {
    void setData(List<InpectionBatchData> data);
}
