package com.brireno.pig.manage.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test support: logs in on the login screen as the user does, against the server stand-in's users.json. */
public final class SignIn {
    private SignIn() {
    }

    /** Returns the Intent the login screen starts the main screen with. */
    public static Intent as(String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_number)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        tap(login.findViewById(R.id.btn_login));
        Intent[] main = new Intent[1];
        try {
            TestServer.waitUntil("the login of " + account, 10_000, () -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen said: " + ShadowToast.getTextOfLatestToast(), e);
        }
        return main[0];
    }

    /**
     * Taps a view as the user does. ButterKnife's listeners take a tap only after the main thread has run the "enable
     * again" that the previous tap posted; one that an earlier test left pending is run first, then what the tap posts.
     */
    public static void tap(View view) {
        TestServer.tap(view);
        ShadowLooper.idleMainLooper();
    }
}
