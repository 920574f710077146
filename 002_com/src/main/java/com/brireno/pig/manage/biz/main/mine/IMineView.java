package com.brireno.pig.manage.biz.main.mine;

import com.torradex.app.basic.androidboot.mvp.IView;

/**
 * MineFragment 的 View 接口
 */
public interface IMineView extends IView {
}
