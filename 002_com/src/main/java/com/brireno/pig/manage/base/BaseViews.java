/*
 * Gathers the small UI and storage helpers that the base activity and fragment use, each taking a
 * Context. They cover a short toast, one reusable loading ProgressDialog, an AlertDialog built
 * from an AlertMsg, and string reads and writes in the private "user" SharedPreferences file. The
 * methods share no state. The caller keeps the dialog that loading returns and passes it back on
 * the next call, so repeated calls reuse one dialog instead of stacking new ones.
 */
package com.brireno.pig.manage.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.brireno.pig.manage.R;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

/**
 * What the base activity and fragment show: toasts, the loading dialog, alerts, and the "user" preferences.
 */
final class BaseViews {

    static final String PREFERENCES = "user";

    private BaseViews() {
    }

    static void toast(Context context, String msg) {
        // A null context, or a null or empty message, is skipped without raising an error.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows or hides the loading dialog; returns the dialog to keep (null once hidden). */
    static ProgressDialog loading(Context context, ProgressDialog dialog, boolean show, String msg) {
        if (!show) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return null;
        }
        // A dialog is only built when none is passed in. It is made non-cancelable, so the back
        // key cannot dismiss it while work runs.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        dialog.setMessage(TextUtils.isEmpty(msg) ? context.getString(R.string.base_loading) : msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Missing ok or cancel labels fall back to the base_ok and base_cancel strings. Both buttons
     * are always added, each with the AlertMsg's own click listener.
     */
    static void alert(Context context, AlertMsg msg) {
        new AlertDialog.Builder(context)
                .setTitle(msg.getTitle())
                .setMessage(msg.getContent())
                .setPositiveButton(msg.getOk() == null ? context.getString(R.string.base_ok) : msg.getOk(), msg.getOnPositiveClick())
                .setNegativeButton(msg.getCancel() == null ? context.getString(R.string.base_cancel) : msg.getCancel(), msg.getOnNegativeClick())
                .show();
    }

    static void putPreference(Context context, String key, String value) {
        // apply() writes to disk asynchronously, but SharedPreferences updates its in-memory map
        // at once, so a getPreference right after sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static String getPreference(Context context, String key) {
        // Returns null when the key was never stored.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
    }
}
