package com.brireno.pig.manage.biz.settlement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.stub.server.ServerCall;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test support of the batch-history area: the farmer main page's extras, the signed-in user, the stand-in's calls. */
public final class HistoryArea {
    public static final String FARMER_ID = "F1";
    public static final String CONTRACT_ID = "C1";

    private HistoryArea() {
    }

    /** The extras FarmerMainActivity puts on the intents of its per-contract screens (contractIntent). */
    public static Intent contractIntent(Class<?> target) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), target);
        intent.putExtra("pactInfo", contract());
        intent.putExtra("farmer", farmer());
        return intent;
    }

    public static ContractsModel contract() {
        return FeedingArea.contract();
    }

    public static FarmerInfoExData farmer() {
        return FeedingArea.farmer();
    }

    /** Signs in the service-department user the screens read from IAppState. */
    public static void signIn() {
        LoginInfo info = new Gson().fromJson("{\"uid\":\"U1\",\"account\":\"13800000001\",\"name\":\"张服务\","
                + "\"tenantId\":\"T1\",\"serviceDepts\":[],\"organize\":{\"uid\":\"ORG1\",\"name\":\"一分场\"}}", LoginInfo.class);
        LoginInteractor.LoginInfoLoader store = new LoginInteractor.LoginInfoLoader();
        store.saveDataToDB(info); // as the login does: the screens read the user back from the local store
        store.saveDataToMemory(info);
    }

    public static void start() throws Exception {
        TestServer.start("history");
    }

    /** The data JSON of the last call of a service, waiting for it. */
    public static JsonObject lastCall(String service) throws InterruptedException {
        TestServer.waitUntil("a call of " + service, 10_000, () -> !TestServer.server().calls(service).isEmpty());
        List<ServerCall> calls = TestServer.server().calls(service);
        return calls.get(calls.size() - 1).json();
    }

    /**
     * Taps a view the way a user does. ButterKnife's click listeners ignore a tap until the main thread has run a
     * posted "enable again"; a tap that an earlier test left pending would block this one, so that runs first.
     */
    public static void tap(View view) {
        TestServer.tap(view);
    }

    /** Presses the positive button of the alert shown last (a support or a framework one; not the loading dialog). */
    public static void confirm() {
        android.app.Dialog found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog || d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog)) {
                found = d;
            }
        }
        if (found instanceof AlertDialog) {
            ((AlertDialog) found).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) found).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** The message of the alert shown last, or null. */
    public static String lastAlertText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        android.widget.TextView message = d == null ? null : (android.widget.TextView) d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** A small JPEG in the app's cache, as the picker hands back a photo the user took. */
    public static java.io.File photo(android.content.Context context, String name) throws java.io.IOException {
        java.io.File file = new java.io.File(context.getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestServer.waitUntil("the next screen", 10_000, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
