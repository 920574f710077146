// Stand-in for the browser host's download request (com.tencent.mtt.browser.download.engine.DownloadInfo).
package com.tencent.mtt.browser.download.engine;

public class DownloadInfo {
    public String url;
    public String fileName;
    public String fileFolderPath;
    public int flag;
}
