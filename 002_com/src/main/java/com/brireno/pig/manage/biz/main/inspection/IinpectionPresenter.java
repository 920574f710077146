/*
 * Declares the three inspection requests a presenter serves for an IinpectionView, each taking one
 * string.
 */
package com.brireno.pig.manage.biz.main.inspection;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IinpectionPresenter extends IPresenter<IinpectionView> {
    void getFarmers(String id);

    void getSeedling(String pligId);

    void  getSearch(String name);

}
