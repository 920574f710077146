/*
 * View contract for the farmer screen, which declares no members.
 */
package com.brireno.pig.manage.biz.myfarmer;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyFarmerView extends IView {
}
