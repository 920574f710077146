/*
 * Per-file callbacks that UploadFile drives with progress, the returned URL, failure and
 * interruption.
 */
package com.brireno.pig.manage.utils.upload;

public interface OnThreadResultListener {

    void onProgressChange(int progress);

    void onFinish(String url);

    void uploadFail(Throwable e);

    void onInterrupted();

    void cancel(String filename);
}
