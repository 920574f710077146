// Stand-in for the reader host SDK's download error detail (com.tencent.tbs.reader.download.IDownloadErrorDetail).
package com.tencent.tbs.reader.download;

public interface IDownloadErrorDetail {
    int getErrCode();

    String getErrMsg();
}
