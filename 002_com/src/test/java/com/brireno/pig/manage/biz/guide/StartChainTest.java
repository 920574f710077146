/*
 * Runs the cold-start chain, from StartActivity through the splash screen to the guide, login or
 * main screen. It uses its own server setup and grants every requested permission before each
 * test. The next helper advances Robolectric's clock until an activity starts its next screen.
 * Shared preferences decide the branch: a first run shows the guide and stores isFirstRun "NO",
 * while a stored account leads straight to the main screen. Denying permissions closes the splash.
 */
package com.brireno.pig.manage.biz.guide;

import static com.brireno.pig.manage.login.SignIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cold start as the launcher runs it: StartActivity, SplashActivity, then guide, login or main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * The five permissions the splash requests; granting them lets the chain continue, and denying
     * them drives the last test.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("start");
    }

    @Before
    public void grant() {
        TestServer.server().clearCalls();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @Test
    public void firstRunCountsDownThenShowsTheGuideThenLogin() throws Exception {
        // StartActivity starts the splash within two seconds of clock time and finishes itself.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent splashIntent = next(start, 2_000);
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertTrue(start.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // tv_sum is the skip label, which shows the countdown while visible.
        TextView skip = splash.findViewById(R.id.tv_sum);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // the countdown ticks once a second on a timer thread
        TestServer.waitUntil("the first tick", 3_000, () -> "跳过 4".equals(skip.getText().toString()));
        // Six seconds of clock lets the countdown run out. On a first run this opens the guide and
        // stores isFirstRun "NO".
        Intent guide = next(splash, 6_000);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("NO", splash.getPreferenceString("isFirstRun"));
        // not the prod/uat server: no version check
        assertTrue(TestServer.server().calls("ver.json").isEmpty());

        // The guide's start button opens login straight away; next still advances at least 100 ms.
        Activity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        tap(guideScreen.findViewById(R.id.btn_start));
        assertEquals(LoginActivity.class.getName(), next(guideScreen, 0).getComponent().getClassName());
    }

    @Test
    public void skipOpensLoginWhenNoAccountIsStored() throws Exception {
        // With the first-run flag stored, the splash skips the guide. Tapping skip with no stored
        // account leads to login.
        notFirstRun();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(splash.findViewById(R.id.tv_sum));
        assertEquals(LoginActivity.class.getName(), next(splash, 2_500).getComponent().getClassName());
    }

    @Test
    public void storedAccountAndLoginInfoGoStraightToTheMainScreen() throws Exception {
        // A real login first stores the account and login info on the device. The call count after
        // it is the baseline for the check below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_number)).setText("13800000002");
        ((EditText) login.findViewById(R.id.login_password)).setText("654321");
        tap(login.findViewById(R.id.btn_login));
        TestServer.waitUntil("the login", 10_000, () -> shadowOf(login).getNextStartedActivity() != null);
        int callsAfterLogin = TestServer.server().calls().size();

        notFirstRun();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash, 20_000).getComponent().getClassName());
        // read from the device: the server is not asked again
        assertEquals(callsAfterLogin, TestServer.server().calls().size());
    }

    @Test
    public void deniedPermissionsCloseTheSplash() {
        // The permission result is delivered directly with request code 101 and all five denied.
        // The splash then toasts a request to grant them and finishes.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请授予权限"));
        assertTrue(splash.isFinishing());
        // only the permission request was started
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // After the permission request intent, nothing else was started, so the denial does not
        // move on to another screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * commit writes synchronously, so the flag is stored before the splash is built.
     */
    private static void notFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("isFirstRun", "NO").commit();
    }

    /** Moves the clock on until the activity starts the next screen. */
    private static Intent next(Activity activity, long clockMs) throws InterruptedException {
        // A one-element array lets the lambda hand the intent out. Math.max makes a clockMs of 0
        // still advance 100 ms.
        Intent[] next = new Intent[1];
        TestServer.advanceUntil("the next screen", Math.max(clockMs, 100),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
