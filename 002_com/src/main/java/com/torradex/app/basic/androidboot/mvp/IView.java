/*
 * Callback surface through which a presenter reaches its screen: an Android Context, key-value
 * preference storage, and user feedback as alerts, error or plain messages and a loading
 * indicator.
 */
package com.torradex.app.basic.androidboot.mvp;

import android.content.Context;

import com.torradex.app.basic.androidboot.utils.AlertMsg;

public interface IView {
    Context getContext();

    void addPreferenceData(String key, String value);

    String getPreferenceString(String key);

    void showAlertMsg(AlertMsg msg);

    void showErrorMsg(String errMsg);

    void showErrorMsg(int statusCode, String errMsg);

    void showMsg(String msg);

    void showLoadingView(boolean show);

    void showLoadingView(boolean show, String msg);
}
