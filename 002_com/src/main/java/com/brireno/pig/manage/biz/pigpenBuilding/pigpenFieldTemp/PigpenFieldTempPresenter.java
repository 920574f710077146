/*
 * Presenter for the field-template screen; it holds only a log tag and inherits everything else.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldTemp;

import com.brireno.pig.manage.base.AppBasePresenter;

public class PigpenFieldTempPresenter extends AppBasePresenter<IPigpenFieldTempView>
        implements IPigpenFieldTempPresenter {
    private static final String TAG = "PigpenTempPresenter";
}
