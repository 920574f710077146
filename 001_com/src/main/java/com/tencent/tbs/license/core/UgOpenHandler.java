package com.tencent.tbs.license.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Starts the activity an intent names and tells the listener when it starts and when it opened.
 */
public class UgOpenHandler {
    private static final String TAG = "UgOpenHandler";

    public void startOpen(Context context, Intent intent, UgOpenListener listener, Bundle bundle) {
        listener.onOpenStart();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            listener.onOpenSuccess();
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "nothing opens " + intent, e);
        }
    }
}
