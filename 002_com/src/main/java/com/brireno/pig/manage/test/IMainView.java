/*
 * View contract adding showAlert, which MainActivity implements as a long toast.
 */
package com.brireno.pig.manage.test;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMainView extends IView{

    void showAlert(String msg);
}
