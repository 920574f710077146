// Stand-in for the browser host's configuration fetch over WUP (com.tencent.tbs.common.baseinfo.TbsWupManager):
// the browser's servers are not reachable, so a request only counts itself.
package com.tencent.tbs.common.baseinfo;

import java.util.concurrent.atomic.AtomicInteger;

public final class TbsWupManager {
    private static final TbsWupManager INSTANCE = new TbsWupManager();
    private final AtomicInteger requests = new AtomicInteger();

    private TbsWupManager() {
    }

    public static TbsWupManager getInstance() {
        return INSTANCE;
    }

    public void doMultiWupRequest() {
        requests.incrementAndGet();
    }

    public void doMultiWupRequestForThirdParty(byte mainVersion) {
        requests.incrementAndGet();
    }

    public int getRequestCount() {
        return requests.get();
    }
}
