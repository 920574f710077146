/*
 * Runs three kinds of task objects: a pre-step on the calling thread, the work on an Rx io thread,
 * then the result or the error on the Android main thread. All three go through run(), which wraps
 * the result in a one-element array and unwraps wrapped errors, so callers see the original
 * throwable.
 */
package com.torradex.app.basic.androidboot.utils;

import com.torradex.app.basic.androidboot.task.BackgroundCallRunnable;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;
import com.torradex.app.basic.androidboot.task.TaskCallRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import rx.functions.Func1;

/**
 * Runs the task runnables: the pre-call on the calling thread, the work on an io thread, and the
 * result or error on the main thread.
 */
public class RxAsyncHelper implements IAsyncHelper {

    /** Work that may throw anything; its value travels in a one-slot array (Rx forbids nulls). */
    private interface Work {
        Object run() throws Throwable;
    }

    /**
     * Any ExecutionException with a cause is unwrapped before onError, including one thrown by the
     * work itself.
     */
    private static void run(final Work work, Consumer<Object> onResult, final Consumer<Throwable> onError) {
        Single.fromCallable(new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                try {
                    // The array lets a null result pass, since a Single cannot emit null.
                    return new Object[]{work.run()};
                } catch (Exception e) {
                    throw e;
                } catch (Throwable t) {
                    // call() may throw only Exceptions, so other throwables such as Errors travel
                    // inside an ExecutionException.
                    throw new ExecutionException(t);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onResult.accept(result[0]), error -> onError.accept(
                        error instanceof ExecutionException && error.getCause() != null ? error.getCause() : error));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> void executeTask(final NetworkCallRunnable<R> callRunnable) {
        // onPreCall runs at once on the caller's thread, before the work is scheduled.
        callRunnable.onPreCall();
        run(callRunnable::doBackgroundCall, result -> callRunnable.onSuccess((R) result), callRunnable::onError);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> void executeTask(final BackgroundCallRunnable<R> callRunnable) {
        callRunnable.preExecute();
        // An error in this kind of task is not passed to the runnable; it is rethrown inside a
        // RuntimeException on the main thread.
        run(callRunnable::doBackground, result -> callRunnable.postExecute((R) result), error -> {
            throw new RuntimeException(error);
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> void executeTask(final TaskCallRunnable<R> callRunnable, final Func1... func1s) {
        callRunnable.onPreCall();
        // The functions are chained: the first receives null and each next one receives the
        // previous output, so with no functions the result is null.
        run(() -> {
            Object value = null;
            for (Func1 func : func1s) {
                value = func.call(value);
            }
            return value;
        }, result -> callRunnable.onSuccess((R) result), callRunnable::onError);
    }
}
