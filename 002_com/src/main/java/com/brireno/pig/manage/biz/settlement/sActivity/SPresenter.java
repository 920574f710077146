/*
 * Presenter for the settlement activity; inherits everything from AppBasePresenter and adds
 * nothing.
 */
package com.brireno.pig.manage.biz.settlement.sActivity;

import com.brireno.pig.manage.base.AppBasePresenter;

public class SPresenter extends AppBasePresenter<ISView> implements ISPresenter {
    private static final String TAG = SPresenter.class.getSimpleName();
}
