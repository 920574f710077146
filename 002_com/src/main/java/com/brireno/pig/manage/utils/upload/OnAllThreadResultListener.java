/*
 * A two-callback interface for an overall success or failure outcome, with no arguments.
 */
package com.brireno.pig.manage.utils.upload;

public interface OnAllThreadResultListener {

    void onSuccess();

    void onFailed();
}
