package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.VersionData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface ISplashInteractor extends IInteractor {
    /**
     * 校验更新
     *
     * @param version
     * @return
     * @throws IOException
     * @throws BizException
     */
    VersionData CheckUpdate(String version) throws IOException, BizException;

    /**
     * 保存升级日志信息
     *
     * @param log
     * @return
     * @throws IOException
     * @throws BizException
     */
    String saveUpdateBUGInfo(String log) throws IOException, BizException;

    class Factory {
        public static ISplashInteractor build() {
            return new SplashInteractor();
        }
    }
}
