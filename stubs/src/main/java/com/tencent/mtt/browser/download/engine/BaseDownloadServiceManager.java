// Stand-in for the browser host's download engine (com.tencent.mtt.browser.download.engine.BaseDownloadServiceManager):
// a plain downloader that fetches each task's URL into its file on a worker thread and tells the listeners.
package com.tencent.mtt.browser.download.engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BaseDownloadServiceManager {
    private static final DownloadService SERVICE = new DownloadService();

    private BaseDownloadServiceManager() {
    }

    public static DownloadService getDownloadService() {
        return SERVICE;
    }

    public static final class DownloadService {
        private final List<DownloadTaskListener> listeners = new CopyOnWriteArrayList<>();
        private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
        private final AtomicInteger ids = new AtomicInteger();
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void addDownloadTaskListener(DownloadTaskListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public DownloadTask getDownloadTaskByUrl(String url) {
            return url == null ? null : tasks.get(url);
        }

        public DownloadTask startDownloadTask(DownloadInfo info) {
            String name = info.fileName != null ? info.fileName : String.valueOf(info.url.hashCode());
            DownloadTask task = new DownloadTask(ids.incrementAndGet(), info.url, new File(info.fileFolderPath, name));
            tasks.put(info.url, task);
            for (DownloadTaskListener l : listeners) {
                l.onTaskCreated(task);
            }
            run(task);
            return task;
        }

        public void resumeDownloadTask(DownloadTask task) {
            if (task != null) {
                task.pauseReason = null;
                run(task);
            }
        }

        private void run(final DownloadTask task) {
            for (DownloadTaskListener l : listeners) {
                l.onTaskWaiting(task);
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    fetch(task);
                }
            });
        }

        private void fetch(DownloadTask task) {
            HttpURLConnection conn = null;
            try {
                for (DownloadTaskListener l : listeners) {
                    l.onTaskStarted(task);
                }
                conn = (HttpURLConnection) new URL(task.url).openConnection();
                task.totalSize = conn.getContentLengthLong();
                File parent = task.file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(task.file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    task.downloadedSize = 0;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        task.downloadedSize += n;
                        for (DownloadTaskListener l : listeners) {
                            l.onTaskProgress(task);
                        }
                    }
                }
                for (DownloadTaskListener l : listeners) {
                    l.onTaskCompleted(task);
                }
            } catch (Exception e) {
                DownloadErrorDetail detail = new DownloadErrorDetail(-1, String.valueOf(e.getMessage()));
                for (DownloadTaskListener l : listeners) {
                    l.onTaskFailed(task, detail);
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
