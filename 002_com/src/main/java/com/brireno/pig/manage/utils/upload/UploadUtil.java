package com.brireno.pig.manage.utils.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 文件上传队列：每次 addQueue 的一批文件各由一个 UploadFile 上传，
 * 单个文件的进度、完成、中断按调用方给的键回调，整批结束后回调全部成功或失败。回调都在主线程。
 */
public class UploadUtil {

    private static final int THREADS = 3;

    private final ExecutorService executor = newPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnUploadListener onUploadListener;

    private static ExecutorService newPool() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(THREADS, THREADS, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    /**
     * @param files 键 -> 本地文件路径；回调里用键指明是哪个文件
     */
    public void addQueue(Map<String, String> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        final CountDownLatch latch = new CountDownLatch(files.size());
        final AtomicInteger failed = new AtomicInteger();
        for (Map.Entry<String, String> entry : files.entrySet()) {
            final String key = entry.getKey();
            executor.execute(new UploadFile(latch, entry.getValue(), new OnThreadResultListener() {
                @Override
                public void onProgressChange(final int progress) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onUploadListener.onThreadProgressChange(key, progress);
                        }
                    });
                }

                @Override
                public void onFinish(final String url) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onUploadListener.onThreadFinish(key, url);
                        }
                    });
                }

                @Override
                public void uploadFail(Throwable e) {
                    // 随后的 onInterrupted 负责回调
                }

                @Override
                public void onInterrupted() {
                    failed.incrementAndGet();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onUploadListener.onThreadInterrupted(key);
                        }
                    });
                }

                @Override
                public void cancel(String filename) {
                    failed.incrementAndGet();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onUploadListener.onThreadCancel(key);
                        }
                    });
                }
            }));
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    failed.incrementAndGet();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (failed.get() == 0) {
                            onUploadListener.onAllSuccess();
                        } else {
                            onUploadListener.onAllFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * 删除上传前压缩图片的缓存目录（UploadFile 写在 外部缓存/compressImage/ 下）
     */
    public void cleanCacheDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            deleteAll(new File(cacheDir, "compressImage"));
        }
    }

    private void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private void post(Runnable runnable) {
        if (onUploadListener != null) {
            mainHandler.post(runnable);
        }
    }
}
