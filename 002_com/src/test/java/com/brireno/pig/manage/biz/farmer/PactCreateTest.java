/*
 * Fills in a new contract on PactActivity for farmer F1 under dept-3 and checks the saved request,
 * and also checks that a missing piglet number stops submission. Before each test the screen opens
 * with the farmer under FarmerSearchActivity.INTENT_FARMER and waits for its plans, sell types and
 * farms to load. It then picks the first sell type. The submit button moves the form from step to
 * step, so the test taps it once per step. The 360 x 640 dp screen at xhdpi, 720 x 1280 px, is
 * shorter than the form, so submit has to be scrolled into view.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.myfarmer.FarmerSearchActivity;
import com.brireno.pig.manage.biz.pact.PactActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A new contract for a farmer chosen in the farmer search: basics, farm, piglet prices, settlement, then saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PactCreateTest {
    /**
     * Service name under which the server records the saved contract.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.ContractSaveServiceImpl";

    private PactActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void open() throws Throwable {
        TestServer.server().clearCalls();
        FarmerArea.signIn("dept-3", "第三服务部");
        FarmerArea.loadDictionary();
        // The farmer is given a mobile so it is a farmer a contract can be started for.
        FarmerInfoExData farmer = FarmerArea.farmer("F1", "王养户", null);
        farmer.setMobile("13900000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PactActivity.class)
                .putExtra(FarmerSearchActivity.INTENT_FARMER, farmer);
        activity = Robolectric.buildActivity(PactActivity.class, intent).setup().get();
        ViewGroup sellTypes = activity.findViewById(R.id.flowLayout_SellType);
        TextView sowFeeding = activity.findViewById(R.id.spinner_sowfeeding);
        // The two sell-type chips, the sow-feeding label and the farm query each load separately,
        // so the wait needs all three before the first chip is tapped.
        TestServer.waitUntil("the plans and sell types", 10_000, () -> sellTypes.getChildCount() == 2
                && "母猪饲喂".equals(sowFeeding.getText().toString()) && !FarmerArea.calls("com.brireno.bps.v1.farmerPigpen.FarmerPigpenQueryServiceImpl").isEmpty());
        FarmerArea.tap(sellTypes.getChildAt(0));
    }

    @Test
    public void savesTheContractWithItsPlansFarmAndPrices() throws Throwable {
        ((EditText) activity.findViewById(R.id.tv_smallpig_number)).setText("300");
        ((EditText) activity.findViewById(R.id.tv_feeddays)).setText("150");
        FarmerArea.tap(activity.findViewById(R.id.spinner_pig_address));
        Dialog farms = ShadowDialog.getLatestDialog();
        RecyclerView list = farms.findViewById(R.id.rv_choice);
        // measure(0, 0) is UNSPECIFIED in both directions; the 1000 px layout then creates the
        // view holders, and position 1 is the farm "二号场", saved as pig pen P2.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        FarmerArea.tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("二号场", ((TextView) activity.findViewById(R.id.spinner_pig_address)).getText().toString());

        TextView submit = activity.findViewById(R.id.txt_submit);
        ScrollView form = activity.findViewById(R.id.scoll_parent);
        // Up to five drags from near the bottom to near the top, stopping once the form can scroll
        // no further down.
        for (int drag = 0; drag < 5 && form.canScrollVertically(1); drag++) {
            TestServer.drag(form, form.getWidth() / 2, form.getHeight() - 20, form.getWidth() / 2, 20); // a finger up the form
        }
        Rect shown = new Rect();
        // The whole submit button height must be visible so the tap lands on it.
        assertTrue("提交 is on the screen", submit.getGlobalVisibleRect(shown) && shown.height() == submit.getHeight());
        // The first submit leads to the piglet prices, whose base price loads as 450, and the test
        // changes it to 480.
        FarmerArea.tap(submit);
        EditText basePrice = activity.findViewById(R.id.edit_basic_price);
        TestServer.waitUntil("the piglet prices", 10_000, () -> "450".equals(basePrice.getText().toString()));
        basePrice.setText("480");
        // The loop variable only counts: four more taps, for steps 2 to 5, carry the form through
        // to the save.
        for (int tab = 2; tab <= 5; tab++) {
            FarmerArea.tap(submit);
        }

        // The contract must hold the farmer, the default plan and strain ids, the typed number and
        // days, farm P2, and the edited base price 480 with its price id.
        JsonObject contract = FarmerArea.lastCall(SAVE).getAsJsonObject("contract");
        assertEquals("F1", contract.get("farmerId").getAsString());
        assertEquals("entrust", contract.get("contractType").getAsString());
        assertEquals("V1", contract.get("contractPigletStrain").getAsString());
        assertEquals("IM1", contract.get("immunePlanId").getAsString());
        assertEquals("FB1", contract.get("boarFeedingPlanId").getAsString());
        assertEquals("FS1", contract.get("feedingPlanId").getAsString());
        assertEquals("CT1", contract.get("cropType").getAsString());
        assertEquals(300, contract.get("contractPorkerQuantity").getAsInt());
        assertEquals(150, contract.get("contractFeedingDays").getAsInt());
        assertEquals("P2", contract.get("pigPenId").getAsString());
        JsonObject piglet = contract.getAsJsonArray("pigletPrices").get(0).getAsJsonObject();
        assertEquals(480, piglet.get("basePrice").getAsInt());
        assertEquals("PP1", piglet.get("pigPriceId").getAsString());
        assertEquals(200, contract.get("depositAvg").getAsInt());
    }

    @Test
    public void asksForThePigletNumberFirst() {
        ((EditText) activity.findViewById(R.id.tv_feeddays)).setText("150");
        // Feed days are filled but the number is empty. Submit must set the error on the number
        // field and record no ContractCreateInfoImpl call.
        EditText number = activity.findViewById(R.id.tv_smallpig_number);
        FarmerArea.tap(activity.findViewById(R.id.txt_submit));
        assertEquals("请填写猪苗数量", String.valueOf(number.getError()));
        assertTrue(FarmerArea.calls("com.brireno.bps.v1.farmerEvents.ContractCreateInfoImpl").isEmpty());
    }
}
