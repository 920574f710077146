/*
 * Drives the farmer search screen in the two modes picked by the "type" extra. With type 2 it
 * searches a farmer list handed in through the intent, and a pick opens a new contract unless the
 * farmer is blacklisted or has no mobile. With type 3 it loads the signed-in user's farmers from
 * the server, and a pick opens that farmer's record. Each test builds its own activity into the
 * shared field, and search and pick act on whichever activity was built last.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.mywork.index.farmerInfo.FarmerInfoActivity;
import com.brireno.pig.manage.biz.myfarmer.FarmerSearchActivity;
import com.brireno.pig.manage.biz.pact.PactActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Searching a farmer: to start a contract (from the Stock tab's menu) or to open the farmer's record (from My work). */
@RunWith(RobolectricTestRunner.class)
public class FarmerSearchTest {
    /**
     * Service name under which the server records the farmer-list request that the type 3 screen
     * sends.
     */
    private static final String FARMERS = "com.brireno.bps.v1.farmerProfile.FarmerProfileListServiceImpl";

    private FarmerSearchActivity activity;

    /**
     * JUnit runs this once before any test of the class, so every test here uses the same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void signIn() {
        // Recorded calls are cleared before each test so that lastCall only sees requests made by
        // the test that follows.
        TestServer.server().clearCalls();
        FarmerArea.signIn();
    }

    /**
     * Adds a mobile and a contract status to the farmer FarmerArea.farmer builds; a null mobile
     * gives a farmer whose record lacks a phone number.
     */
    private static FarmerInfoExData farmer(String uid, String name, String mobile, String status) {
        FarmerInfoExData farmer = FarmerArea.farmer(uid, name, "HT-" + uid);
        farmer.setMobile(mobile);
        farmer.setContractStatus(status);
        return farmer;
    }

    private ListView search(String text) {
        ((EditText) activity.findViewById(R.id.et_farmer_search_name)).setText(text);
        ListView list = activity.findViewById(R.id.lv_farmer_search_list);
        // Setting the text is the only step; the result list must be visible straight after, with
        // no button press.
        assertEquals(View.VISIBLE, list.getVisibility());
        return list;
    }

    private Intent pick(ListView list, int position) {
        // Clicks the row through the adapter's own view for that position and returns what the
        // click started; Robolectric gives null when nothing was started, which is how a refused
        // pick shows.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void findsAFarmerAndStartsAContractOnlyForOneWithNameMobileAndNoBlacklist() {
        // Survival worked example: 470 in stock out of 500 placed is 94%, as is (500 - 30) / 500,
        // the figure the row must show.
        FarmerInfoExData feeding = farmer("F1", "王养户", "13900000001", "feed");
        feeding.setPigHerds(470);
        feeding.setPigSeedNo(500);
        feeding.setPigDeathNo(30);
        FarmerInfoExData blacklisted = farmer("F2", "李养户", "13900000002", "create");
        blacklisted.setBlacklistForbidFlag(true);
        ArrayList<FarmerInfoExData> farmers = new ArrayList<>();
        farmers.add(feeding);
        farmers.add(blacklisted);
        farmers.add(farmer("F3", "赵养户", null, "create"));
        farmers.add(farmer("F4", "钱农", "13900000004", "create"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerSearchActivity.class);
        intent.putParcelableArrayListExtra("farmer", farmers);
        // Type 2 is the contract path, searching only the list carried in the "farmer" extra.
        intent.putExtra("type", 2);
        activity = Robolectric.buildActivity(FarmerSearchActivity.class, intent).setup().get();

        ViewPager pages = activity.findViewById(R.id.vp_view_farmer_search);
        // Only F1 has status "feed", so the first page, the one for farmers now raising pigs,
        // lists a single row.
        assertEquals("在养养户", pages.getAdapter().getPageTitle(0));
        ListView raising = pages.getChildAt(0).findViewById(R.id.lv_farmer_seach_page_list);
        assertEquals(1, raising.getAdapter().getCount());
        View row = raising.getAdapter().getView(0, null, raising);
        assertEquals("存栏470头", ((TextView) row.findViewById(R.id.tv_item_count)).getText().toString());
        assertEquals("成活率94%", ((TextView) row.findViewById(R.id.tv_item_survival)).getText().toString());

        // "养户" matches F1, F2 and F3 in that order but not F4 ("钱农"). Positions 0, 1 and 2 are
        // therefore F1, the blacklisted F2 and F3 with no mobile.
        ListView found = search("养户");
        assertEquals(3, found.getAdapter().getCount());
        // Each refused pick starts nothing and leaves a toast: the blacklist one for F2, then the
        // missing-mobile one for F3.
        assertNull(pick(found, 1));
        assertEquals("黑名单养户禁止录入合同", ShadowToast.getTextOfLatestToast());
        assertNull(pick(found, 2));
        assertEquals("养户手机号码为空，请先在养户档案中修改后新建合同", ShadowToast.getTextOfLatestToast());
        // F1 passes both checks, so its pick opens the contract screen with F1 under "farmer", and
        // that farmer must carry no contract code.
        Intent pact = pick(found, 0);
        assertEquals(PactActivity.class.getName(), pact.getComponent().getClassName());
        FarmerInfoExData chosen = pact.getParcelableExtra("farmer");
        assertEquals("F1", chosen.getUid());
        assertNull(chosen.getContractCode());
    }

    /** A farmer whose record has no name yet is listed but matches no typed name. */
    @Test
    public void aFarmerWithoutANameDoesNotStopTheSearch() {
        ArrayList<FarmerInfoExData> farmers = new ArrayList<>();
        farmers.add(farmer("F1", "王养户", "13900000001", "create"));
        // F5 has a null name; the search has to pass over it rather than fail, leaving F1 as the
        // only hit.
        farmers.add(farmer("F5", null, "13900000005", "create"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerSearchActivity.class);
        intent.putParcelableArrayListExtra("farmer", farmers);
        intent.putExtra("type", 2);
        activity = Robolectric.buildActivity(FarmerSearchActivity.class, intent).setup().get();

        ListView found = search("养户");
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("F1", ((FarmerInfoExData) found.getAdapter().getItem(0)).getUid());
    }

    @Test
    public void loadsMyFarmersAndOpensTheChosenOnesRecord() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerSearchActivity.class);
        // Type 3 gets no list in the intent. The screen has to ask the server, with searchType 2
        // and the signed-in user as masterId.
        intent.putExtra("type", 3);
        activity = Robolectric.buildActivity(FarmerSearchActivity.class, intent).setup().get();
        JsonObject sent = FarmerArea.lastCall(FARMERS);
        assertEquals(2, sent.get("searchType").getAsInt());
        assertEquals("user-0001", sent.get("masterId").getAsString());
        // The farmers arrive asynchronously. The test waits up to 10 seconds for the pager's
        // adapter before it searches.
        TestServer.waitUntil("the farmers", 10_000, () -> ((ViewPager) activity.findViewById(R.id.vp_view_farmer_search)).getAdapter() != null);

        // In this mode a pick opens FarmerInfoActivity, passing the farmer's id and name as string
        // extras instead of starting a contract.
        Intent record = pick(search("赵"), 0);
        assertEquals(FarmerInfoActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("F3", record.getStringExtra("FarmerId"));
        assertEquals("赵养户", record.getStringExtra("Farmer"));
    }
}
