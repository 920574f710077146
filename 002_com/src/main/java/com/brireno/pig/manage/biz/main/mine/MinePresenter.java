package com.brireno.pig.manage.biz.main.mine;

import com.brireno.pig.manage.base.AppBasePresenter;

/**
 * MineFragment 接口的实现类
 */
public class MinePresenter extends AppBasePresenter<IMineView> implements IMinePresenter {

}
