// Stand-in for RxDownload2 (zlc.season.rxdownload2): downloads a URL to a file over OkHttp, in-process.
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Unlike the library, every download here is a single plain GET with no resume: it writes the body
 * to a .part file and renames it when done. A shared counter, guarded by the instance lock, makes
 * extra downloads block in acquire until release frees a slot. The status events for each URL go
 * through a PublishSubject that is created on first use and never removed.
 */
public class RxDownload {
    private static final RxDownload INSTANCE = new RxDownload();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Subject<DownloadEvent>> events = new HashMap<>();
    private int maxDownloadNumber = 5;
    private int running;

    private RxDownload() {
    }

    public static RxDownload getInstance() {
        return INSTANCE;
    }

    /** Downloads run in this process, so no service needs the context. */
    public RxDownload context(Context context) {
        return this;
    }

    /** Each download uses one connection; the thread count is not split further. */
    public RxDownload maxThread(int maxThread) {
        return this;
    }

    /** How many downloads may run at once; the others wait. */
    public synchronized RxDownload maxDownloadNumber(int maxDownloadNumber) {
        this.maxDownloadNumber = Math.max(1, maxDownloadNumber);
        notifyAll();
        return this;
    }

    /** The STARTED, COMPLETED and FAILED events of downloads of url from now on. */
    public Observable<DownloadEvent> receiveDownloadStatus(String url) {
        return subject(url);
    }

    /**
     * Downloads url to path/name (through path/name.part, renamed when complete), emitting the
     * progress. Disposing stops the download and drops the partial file.
     */
    public Observable<DownloadStatus> download(final String url, final String name, final String path) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) {
                try {
                    acquire();
                } catch (InterruptedException e) {
                    emitter.tryOnError(e);
                    return;
                }
                try {
                    run(url, new File(path, name), emitter);
                } finally {
                    release();
                }
            }
        });
    }

    /** Starts the download in the background; emits the target path once it is queued. */
    public Observable<Object> serviceDownload(final String url, final String name, final String path) {
        return Observable.fromCallable(new java.util.concurrent.Callable<Object>() {
            @Override
            public Object call() {
                // The library hands this download to its Android download service, which is why it
                // needs the context. Here the download is only a subscription on the io scheduler
                // inside the calling process, and nothing keeps a handle that could stop it.
                download(url, name, path).subscribeOn(Schedulers.io()).subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus status) {
                        // progress is reported through receiveDownloadStatus
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // already reported as FAILED
                    }
                });
                return new File(path, name).getPath();
            }
        });
    }

    private void run(String url, File target, ObservableEmitter<DownloadStatus> emitter) {
        final Subject<DownloadEvent> subject = subject(url);
        subject.onNext(new DownloadEvent(DownloadFlag.STARTED));
        File part = new File(target.getPath() + ".part");
        try {
            final Call call = client.newCall(new Request.Builder().url(url).build());
            emitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() {
                    call.cancel();
                }
            });
            Response response = call.execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                InputStream in = body.byteStream();
                OutputStream out = new java.io.FileOutputStream(part);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent != lastPercent || total <= 0) {
                            lastPercent = percent;
                            emitter.onNext(new DownloadStatus(done, total));
                        }
                    }
                } finally {
                    out.close();
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot move " + part + " to " + target);
                }
            } finally {
                response.close();
            }
        } catch (IOException | RuntimeException e) {
            part.delete();
            if (!emitter.isDisposed()) {
                subject.onNext(new DownloadEvent(DownloadFlag.FAILED));
                emitter.tryOnError(e);
            }
            return;
        }
        subject.onNext(new DownloadEvent(DownloadFlag.COMPLETED));
        emitter.onComplete();
    }

    private synchronized Subject<DownloadEvent> subject(String url) {
        Subject<DownloadEvent> subject = events.get(url);
        if (subject == null) {
            subject = PublishSubject.<DownloadEvent>create().toSerialized();
            events.put(url, subject);
        }
        return subject;
    }

    private synchronized void acquire() throws InterruptedException {
        while (running >= maxDownloadNumber) {
            wait();
        }
        running++;
    }

    private synchronized void release() {
        running--;
        notifyAll();
    }
}
