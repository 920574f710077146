package com.brireno.pig.manage.biz.main.warnning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.stub.server.ServerCall;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torradex.app.basic.androidboot.utils.GsonHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support of the Alerts area: the stand-in with seeds/alerts/, a signed-in user of its users.json, the calls
 * the stand-in recorded, and what the screens show.
 */
public final class AlertsArea {
    /** A service-department user (第一服务部). */
    public static final String SERVICE_USER = "13800000021";
    /** A branch leader (华南分公司, BRANCH_LEADERSHIP). */
    public static final String LEADER = "13800000022";
    public static final String API = "com.brireno.bps.v1.";

    private AlertsArea() {
    }

    public static void start() throws IOException {
        TestServer.start("alerts");
    }

    /**
     * Signs the user in as the login loader saves it (memory and database), and picks the organisation the way
     * MainActivity does: the user's first organisation role, else the service department.
     */
    public static LoginInfo signIn(String account) throws IOException {
        LoginInfo info = null;
        try (Reader users = new InputStreamReader(AlertsArea.class.getClassLoader().getResourceAsStream("seeds/alerts/users.json"),
                StandardCharsets.UTF_8)) {
            for (JsonElement user : new JsonParser().parse(users).getAsJsonArray()) {
                if (account.equals(user.getAsJsonObject().get("account").getAsString())) {
                    info = GsonHelper.gson().fromJson(user.getAsJsonObject().get("loginInfo"), LoginInfo.class);
                }
            }
        }
        LoginInteractor.LoginInfoLoader loader = new LoginInteractor.LoginInfoLoader();
        loader.saveDataToMemory(info);
        loader.saveDataToDB(info);
        Context context = RuntimeEnvironment.getApplication();
        if (info.getOrgRoles() != null && !info.getOrgRoles().isEmpty()) {
            info.setOrgRolesModel(info.getOrgRoles().get(0), context);
            Constants.UserTypeName = 2;
            Constants.USER_ORG_NAME = info.getOrgRoles().get(0).getOrgName();
        } else {
            info.setOrganize(info.getServiceDepts().get(0), context);
            Constants.UserTypeName = 1;
            Constants.USER_ORG_NAME = info.getServiceDepts().get(0).getName();
        }
        return info;
    }

    /** The calls of a service, named without the common prefix com.brireno.bps.v1. */
    public static List<ServerCall> calls(String service) {
        return TestServer.server().calls(API + service);
    }

    /** The data of the last call of a service, waiting for it. */
    public static JsonObject lastCall(String service) throws InterruptedException {
        TestServer.waitUntil("a call of " + service, 10_000, () -> !calls(service).isEmpty());
        List<ServerCall> calls = calls(service);
        return calls.get(calls.size() - 1).json();
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestServer.waitUntil("the next screen", 10_000, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast with this text (a plain toast, or one whose view shows the text). */
    public static void waitForToast(String text) throws InterruptedException {
        TestServer.waitUntil("the message " + text, 10_000, () -> text.equals(latestToast()));
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null && !plain.isEmpty()) {
            return plain;
        }
        View view = toast.getView();
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (((ViewGroup) view).getChildAt(i) instanceof TextView) {
                    return ((TextView) ((ViewGroup) view).getChildAt(i)).getText().toString();
                }
            }
        }
        return plain;
    }

    /**
     * Taps a view as a user does. ButterKnife's click listeners ignore a tap until the main thread has run a posted
     * "enable again"; one that an earlier test left pending would block this tap, so it runs first.
     */
    public static void tap(View view) {
        TestServer.tap(view);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
