/*
 * Adapts an RxJava observer to upload callbacks. A value from onNext becomes onUpLoadSuccess, an
 * error becomes onUpLoadFail, and completion is ignored. Byte counts from the request body become
 * a percent progress.
 */
package com.brireno.pig.manage.utils.upload;

import io.reactivex.observers.DefaultObserver;

public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    public abstract void onProgress(int progress);

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    @Override
    public void onComplete() {

    }

    public void onProgressChange(long bytesWritten, long contentLength) {
        // The multiply is done in long before the cast, so large files don't overflow int; for
        // example, 512 of 2048 bytes gives 25.
        int progress = (int) (bytesWritten * 100 / contentLength);
        onProgress(progress);
    }
}
