/*
 * Marker contract that ties the search screen's presenter type to its view interface.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMaterielsSearchPresenter extends IPresenter<IMaterielsSearchView> {
}
