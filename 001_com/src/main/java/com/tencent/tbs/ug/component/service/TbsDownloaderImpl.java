/*
 * Adapts the reader's download interface to the browser download engine, translating reader-side
 * listeners and tasks to and from engine ones. ObjectCache.getOrCreate turns an engine-side or
 * listener object into its wrapped form using the supplied factory. ObjectCache.getKey maps a
 * wrapper back, as resumeDownloadTask does before handing the engine task to the service.
 */
package com.tencent.tbs.ug.component.service;

import com.tencent.mtt.browser.download.engine.BaseDownloadServiceManager;
import com.tencent.mtt.browser.download.engine.DownloadInfo;
import com.tencent.mtt.browser.download.engine.DownloadTask;
import com.tencent.mtt.browser.download.engine.DownloadTaskListener;
import com.tencent.tbs.license.core.DownloadTaskAdapter;
import com.tencent.tbs.license.core.TaskListenerWrapper;
import com.tencent.tbs.license.core.ObjectCache;
import com.tencent.tbs.reader.download.BaseDownloadTaskListener;
import com.tencent.tbs.reader.download.IBaseDownloadTask;
import com.tencent.tbs.reader.service.ITbsDownloader;

final class TbsDownloaderImpl implements ITbsDownloader
{
    @Override
    public void addDownloadTaskListener(BaseDownloadTaskListener listener) {
        // A new TaskListenerWrapper is built on each call and passed to getOrCreate as the factory
        // for this listener.
        DownloadTaskListener wrapper = ObjectCache.getOrCreate(listener,
                new TaskListenerWrapper());
        BaseDownloadServiceManager.getDownloadService().addDownloadTaskListener(wrapper);
    }

    @Override
    public IBaseDownloadTask getDownloadTaskByUrl(String url) {
        // The engine task found for the URL is wrapped with a DownloadTaskAdapter, so the reader
        // never sees the engine type.
        return ObjectCache.getOrCreate(
                BaseDownloadServiceManager.getDownloadService().getDownloadTaskByUrl(url),
                new DownloadTaskAdapter());
    }

    @Override
    public boolean isNewDownloadEngine() {
        Class<?> engineClass = null;
        try {
            // Resolving the class fails when the new download engine is absent
            engineClass = BaseDownloadServiceManager.class;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return engineClass != null;
    }

    @Override
    public void pauseDownloadTask(String url, final com.tencent.tbs.reader.download.PauseCallback callback) {
    }

    @Override
    public void resumeDownloadTask(IBaseDownloadTask task) {
        // Reverses the wrapping done by getOrCreate. The cast assumes the reader-side task came
        // from this class.
        DownloadTask task2 = (DownloadTask) ObjectCache.getKey(task);
        BaseDownloadServiceManager.getDownloadService().resumeDownloadTask(task2);
    }

    @Override
    public IBaseDownloadTask startDownloadTask(String url, String fileName, String filePath, boolean hidden) {
        DownloadInfo info = new DownloadInfo();
        info.url = url;
        info.fileName = fileName;
        info.fileFolderPath = filePath;
        info.flag |= 0;
        // Value 4 is ORed into the flags only when the download is not hidden.
        if (!hidden) {
            info.flag |= 4;
        }
        DownloadTask task = BaseDownloadServiceManager.getDownloadService().startDownloadTask(info);
        // Wrapped the same way as in getDownloadTaskByUrl, so resumeDownloadTask can map the
        // result back.
        return ObjectCache.getOrCreate(task, new DownloadTaskAdapter());
    }
}
