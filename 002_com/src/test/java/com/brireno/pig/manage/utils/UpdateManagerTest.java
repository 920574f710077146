/*
 * Drives the self-update from the splash screen. confirmUpdate grants the runtime permissions,
 * builds the splash screen, hands setData a VersionData with version 148 and the given address,
 * and confirms the dialog that follows. With an address, the package downloads from the test
 * server into the files directory under a progress dialog. The system page that allows installs
 * from this app then opens for a result, and once that page returns OK an install intent goes out
 * through the app's file provider. Without an address, a failure toast appears and no activity
 * starts.
 */
package com.brireno.pig.manage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.guide.SplashActivity;
import com.brireno.pig.manage.data.model.VersionData;
import com.brireno.pig.manage.service.BackgroundArea;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's self-update as the splash screen runs it once the version check answers a newer version: dialog,
 * download of the package from the version info's address, install. (The Settings screen hands on the same way;
 * it does not start under Robolectric: blankj utilcode needs androidx.lifecycle at run time.)
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /** The splash screen told of a newer version (as its presenter does); the user confirms the dialog. */
    private static SplashActivity confirmUpdate(String url) throws Exception {
        // The permissions are granted before the screen is built, so its setup runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        VersionData newer = new VersionData();
        // Version 148 is the value that makes the splash screen show the update dialog, as the
        // assertion on the showing dialog confirms.
        newer.setVersion(148);
        newer.setUrl(url);
        splash.setData(newer);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void splashDownloadsTheNewPackageAndInstallsIt() throws Exception {
        BackgroundArea.start(null);
        SplashActivity splash = confirmUpdate("http://download.app.example:80/apk/pigmanager.apk");
        ProgressDialog progress = TestServer.lastShown(ProgressDialog.class);
        assertEquals("正在下载", shadowOf(progress).getTitle().toString());
        ShadowActivity screen = shadowOf(splash);
        // Starting an activity for a result is the end of the download, so the test polls for it.
        TestServer.waitUntil("the download", 10_000, () -> screen.peekNextStartedActivityForResult() != null);

        assertFalse(progress.isShowing());
        assertEquals(100, progress.getProgress());
        File apk = new File(splash.getFilesDir(), "pigmanager.apk");
        // The whole served package, 19,000 bytes, must have been written to the files directory.
        assertEquals(19_000, apk.length());
        // The server records exactly one request for the package, under its file name.
        assertEquals(1, TestServer.server().calls("pigmanager.apk").size());
        // installing from this app is not allowed yet: the system page that allows it opens first
        ShadowActivity.IntentForResult allow = screen.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.intent.getAction());
        assertEquals(UpdateManager.INSTALL_PERMISS_CODE, allow.requestCode);

        // Allowing installs and then returning RESULT_OK lets the screen's result handler go on to
        // the install.
        shadowOf(splash.getPackageManager()).setCanRequestPackageInstalls(true);
        screen.receiveResult(allow.intent, Activity.RESULT_OK, null);
        Intent install = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.brireno.pig.manage.fileProvider", install.getData().getAuthority());
        // The package is handed over as a content URI of the app's file provider, with read
        // permission granted to the installer.
        assertTrue(install.getData().getPath().endsWith("/pigmanager.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void versionInfoWithoutAddressReportsTheFailedDownload() throws Exception {
        BackgroundArea.start(null);
        SplashActivity splash = confirmUpdate(null);
        // Any toast at all ends the wait, and its text is checked afterwards.
        TestServer.waitUntil("the failure", 10_000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
        // No dialog is left showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
