/*
 * Presenter for the immune data activity; it adds nothing to AppBasePresenter, because each tab's
 * data is fetched by the fragment's own presenter.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneActivity;

import com.brireno.pig.manage.base.AppBasePresenter;

public class MyWorkImmuneShowShowPresenter extends AppBasePresenter<IMyWorkImmuneShowView> implements IMyWorkImmuneShowPresenter {
    private static final String TAG = "MyWorkImmuneShowShowPresenter";
}
