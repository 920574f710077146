/*
 * Marker view interface with no members beyond IView, implemented by the search activity.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMaterielsSearchView extends IView {
}
