/*
 * View contract for the immune data activity, adding nothing to IView.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneActivity;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyWorkImmuneShowView extends IView {
}
