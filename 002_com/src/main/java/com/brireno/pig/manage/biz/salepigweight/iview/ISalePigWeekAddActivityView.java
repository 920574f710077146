/*
 * View contract for the weekly add screen: the outcome of a save, the weeks loaded for a batch,
 * and the week index resolved from a date.
 */
package com.brireno.pig.manage.biz.salepigweight.iview;

import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekIndexBean;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekInfoBean;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ISalePigWeekAddActivityView extends IView {
    void saveSuccess();
    void saveFailed();
    void onWeeksInfoLoadFailed();
    void onWeeksInfoLoadSuccess(List<RespWeekInfoBean> list);
    void onWeekByDateLoadSuccess(RespWeekIndexBean respWeekIndexBean);
}
