package com.brireno.pig.manage.biz.parter.data.intopig;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.SmartPigIntoActivity;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A delivery note of the smart-farm system, opened from the batch's placement list, and sent back. */
@RunWith(RobolectricTestRunner.class)
public class SmartPigIntoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("intopig");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDeliveryNoteAndSendsItBack() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        ArrayList<SmartPigIntoInfo> notes = new ArrayList<>();
        for (String json : new String[]{
                "{\"uid\":\"W1\",\"pigStockingInfoId\":\"PS1\",\"farmName\":\"一号种猪场\",\"ageDays\":21,\"stockingDate\":\"2024-05-01\","
                        + "\"pigletTypeName\":\"断奶仔猪\",\"sex\":\"mix\",\"breedId\":\"BR1\",\"breedName\":\"杜洛克\",\"strainId\":\"ST1\","
                        + "\"strainName\":\"美系\",\"totalQuantity\":300,\"totalWeight\":2250}",
                "{\"uid\":\"W2\",\"pigStockingInfoId\":\"PS2\",\"farmName\":\"二号种猪场\",\"ageDays\":24,\"totalQuantity\":180}"}) {
            notes.add(new Gson().fromJson(json, SmartPigIntoInfo.class));
        }
        SmartPigIntoActivity smart = Robolectric.buildActivity(SmartPigIntoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartPigIntoActivity.class)
                        .putExtra("farmer", FarmerArea.farmer("F1", "王养户", "HT2024-01"))
                        .putParcelableArrayListExtra("smartPigIntoInfos", notes)).setup().get();
        assertEquals("王养户的进苗详情", text(smart, R.id.tv_left_title));
        assertEquals("一号种猪场", text(smart, R.id.tv_pig_local));
        assertEquals("21天", text(smart, R.id.tv_pig_day));
        assertEquals("混合", text(smart, R.id.tv_into_sex));
        assertEquals("杜洛克-美系", text(smart, R.id.tv_current_breed_strain));
        assertEquals("F1", lastCall("com.brireno.bps.v1.farmerProfile.FarmerFeedingContractListServiceImpl").get("farmerId").getAsString());

        FarmerArea.tap(smart.findViewById(R.id.tv_btn_back));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        JsonObject back = lastCall("com.brireno.bps.v1.smartpig2.SmartPigBizServiceImpl");
        assertEquals("PS1", back.get("pigStockingInfoId").getAsString());
        assertEquals("W1", back.get("warningId").getAsString());
        assertEquals("F1", back.get("farmerId").getAsString());
        assertEquals("300", back.get("totalQuantity").getAsString());
        TestServer.waitUntil("the screen to close", 10_000, smart::isFinishing);
    }
}
