package com.brireno.pig.manage.biz.main.mine;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * MineFragment 的 Presenter 接口
 */
public interface IMinePresenter extends IPresenter<IMineView> {
}
