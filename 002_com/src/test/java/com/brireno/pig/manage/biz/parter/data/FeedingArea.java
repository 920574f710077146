package com.brireno.pig.manage.biz.parter.data;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.stub.server.ServerCall;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Test support of the feeding area: the callers' extras, the signed-in user, the stand-in's calls, what is shown. */
public final class FeedingArea {
    public static final String FARMER_ID = "F1";
    public static final String CONTRACT_ID = "C1";
    public static final String BATCH_ID = "B1";

    private FeedingArea() {
    }

    public static void start() throws Exception {
        TestServer.start("feeding");
        TestServer.server().clearCalls();
    }

    /** The extras FarmerMainActivity puts on the intents of its per-contract screens (contractIntent). */
    public static Intent contractIntent(Class<?> target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target);
        intent.putExtra("pactInfo", contract());
        intent.putExtra("farmer", farmer());
        return intent;
    }

    /** The extras the feeding screen (and the farmer main page) put on the material request screens. */
    public static Intent requestIntent(Class<?> target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target);
        intent.putExtra("farmerId", FARMER_ID);
        intent.putExtra("contractId", CONTRACT_ID);
        intent.putExtra("batchId", BATCH_ID);
        return intent;
    }

    public static ContractsModel contract() {
        ContractsModel contract = new ContractsModel();
        contract.setUid(CONTRACT_ID);
        contract.setFarmerId(FARMER_ID);
        contract.setContractBatchCode("HT2024-01");
        return contract;
    }

    public static FarmerInfoExData farmer() {
        FarmerInfoExData farmer = new FarmerInfoExData();
        farmer.setUid(FARMER_ID);
        farmer.setName("王养户");
        return farmer;
    }

    /** Signs in the service-department user as the login screen does: into memory and the local store. */
    public static void signIn() {
        LoginInfo info = new Gson().fromJson("{\"uid\":\"U1\",\"account\":\"13800000001\",\"name\":\"张服务\","
                + "\"tenantId\":\"T1\",\"organize\":{\"uid\":\"ORG1\",\"name\":\"一分场\"}}", LoginInfo.class);
        LoginInteractor.LoginInfoLoader loader = new LoginInteractor.LoginInfoLoader();
        loader.saveDataToMemory(info);
        loader.saveDataToDB(info);
    }

    /** The feeding screen's patrol data as the stand-in answers it (seeds/feeding), kept in memory as its loader does. */
    public static com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo patrolData() throws java.io.IOException {
        String json;
        try (java.util.Scanner in = new java.util.Scanner(FeedingArea.class.getClassLoader().getResourceAsStream(
                "seeds/feeding/com.brireno.bps.v1.farmerEvents.ObtainPatrolInfoServiceImpl.json"), "UTF-8")) {
            json = in.useDelimiter("\\A").next();
        }
        com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo info = com.torradex.app.basic.androidboot.utils.GsonHelper.gson()
                .fromJson(json, com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo.class);
        com.brireno.pig.manage.utils.IAppState.Factory.build().setFarmerEventsInfo(info);
        return info;
    }

    /** The text of the last toast, also of one shown with its own view (blankj ToastUtils). */
    public static String toast() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            for (View v : all(toast.getView(), android.R.id.message)) {
                text = ((TextView) v).getText().toString();
            }
        }
        return text;
    }

    /** The data JSON of the last call of a service, waiting for it. */
    public static JsonObject lastCall(String service) throws InterruptedException {
        TestServer.waitUntil("a call of " + service, 10_000, () -> !TestServer.server().calls(service).isEmpty());
        List<ServerCall> calls = TestServer.server().calls(service);
        return calls.get(calls.size() - 1).json();
    }

    public static int calls(String service) {
        return TestServer.server().calls(service).size();
    }

    /** The support AlertDialog shown last (the loading dialog is a ProgressDialog and is skipped). */
    public static AlertDialog lastAlert() {
        return TestServer.lastShown(AlertDialog.class);
    }

    /** Whether a TextView showing exactly this text is in the view tree. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The views with this id in the tree, in drawing order (list rows included once laid out). */
    public static List<View> all(View root, int id) {
        List<View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    public static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Runs what is due on the main looper and lays the screen out on a phone-sized window, so lists make their rows. */
    public static void layout(Activity activity) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /**
     * Clicks a view and runs what the click posts (ButterKnife lets a view be clicked again only then); an "enable
     * again" that an earlier test left pending is run first.
     */
    public static void click(Activity activity, int id) {
        TestServer.tap(activity.findViewById(id));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Taps a pen row's 栏舍, answers the pen chooser it starts with the pen {@code fieldId} ({@code fieldName}) of
     * house H1 (一号舍), and types the row's quantity; returns the chooser's intent.
     */
    public static Intent choosePen(Activity host, View pen, String fieldId, String fieldName, String quantity) {
        TestServer.tap(pen.findViewById(com.brireno.pig.manage.R.id.tv_pigpenField));
        Intent chooser = org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("buildingId", "H1")
                .putExtra("buildingName", "一号舍").putExtra("buildingFieldId", fieldId).putExtra("buildingFieldName", fieldName));
        ((android.widget.EditText) pen.findViewById(com.brireno.pig.manage.R.id.edit_quality)).setText(quantity);
        return chooser;
    }
}
