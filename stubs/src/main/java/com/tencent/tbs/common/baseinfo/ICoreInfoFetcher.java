// Stand-in for the browser host's core-info callback (com.tencent.tbs.common.baseinfo.ICoreInfoFetcher).
package com.tencent.tbs.common.baseinfo;

public interface ICoreInfoFetcher {
    String getCoreVersion();
}
