/*
 * Marker view contract for the common web screen that adds nothing to IView.
 */
package com.brireno.pig.manage.biz.web.iview;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IWebCommonActivityView extends IView{}
