/*
 * Runs UploadUtil against the test server under Robolectric, queuing two temporary files together:
 * a small PNG and a 64 KB file of zero bytes. A listener records each callback as a text event or
 * as a progress value per queue key. Each test starts BackgroundArea in a mode (null or
 * "refused"), waits for the queue's final event, then checks the events, the progress steps and
 * the calls the server received.
 */
package com.brireno.pig.manage.utils.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.service.BackgroundArea;
import com.brireno.stub.server.ServerCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A photo and a document uploaded together, as the meeting and listing screens queue them. */
@RunWith(RobolectricTestRunner.class)
public class UploadUtilTest {
    /**
     * Fresh files for each test, removed afterwards, so the names pen.png and minutes.txt can be
     * reused.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** What the screen's listener is told, in order. */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Progress values per queue key, in the order they were reported.
     */
    private final Map<String, List<Integer>> progress = new HashMap<>();

    private OnUploadListener listener() {
        return new OnUploadListener() {
            @Override
            public void onAllSuccess() {
                events.add("all ok");
            }

            @Override
            public void onAllFailed() {
                events.add("all failed");
            }

            @Override
            public void onThreadProgressChange(String local, int progressNow) {
                // Keyed by the local name passed back, which the assertions show is the map key
                // given to addQueue ("photo", "document"), not the path.
                progress.computeIfAbsent(local, k -> new ArrayList<>()).add(progressNow);
            }

            @Override
            public void onThreadFinish(String local, String url) {
                events.add(local + " -> " + url);
            }

            @Override
            public void onThreadCancel(String local) {
                events.add(local + " cancelled");
            }

            @Override
            public void onThreadInterrupted(String local) {
                events.add(local + " interrupted");
            }
        };
    }

    private Map<String, String> photoAndDocument() throws IOException {
        File photo = folder.newFile("pen.png");
        // A 40x30 solid green bitmap saved as PNG gives a real image for the photo entry.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File document = folder.newFile("minutes.txt");
        try (OutputStream out = new FileOutputStream(document)) {
            // 64 KB of zeros, large enough for the upload to report more than three progress
            // steps, as the first test expects.
            out.write(new byte[64 * 1024]);
        }
        // LinkedHashMap keeps photo ahead of document in the queue.
        Map<String, String> files = new LinkedHashMap<>();
        files.put("photo", photo.getPath());
        files.put("document", document.getPath());
        return files;
    }

    private void upload(Map<String, String> files) throws Exception {
        UploadUtil uploadUtil = new UploadUtil();
        uploadUtil.setOnUploadListener(listener());
        uploadUtil.addQueue(files);
        // Blocks until the queue reports either all ok or all failed, with a 20-second limit, so
        // the assertions run only after the whole queue is done.
        TestServer.waitUntil("the whole queue", 20_000, () -> events.contains("all ok") || events.contains("all failed"));
    }

    @Test
    public void eachFileIsUploadedWithProgressThenTheQueueSucceeds() throws Exception {
        // null selects the server's normal answers; the refusal test passes "refused" instead.
        BackgroundArea.start(null);
        upload(photoAndDocument());

        // The test server gives both files the same URL, so the events are told apart only by
        // their keys.
        assertTrue(events.contains("photo -> upload/2026/12/file.dat"));
        assertTrue(events.contains("document -> upload/2026/12/file.dat"));
        assertEquals("all ok", events.get(events.size() - 1));
        for (String key : new String[]{"photo", "document"}) {
            List<Integer> steps = progress.get(key);
            // Each file's progress starts at 0 and ends at 100.
            assertEquals(0, (int) steps.get(0));
            assertEquals(100, (int) steps.get(steps.size() - 1));
        }
        assertTrue(progress.get("document").size() > 3);

        List<String> sent = new ArrayList<>();
        // Each upload is one call to sys.SystemFunServiceImpl with funcKind "9", and the call's
        // files hold the names that were sent.
        for (ServerCall call : BackgroundArea.calls("sys.SystemFunServiceImpl")) {
            assertEquals("9", call.json().get("funcKind").getAsString());
            sent.addAll(call.files);
        }
        // Sorted because the two uploads can finish in either order. The document keeps its name,
        // but the photo is only required to end in .png, so its name may change on the way.
        Collections.sort(sent);
        assertEquals(2, sent.size());
        assertEquals("minutes.txt", sent.get(0));
        assertTrue(sent.get(1).endsWith(".png"));
    }

    @Test
    public void refusedUploadsInterruptEachFileAndFailTheQueue() throws Exception {
        BackgroundArea.start("refused");
        upload(photoAndDocument());

        // A refused upload gives each file an interrupted event rather than a finish, and the
        // queue ends with all failed after the server has seen both calls.
        assertTrue(events.contains("photo interrupted"));
        assertTrue(events.contains("document interrupted"));
        assertEquals("all failed", events.get(events.size() - 1));
        assertEquals(2, BackgroundArea.calls("sys.SystemFunServiceImpl").size());
    }
}
