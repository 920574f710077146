// Stand-in for the browser host's WUP sender (com.tencent.common.wup.WUPTaskProxy): the browser's RPC servers
// are not reachable from here, so every request fails and its callback is told so.
package com.tencent.common.wup;

public final class WUPTaskProxy {
    private WUPTaskProxy() {
    }

    public static boolean send(WUPRequestBase request) {
        if (request != null && request.getRequestCallBack() != null) {
            request.getRequestCallBack().onWUPTaskFail(request);
        }
        return false;
    }
}
