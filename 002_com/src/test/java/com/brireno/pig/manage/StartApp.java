package com.brireno.pig.manage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brireno.pig.manage.biz.guide.StartActivity;
import com.brireno.stub.server.ServerCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the program: the server stand-in with seeds/start/, then the launcher activity, and the start chain as a
 * user goes through it (start animation, splash countdown, guide on the first run, login with a seeded user).
 * Prints each screen's visible views and saves a screenshot of it under target/screenshots/.
 * Run alone with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** A user of seeds/start/users.json, and the password whose MD5 is stored there. */
    private static final String ACCOUNT = "13800000001";
    private static final String PASSWORD = "123456";

    private ShadowApplication shadowApp;
    private ActivityController<? extends Activity> current;
    private int step;

    @BeforeClass
    public static void startServer() throws IOException {
        TestServer.start("start");
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName() + ", api.url " + System.getProperty("api.url"));
        shadowApp = shadowOf(app);
        // the user grants what SplashActivity asks for
        shadowApp.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);

        current = Robolectric.buildActivity(StartActivity.class).setup();
        show(current.get());
        // StartActivity: a one-second animation, then SplashActivity; SplashActivity: a five-second countdown,
        // then GuideActivity on the first run
        followNext();
        followNext();
        // GuideActivity: the user taps the start button
        current.get().findViewById(R.id.btn_start).performClick();
        followNext();
        // LoginActivity: the user types a seeded account and its password and taps login
        Activity login = current.get();
        ((EditText) login.findViewById(R.id.login_number)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        followNext();
        // MainActivity: the login tip and the alert count arrive, then the user opens each tab shown for the role
        Activity main = current.get();
        TestServer.waitUntil("the main screen's alert count", 10_000,
                () -> !TestServer.server().calls("com.brireno.bps.v1.alert.EarlyWarningQuantityServiceImpl").isEmpty());
        settle(1_000);
        PopupWindow tip = shadowApp.getLatestPopupWindow();
        if (tip != null && tip.isShowing()) {
            System.out.println("[start] login tip popup:");
            dump(tip.getContentView(), 1);
            tip.dismiss();
        }
        RadioGroup tabs = main.findViewById(R.id.rg_bottom_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab.getVisibility() == View.VISIBLE) {
                tab.performClick();
                settle(1_000);
                System.out.println("[start] tab \"" + ((TextView) tab).getText() + "\" opened");
                show(main);
            }
        }

        printCalls();
    }

    /** Waits until the current screen starts the next one, then opens that one as the system would. */
    private void followNext() throws Exception {
        Activity from = current.get();
        Intent[] next = new Intent[1];
        String what = from.getClass().getSimpleName() + " to start the next screen";
        try {
            TestServer.advanceUntil(what, 60_000, () -> (next[0] = shadowApp.getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            show(from);
            printCalls();
            throw e;
        }
        current.pause().stop();
        if (from.isFinishing()) {
            current.destroy();
        }
        Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(cls, next[0]).setup();
        show(current.get());
    }

    /** Lets the screen's background loads finish and moves the clock on by ms. */
    private static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void printCalls() {
        for (ServerCall call : TestServer.server().calls()) {
            System.out.println("[start] server got " + call);
        }
    }

    private void show(Activity activity) throws IOException {
        step++;
        String name = activity.getClass().getSimpleName();
        System.out.println("[start] step " + step + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, 1);
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            System.out.println("[start] no screenshot: the window has no size");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start-" + step + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[start] screenshot " + out.getPath());
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("[start] ");
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            String id;
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException noName) {
                id = String.valueOf(v.getId());
            }
            line.append(" #").append(id);
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line.append(" \"").append(t.getText()).append('"');
            if (t.getHint() != null && t.getText().length() == 0) {
                line.append(" hint \"").append(t.getHint()).append('"');
            }
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1);
            }
        }
    }
}
