// Stand-in for the browser host's download task (com.tencent.mtt.browser.download.engine.DownloadTask): one URL
// fetched into one file by BaseDownloadServiceManager's plain downloader.
package com.tencent.mtt.browser.download.engine;

import java.io.File;

public class DownloadTask {
    final int taskId;
    final String url;
    final File file;
    volatile long downloadedSize;
    volatile long totalSize = -1;
    volatile long createTime;
    volatile PauseReason pauseReason;

    DownloadTask(int taskId, String url, File file) {
        this.taskId = taskId;
        this.url = url;
        this.file = file;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public String getFullFilePath() {
        return file.getAbsolutePath();
    }

    public PauseReason getPauseReason() {
        return pauseReason;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskUrl() {
        return url;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
