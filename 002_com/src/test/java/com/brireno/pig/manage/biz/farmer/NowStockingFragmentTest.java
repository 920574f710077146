/*
 * Opens the main screen and checks the Stock tab a signed-in service-department user sees. The
 * checks cover the requests it sends for farmers and intention farmers, the counts and rows it
 * fills from the answers, where a row tap leads, and the contract-search menu item. They also
 * cover refilling on return to the tab and the empty page for a department without farmers. Every
 * test sets answers to come after 200 ms, and RxAndroid hooks are reset after each test so none
 * leaks into the next.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.biz.intentionFarmer.follow.IntentionFarmerFollowActivity;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.biz.myfarmer.FarmerSearchActivity;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Constants;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Stock tab, as the main screen shows it to a service-department user. */
@RunWith(RobolectricTestRunner.class)
public class NowStockingFragmentTest {
    /**
     * Service names under which the server records the farmer-list and intention-farmer requests.
     */
    private static final String FARMERS = "com.brireno.bps.v1.farmerProfile.FarmerProfileListServiceImpl";
    private static final String INTENTION = "com.brireno.bps.v1.chesterwhite.QueryIntentionFarmerImpl";

    private MainActivity activity;

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void clearCalls() {
        TestServer.server().clearCalls();
        // the tab's toolbar gets its menu with the first frame, before the answers come in
        FarmerArea.answerAfter(200);
    }

    @After
    public void resetAnswers() {
        // RxAndroidPlugins.reset restores RxAndroid's default scheduler hooks, so whatever a test
        // installed does not carry over.
        RxAndroidPlugins.reset();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first row of a list, laid out as on the screen. */
    private View firstRow(int listId) {
        // A RecyclerView adds its child views only on layout. Measuring at exactly 720 px wide and
        // at most 2000 px high, then laying out, makes row 0 exist for getChildAt(0).
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getChildAt(0);
    }

    private String rowName(int listId) {
        return ((TextView) firstRow(listId).findViewById(R.id.id_index_gallery_item_text)).getText().toString();
    }

    @Test
    public void listsMyFarmersByStageAndOpensThem() throws Exception {
        FarmerArea.signIn();
        // advanceUntil waits up to 60 seconds until the user count reads 3, which marks the
        // farmers as shown.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.advanceUntil("the farmers", 60_000, () -> "3".equals(text(R.id.tv_user)));

        // The farmer request is scoped by user, tenant and department, and the intention query by
        // the same department.
        JsonObject sent = FarmerArea.lastCall(FARMERS);
        assertEquals("user-0001", sent.get("masterId").getAsString());
        assertEquals("tenant-1", sent.get("tenantId").getAsString());
        assertEquals("dept-1", sent.get("orgId").getAsString());
        assertEquals("dept-1", FarmerArea.lastCall(INTENTION).get("organizeId").getAsString());

        // The horizontal list names a farmer, while the lingmiao and feeding lists show contract
        // batch codes. The lingmiao row shows the department name in its tv_blacklist view.
        assertEquals("470头", text(R.id.tv_scale));
        assertEquals("2.08", text(R.id.tv_dead));
        assertEquals("赵养户", rowName(R.id.id_recyclerview_horizontal));
        assertEquals("HT2024-05", rowName(R.id.id_recyclerview_lingmiao));
        assertEquals("第二服务部", ((TextView) firstRow(R.id.id_recyclerview_lingmiao).findViewById(R.id.tv_blacklist)).getText().toString());
        assertEquals("HT2024-02", rowName(R.id.id_recyclerview_feeding));
        // With these answers only linear06 of the three sections is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.linear04).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linear05).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear06).getVisibility());
        assertEquals("孙意向", rowName(R.id.id_recyclerview_yixiang));

        // A feeding row opens FarmerMainActivity with the farmer and the boolean extra set true.
        // An intention row opens the follow-up screen with the DTO under "farmerInfo", the key
        // IntentionFarmerTest relies on.
        firstRow(R.id.id_recyclerview_feeding).performClick();
        Intent farmerMain = shadowOf(activity).getNextStartedActivity();
        assertEquals(FarmerMainActivity.class.getName(), farmerMain.getComponent().getClassName());
        assertEquals("F1", ((FarmerInfoExData) farmerMain.getParcelableExtra("farmer")).getUid());
        assertEquals(true, farmerMain.getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN, false));

        firstRow(R.id.id_recyclerview_yixiang).performClick();
        Intent follow = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentionFarmerFollowActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("I1", ((IntentionFarmerDto) follow.getParcelableExtra("farmerInfo")).getUid());

        // with e-signing off the user may start a contract: search a farmer for it
        shadowOf(Looper.getMainLooper()).idle();
        // The menu item opens the search in type 2 with the three loaded farmers attached, the
        // contract path FarmerSearchTest covers.
        shadowOf(activity).clickMenuItem(R.id.menu_msg_2);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(FarmerSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("type", 0));
        assertEquals(3, search.getParcelableArrayListExtra("farmer").size());
    }

    @Test
    public void comingBackToTheTabLoadsItsFarmersAgain() throws Exception {
        FarmerArea.signIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.advanceUntil("the farmers", 60_000, () -> "3".equals(text(R.id.tv_user)));

        // Leaves for the mine tab and comes back; the tab must be filled again, with the count
        // back at 3 and the same first rows.
        TestServer.tap(activity.findViewById(R.id.rb_mine_main));
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.tap(activity.findViewById(R.id.rb_input_main));
        TestServer.advanceUntil("the farmers again", 60_000, () -> "3".equals(text(R.id.tv_user)));
        assertEquals("赵养户", rowName(R.id.id_recyclerview_horizontal));
        assertEquals("孙意向", rowName(R.id.id_recyclerview_yixiang));
    }

    @Test
    public void aDepartmentWithoutFarmersShowsTheEmptyPage() throws Exception {
        // Signed in under dept-2. The refresh button exists only on the empty page, so the wait
        // ends once that page is inflated, and the farmer request must have carried dept-2 as
        // orgId.
        FarmerArea.signIn("dept-2", "第二服务部");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.advanceUntil("the empty page", 60_000, () -> activity.findViewById(R.id.btn_no_farm_refresh) != null);
        assertEquals("dept-2", FarmerArea.lastCall(FARMERS).get("orgId").getAsString());
        assertNotNull(activity.findViewById(R.id.btn_no_farm_refresh));
    }
}
