/*
 * Presenter for the search activity; it adds nothing to AppBasePresenter's inherited behavior.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import com.brireno.pig.manage.base.AppBasePresenter;

public class MaterielsSearchPresenter extends AppBasePresenter<IMaterielsSearchView> implements IMaterielsSearchPresenter {


}
