/*
 * Network-call template: subclasses supply the call and both success and error handlers, while the
 * pre-call hook and prompt default to nothing.
 */
package com.torradex.app.basic.androidboot.task;

public abstract class NetworkCallRunnable<R> {
    public void onPreCall(){

    }

    public abstract void onSuccess(R result);

    public abstract void onError(Throwable t);

    /**
     * Declared to throw Throwable, so any failure may propagate.
     */
    public abstract R doBackgroundCall() throws Throwable;

    public String getPromptMsg(){
        return null;
    }
}
