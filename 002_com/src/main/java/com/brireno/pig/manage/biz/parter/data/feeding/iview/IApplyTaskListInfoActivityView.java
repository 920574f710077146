/*
 * A single callback through which the task-list presenter delivers the loaded task items.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.iview;

import com.brireno.pig.manage.biz.parter.data.feeding.bean.TaskItemBean;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IApplyTaskListInfoActivityView extends IView {


	void setTaskList(List<TaskItemBean> data);
}
