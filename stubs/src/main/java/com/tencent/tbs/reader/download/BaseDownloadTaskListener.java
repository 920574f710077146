// Stand-in for the reader host SDK's download listener (com.tencent.tbs.reader.download.BaseDownloadTaskListener).
package com.tencent.tbs.reader.download;

public interface BaseDownloadTaskListener {
    void onTaskCompleted(IDownloadTask task);

    void onTaskCreated(IDownloadTask task);

    void onTaskFailed(IDownloadTask task, IDownloadErrorDetail detail);

    void onTaskPaused(IDownloadTask task, DownloadPauseReason reason);

    void onTaskProgress(IDownloadTask task);

    void onTaskRemoved(IDownloadTask task);

    void onTaskStarted(IDownloadTask task);

    void onTaskWaiting(IDownloadTask task);
}
