/*
 * Presenters extend this to run API work through Helpers.asyncHelper. Each loadData form wraps the
 * caller's runnable, passes the start and background steps straight through, and gates the result
 * callbacks on the detached flag. attachView clears that flag and detachView sets it, so a
 * presenter reattached after a detach delivers results again.
 */
package com.brireno.pig.manage.base;

import com.brireno.pig.manage.api.ApiService;
import com.torradex.app.basic.androidboot.mvp.IPresenter;
import com.torradex.app.basic.androidboot.mvp.IView;
import com.torradex.app.basic.androidboot.task.BackgroundCallRunnable;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;
import com.torradex.app.basic.androidboot.utils.IJsonHelper;

/**
 * Base presenter: holds its view, the API service and the JSON helper, and runs the data runnables.
 * Once its view is detached, results that arrive later are dropped.
 */
public class AppBasePresenter<V extends IView> implements IPresenter<V> {

    protected ApiService apiService = ApiService.Factory.build();
    protected IJsonHelper helper = Helpers.jsonHelper();

    private V view;
    /**
     * volatile so that a detach made on one thread is seen by whichever thread delivers the
     * results.
     */
    private volatile boolean detached;

    @Override
    public void attachView(V view) {
        this.view = view;
        this.detached = false;
    }

    public V getView() {
        return view;
    }

    @Override
    public void suspend() {
    }

    @Override
    public void detachView(boolean mayBeInstanceRecreated) {
        detached = true;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadCacheData(Integer dataPageno, String params) {
    }

    public <R> void loadData(final NetworkCallRunnable<R> runnable) {
        // Only onSuccess and onError are gated; onPreCall and the background call still run after
        // a detach.
        Helpers.asyncHelper().executeTask(new NetworkCallRunnable<R>() {
            @Override
            public void onPreCall() {
                runnable.onPreCall();
            }

            @Override
            public R doBackgroundCall() throws Throwable {
                return runnable.doBackgroundCall();
            }

            @Override
            public void onSuccess(R result) {
                if (!detached) {
                    runnable.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (!detached) {
                    runnable.onError(t);
                }
            }
        });
    }

    public <R> void loadData(final BackgroundCallRunnable<R> runnable) {
        // Background tasks are gated the same way: preExecute and doBackground always run, and
        // postExecute runs only while attached.
        Helpers.asyncHelper().executeTask(new BackgroundCallRunnable<R>() {
            @Override
            public void preExecute() {
                runnable.preExecute();
            }

            @Override
            public R doBackground() {
                return runnable.doBackground();
            }

            @Override
            public void postExecute(R result) {
                if (!detached) {
                    runnable.postExecute(result);
                }
            }
        });
    }

    public <R> void saveData(NetworkCallRunnable<R> runnable) {
        // Saves go through the same path, so they are gated the same way.
        loadData(runnable);
    }

    /** Shows a failure on the view; code is the loader's class hash code, or an error code. */
    public void handException(int code, Throwable e) {
        // Messages are shown only while attached. A throwable with no message falls back to its
        // toString, which is then the class name.
        if (view != null && !detached) {
            view.showErrorMsg(code, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    protected String object2PostJson(Object object) {
        return helper.toJson(object);
    }
}
