// Stand-in for the browser host's download listener (com.tencent.mtt.browser.download.engine.DownloadTaskListener).
package com.tencent.mtt.browser.download.engine;

public interface DownloadTaskListener {
    void onTaskCompleted(DownloadTask task);

    void onTaskCreated(DownloadTask task);

    void onTaskFailed(DownloadTask task, DownloadErrorDetail detail);

    void onTaskPaused(DownloadTask task, PauseReason reason);

    void onTaskProgress(DownloadTask task);

    void onTaskRemoved(DownloadTask task);

    void onTaskStarted(DownloadTask task);

    void onTaskWaiting(DownloadTask task);
}
