/*
 * Presenter contract for the input-column screen: query column detail, delete an event, and load
 * batch detail by uid.
 */
package com.brireno.pig.manage.biz.inputColumn;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.request.QueryEventTransferDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IInputColumnPresenter extends IPresenter<IInputColumnView>{
    void getColumnDetail(QueryEventTransferDto queryEventTransferDto);
    void deleteEvent(DeleteEevntDto deleteEevntDto);
    void getPiciDetail(String uid);
}
