// Stand-in for the browser host's WUP proxy registry (com.tencent.common.wup.WUPProxyHolder).
package com.tencent.common.wup;

public final class WUPProxyHolder {
    private static volatile Object publicWUPProxy;

    private WUPProxyHolder() {
    }

    public static void setPublicWUPProxy(Object proxy) {
        publicWUPProxy = proxy;
    }
}
