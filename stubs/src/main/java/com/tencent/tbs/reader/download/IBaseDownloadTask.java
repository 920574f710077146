// Stand-in for the reader host SDK's download task interface (com.tencent.tbs.reader.download.IBaseDownloadTask).
package com.tencent.tbs.reader.download;

public interface IBaseDownloadTask extends IDownloadTask {
    long getDownloadedSize();

    String getFullFilePath();

    a getPauseReason();

    int getTaskId();

    String getTaskUrl();

    long getTotalSize();

    void setCreateTime(long createTime);
}
