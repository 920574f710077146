/*
 * Each test takes one service interface from ServiceRegistry and exercises it against a
 * Robolectric activity. The @Before step opens and closes an empty CSV through
 * TbsFileInterfaceImpl so the registrations are in place; they stay after closeFileReader, which
 * the tests rely on. The download test runs its own JDK HttpServer on a free local port.
 */
package com.tencent.tbs.ug.component.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.brireno.pig.manage.TestServer;
import com.sun.net.httpserver.HttpServer;
import com.tencent.tbs.reader.ServiceRegistry;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;
import com.tencent.tbs.reader.download.IBaseDownloadTask;
import com.tencent.tbs.reader.service.ITbsBasicInfo;
import com.tencent.tbs.reader.service.ITbsDownloader;
import com.tencent.tbs.reader.service.ITbsUg;
import com.tencent.tbs.reader.service.ITbsWUP;
import com.tencent.tbs.reader.ug.IUgOpenCallback;
import com.tencent.tbs.reader.wup.IWUPReq;
import com.tencent.tbs.reader.wup.IWUPReqCallBack;
import com.tencent.tbs.reader.wup.IWUPResp;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The services the component registers answer the host (basic info, WUP, download, opener). */
@RunWith(RobolectricTestRunner.class)
public class ComponentServicesTest {
    /**
     * Serves the tests as context, as cache directory and as the starter of intents.
     */
    private Activity activity;

    /** The host starts the component (which registers its services) when it opens a file. */
    @Before
    public void startComponent() throws Exception {
        activity = Robolectric.setupActivity(Activity.class);
        File file = new File(activity.getCacheDir(), "a.csv");
        // An empty file is enough, since only its path and extension go into the bundle.
        file.createNewFile();
        Bundle params = new Bundle();
        params.putString("filePath", file.getPath());
        params.putString("fileExt", "csv");
        FrameLayout root = new FrameLayout(activity);
        // The callback ignores its events and root is a detached layout; if the open does not
        // return OPENED, no test runs.
        assertEquals(TbsFileInterfaceImpl.OPENED,
                TbsFileInterfaceImpl.getInstance().openFileReader(activity, params, (a, b, c) -> { }, root));
        TbsFileInterfaceImpl.getInstance().closeFileReader();
    }

    @Test
    public void basicInfo() {
        ITbsBasicInfo info = ServiceRegistry.getService(ITbsBasicInfo.class);
        // Both QUA2 getters must return the same string.
        assertEquals(info.getQUA2_V3(), info.getQUA2());
        // isHttpsUrl accepts an https URL and isHttpUrl rejects an ftp one.
        assertTrue(info.isHttpsUrl("https://example.org/a.xlsx"));
        assertFalse(info.isHttpUrl("ftp://example.org/a.xlsx"));
        assertNotNull(info.getTbsFolderDir(activity));
    }

    @Test
    public void wupRequestReportsItsFailureToTheCaller() {
        final List<String> failed = new ArrayList<>();
        ITbsWUP wup = ServiceRegistry.getService(ITbsWUP.class);
        // The callback records the function name of each failed request and ignores success.
        IWUPReq request = wup.newWUPRequest("reader", "getConfig", new IWUPReqCallBack() {
            @Override
            public void onWUPTaskFail(IWUPReq r) {
                failed.add(r.getFuncName());
            }

            @Override
            public void onWUPTaskSuccess(IWUPReq r, IWUPResp resp) {
            }
        });
        // Sending returns false, and the failure callback has already run by the time the next
        // line reads the list.
        assertFalse(wup.sendWUPTask(request));
        assertEquals("[getConfig]", failed.toString());
    }

    @Test
    public void downloadTaskFetchesTheFile() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/book.csv", exchange -> {
            // The body is 8 bytes, the size the wait and the asserts below check.
            byte[] body = "a,b\n1,2\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/book.csv";
            ITbsDownloader downloader = ServiceRegistry.getService(ITbsDownloader.class);
            // Saves into the activity's cache directory under the name book.csv.
            IBaseDownloadTask task = downloader.startDownloadTask(url, "book.csv", activity.getCacheDir().getPath(), false);
            // Polls for up to 5 seconds until all 8 bytes are counted.
            TestServer.waitUntil("the download", 5_000, () -> task.getDownloadedSize() == 8);
            // The task can be looked up again by its URL.
            assertEquals(url, downloader.getDownloadTaskByUrl(url).getTaskUrl());
            assertEquals(new File(activity.getCacheDir(), "book.csv").getPath(), task.getFullFilePath());
            assertEquals(8, task.getTotalSize());
        } finally {
            // Stops at once, even when an assert has failed.
            server.stop(0);
        }
    }

    @Test
    public void openerStartsTheIntent() {
        final List<String> events = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        ServiceRegistry.getService(ITbsUg.class).getOpener().startOpen(activity, intent, new IUgOpenCallback() {
            @Override
            public void onOpenStart() {
                events.add("start");
            }

            @Override
            public void onOpenSuccess() {
                events.add("success");
            }
        }, null);
        // Both callbacks arrive in order, start then success, before startOpen returns.
        assertEquals("[start, success]", events.toString());
        // The shadow records the started intent, so its action can be checked without a real
        // launch.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
