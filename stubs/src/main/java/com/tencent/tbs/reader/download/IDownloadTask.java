// Stand-in for the reader host SDK's download task type passed to listeners (com.tencent.tbs.reader.download.IDownloadTask).
package com.tencent.tbs.reader.download;

public interface IDownloadTask {
}
