// Stand-in for the reader host SDK's download service interface (com.tencent.tbs.reader.service.ITbsDownloader).
package com.tencent.tbs.reader.service;

import com.tencent.tbs.reader.download.BaseDownloadTaskListener;
import com.tencent.tbs.reader.download.IBaseDownloadTask;
import com.tencent.tbs.reader.download.PauseCallback;

public interface ITbsDownloader {
    void addDownloadTaskListener(BaseDownloadTaskListener listener);

    IBaseDownloadTask getDownloadTaskByUrl(String url);

    boolean isNewDownloadEngine();

    void pauseDownloadTask(String url, PauseCallback callback);

    void resumeDownloadTask(IBaseDownloadTask task);

    IBaseDownloadTask startDownloadTask(String url, String fileName, String filePath, boolean hidden);
}
