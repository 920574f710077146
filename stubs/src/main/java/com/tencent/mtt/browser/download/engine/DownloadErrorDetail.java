// Stand-in for the browser host's download error detail (com.tencent.mtt.browser.download.engine.DownloadErrorDetail).
package com.tencent.mtt.browser.download.engine;

public class DownloadErrorDetail {
    public int errCode;
    public String errMsg;

    public DownloadErrorDetail(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
