/*
 * Callback-only variant: success and error handlers are required, with no work method.
 */
package com.torradex.app.basic.androidboot.task;

public abstract class TaskCallRunnable<R> {
    public void onPreCall(){

    }

    public abstract void onSuccess(R result);

    public abstract void onError(Throwable t);
}
