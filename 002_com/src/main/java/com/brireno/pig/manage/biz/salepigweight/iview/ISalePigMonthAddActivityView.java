/*
 * Callbacks a view receives when saving a monthly weight estimate finishes.
 */
package com.brireno.pig.manage.biz.salepigweight.iview;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface ISalePigMonthAddActivityView extends IView {
    void saveSuccess();
    void saveFailed();
}
