// Stand-in for the browser host's UG service proxy (com.tencent.tbs.ug.core.TbsServiceProxy).
package com.tencent.tbs.ug.core;

import com.tencent.tbs.reader.service.ITbsUg;

public final class TbsServiceProxy {
    private static final TbsServiceProxy INSTANCE = new TbsServiceProxy();
    private volatile ITbsUg realTbsService;

    private TbsServiceProxy() {
    }

    public static TbsServiceProxy getInstance() {
        return INSTANCE;
    }

    public void setRealTbsService(ITbsUg service) {
        realTbsService = service;
    }

    public ITbsUg getRealTbsService() {
        return realTbsService;
    }
}
