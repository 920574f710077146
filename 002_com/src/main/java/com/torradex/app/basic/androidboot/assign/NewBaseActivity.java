/*
 * Runs a callback once the given runtime permissions are held, asking the user only for those not
 * yet granted. A call keeps its callback in a field and issues one system request. The result
 * handler clears that field and reports either success or the list of denied permissions. Only one
 * pending callback is kept, so a second call before the answer arrives replaces the first.
 */
package com.torradex.app.basic.androidboot.assign;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that runs a job once the runtime permissions it needs are granted.
 * It is an RxAppCompatActivity so Rx requests can be bound to its lifecycle.
 */
public class NewBaseActivity extends RxAppCompatActivity {

    /**
     * Request code that tells this class's permission results apart from other requests.
     */
    private static final int REQUEST_PERMISSIONS = 101;

    private OnPermissionCheckCallback permissionCallback;

    public void doRunAfterCheckPermission(String[] permissions, OnPermissionCheckCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already held, the callback runs at once and no request is made.
        if (missing.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        // The callback is kept only while a request is pending and is cleared when its result
        // arrives.
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OnPermissionCheckCallback callback = permissionCallback;
        if (requestCode != REQUEST_PERMISSIONS || callback == null) {
            return;
        }
        permissionCallback = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied, as when an interrupted request returns empty
            // arrays. Asking for the camera and location, with only the camera granted, passes a
            // list holding just the location permission.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied(denied);
        }
    }

    public interface OnPermissionCheckCallback {
        void onPermissionGranted();

        void onPermissionDenied(List<String> permissions);
    }
}
