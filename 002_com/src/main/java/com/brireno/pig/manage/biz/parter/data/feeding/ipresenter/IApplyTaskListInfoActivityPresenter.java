/*
 * Defines the one request the task-list screen makes: load the task items for a code, with the
 * result coming back through IApplyTaskListInfoActivityView.setTaskList.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.ipresenter;

import com.brireno.pig.manage.biz.parter.data.feeding.iview.IApplyTaskListInfoActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

import io.reactivex.annotations.NonNull;

public interface IApplyTaskListInfoActivityPresenter extends IPresenter<IApplyTaskListInfoActivityView> {

    void loadTaskData(@NonNull String code);
}
