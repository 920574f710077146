/*
 * Drives PdfLocalTbsViewerActivity under Robolectric the way the app does, and reads the outcome
 * from the ComponentReader warning log, the registered reader services and the activity's views.
 * open() puts an already-downloaded file in place and launches the viewer; licenceFailure() finds
 * the licence warning the tests poll for. The license_key setting lives on a singleton and
 * tbs.license.url is a system property, so clearSettings resets both after each test.
 */
package com.tencent.tbs.ug.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.parter.data.materielRequest.PdfLocalTbsViewerActivity;
import com.brireno.pig.manage.utils.Constants;
import com.tencent.tbs.license.manager.AbstractOnlineManager;
import com.tencent.tbs.license.server.LicenseServerStandIn;
import com.tencent.tbs.reader.ServiceRegistry;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.tencent.tbs.reader.service.ITbsBasicInfo;
import com.tencent.tbs.reader.service.ITbsDownloader;
import com.tencent.tbs.reader.service.ITbsUg;
import com.tencent.tbs.reader.service.ITbsWUP;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app opens a local document through the host stand-in into TbsReaderEntry; the licence
 * check decides, and without a licence the reader stays closed.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFromAppTest {

    @After
    public void clearSettings() {
        // An empty license_key puts the shared TbsFileInterfaceImpl instance back in the no-key
        // state; otherwise a key set by one test would carry into the next.
        TbsFileInterfaceImpl.getInstance().initSettings(Collections.<String, Object>singletonMap("license_key", ""));
        // Drops the server URL set by theLicenceServerRefusesAKey, so later tests do not keep a
        // URL for a server that has already been closed.
        System.clearProperty("tbs.license.url");
    }

    /** Starts the viewer as its caller builds the intent, for a contract file already downloaded. */
    private PdfLocalTbsViewerActivity open() throws Exception {
        // The name is 合同- plus the URL's file name (book.xlsx below), the same form the second
        // test sees for a download, so the viewer finds the file already present.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "download/pdf");
        dir.mkdirs();
        // createNewFile returns false when an earlier test left the file behind, so an existing
        // file is accepted too.
        assertTrue(new File(dir, "合同-book.xlsx").createNewFile() || new File(dir, "合同-book.xlsx").exists());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfLocalTbsViewerActivity.class);
        intent.putExtra("filename", "采购合同");
        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN, true);
        intent.putExtra(Constants.INTENT_EXTRA_STRING, "http://127.0.0.1/files/book.xlsx");
        // setup() drives the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(PdfLocalTbsViewerActivity.class, intent).setup().get();
    }

    /**
     * Returns the first WARN on the ComponentReader tag whose message starts with "licence check
     * failed", or null while none has been logged; tests poll it because the answer arrives off
     * the test thread.
     */
    private static String licenceFailure() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ComponentReader")) {
            if (item.type == Log.WARN && item.msg.startsWith("licence check failed")) {
                return item.msg;
            }
        }
        return null;
    }

    @Test
    public void openingADocumentRunsTheLicenceCheckFirst() throws Exception {
        PdfLocalTbsViewerActivity activity = open();
        TestServer.waitUntil("the licence answer", 5_000, () -> licenceFailure() != null);

        // With an empty key, the failure message carries code 102 and names the missing key.
        assertEquals("licence check failed: 102 license key not set", licenceFailure());
        // Opening also installs the online licence manager and registers the four reader services.
        assertTrue(TbsReaderEntry.getLcManager() instanceof AbstractOnlineManager);
        assertNotNull(ServiceRegistry.getService(ITbsBasicInfo.class));
        assertNotNull(ServiceRegistry.getService(ITbsDownloader.class));
        assertNotNull(ServiceRegistry.getService(ITbsWUP.class));
        assertNotNull(ServiceRegistry.getService(ITbsUg.class));
        assertEquals("采购合同", ((TextView) activity.findViewById(R.id.tv_left_title)).getText().toString());
        // The container gets no reader view while the licence is refused.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_container)).getChildCount());
    }

    /** A contract URL with a query: saved under its file name, and the wait dialog closes when the download ends. */
    @Test
    public void aDownloadedContractClosesTheWaitDialog() throws Exception {
        TestServer.start("feeding");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfLocalTbsViewerActivity.class);
        // The query must not end up in the saved name: esign/E1.pdf?token=t1 is stored as
        // 合同-E1.pdf.
        intent.putExtra(Constants.INTENT_EXTRA_STRING, TestServer.server().url() + "esign/E1.pdf?token=t1");
        PdfLocalTbsViewerActivity activity = Robolectric.buildActivity(PdfLocalTbsViewerActivity.class, intent).setup().get();
        File saved = new File(activity.getExternalCacheDir(), "download/pdf/合同-E1.pdf");
        // Polls for up to 10 seconds until the saved file has content.
        TestServer.waitUntil("the download", 10_000, () -> saved.length() > 0);
        // The latest dialog, the wait dialog, is no longer showing once the download has ended.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theLicenceServerRefusesAKey() throws Exception {
        // try-with-resources closes the licence server when the test ends, whether it passes or
        // fails.
        try (LicenseServerStandIn server = new LicenseServerStandIn()) {
            System.setProperty("tbs.license.url", server.getUrl());
            // A non-empty key makes the check go to the server whose URL was set just above.
            TbsFileInterfaceImpl.getInstance().initSettings(Collections.<String, Object>singletonMap("license_key", "K-1"));
            PdfLocalTbsViewerActivity activity = open();
            TestServer.waitUntil("the licence answer", 10_000, () -> licenceFailure() != null);

            // One opening sends exactly one request.
            assertEquals(1, server.getRequestCount());
            // The server's REFUSED code must follow the prefix directly; the message itself
            // doubles as the assert's failure text.
            assertTrue(licenceFailure(), licenceFailure().startsWith("licence check failed: " + LicenseServerStandIn.REFUSED + " "));
            assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_container)).getChildCount());
        }
    }
}
