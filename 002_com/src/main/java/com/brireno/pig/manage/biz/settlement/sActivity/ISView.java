/*
 * View contract for the settlement activity; adds nothing to IView.
 */
package com.brireno.pig.manage.biz.settlement.sActivity;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface ISView extends IView {

}
