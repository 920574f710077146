package com.brireno.pig.manage.biz.pigpen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support of the pig-house area (seeds/pigpen): the farmer the hub is opened with, screens opened as the app opens them. */
public final class PigpenArea {
    public static final String SAVE_HOUSE = "com.brireno.bps.v1.farmerPigpen.FarmerPigpenBuildingSaveServiceImpl";
    public static final String SAVE_PEN = "com.brireno.bps.v1.farmerPigpen.FarmerPigpenBuildingFieldSaveServiceImpl";

    private PigpenArea() {
    }

    public static void start() throws Exception {
        TestServer.start("pigpen");
    }

    public static void signIn() {
        TestServer.server().clearCalls();
        FarmerArea.signIn();
    }

    /** The hub's intent: the farmer whose houses it manages. */
    public static Intent hubIntent(Class<?> target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target);
        intent.putExtra("farmer", FarmerArea.farmer(FarmerArea.FARMER_ID, "王养户", null));
        return intent;
    }

    /** Taps a view as the user does, then runs what the tap posted. */
    public static void click(Activity activity, int id) {
        FarmerArea.tap(activity.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that the given one started last, with its intent, checking its class. */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Hands the result of a finished screen back to the one that started it. */
    public static void returnResult(Activity from, Activity finished) {
        Intent started = finished.getIntent();
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
