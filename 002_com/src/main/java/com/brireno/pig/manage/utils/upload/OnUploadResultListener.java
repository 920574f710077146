/*
 * An abstract listener with four empty hooks, so subclasses override only those they need.
 */
package com.brireno.pig.manage.utils.upload;

public abstract class OnUploadResultListener {

    public void onRun() {
    }

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onInterrupted() {
    }
}
