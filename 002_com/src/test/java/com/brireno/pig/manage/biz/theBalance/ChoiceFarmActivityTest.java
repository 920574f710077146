/*
 * Drives ChoiceFarmActivity under Robolectric against the server HistoryArea starts, in two modes:
 * the farmer mode a balance row opens, and the customer mode a sale opens. Each test builds the
 * activity from an intent and waits for the list adapter to reach its expected row count. It then
 * reads rows through the adapter's own getView, clicks one and checks the result intent the
 * activity sets. The server starts once per class. Before each test the recorded calls are cleared
 * and the user signs in again, so lastCall sees only this test's requests and the sign-in.
 */
package com.brireno.pig.manage.biz.theBalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.settlement.HistoryArea;
import com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity;
import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.CityAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing a farmer or a customer from a list ordered and searched by pinyin. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceFarmActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        HistoryArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        HistoryArea.signIn();
    }

    private static String name(ListView list, int position) {
        // Asks the adapter for a new row view with no convertView and reads its text; the cast
        // means this only works while each row view is itself a TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void searchesFarmersByPinyinAndRefusesABlacklistedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceFarmActivity.class);
        intent.putExtra("balancePosition", 1); // AddBalanceActivity: the row the farmer is chosen for
        ChoiceFarmActivity activity = Robolectric.buildActivity(ChoiceFarmActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Farmers load asynchronously, so this polls for up to ten seconds. The null check covers
        // the time before any adapter is set, and the count of four includes the blacklisted
        // farmer.
        TestServer.waitUntil("the farmers", 10_000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("ORG1", HistoryArea.lastCall("com.brireno.bps.v1.farmerProfile.QueryFarmerForCompanyByOrgIdImpl")
                .get("orgId").getAsString());
        // Rows are ordered by pinyin: the Latin name comes first, the name read as Li sits at
        // position 2, and the third section letter is L.
        assertEquals("Amy", name(list, 0));
        assertEquals("李四", name(list, 2));
        assertEquals("L", ((CityAdapter) list.getAdapter()).getSections()[2]);

        // Clicking the blacklisted farmer only raises a toast; the activity stays open and no
        // result is set.
        list.performItemClick(null, 1, 1); // 黑户
        assertEquals("无法选择黑名单养户.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_farmer_search_name)).setText("zh");
        // Typing a pinyin prefix narrows the list to a single row; the filtering is not immediate,
        // hence the wait.
        TestServer.waitUntil("the search", 10_000, () -> list.getAdapter().getCount() == 1);
        assertEquals("张三", name(list, 0));
        list.performItemClick(null, 0, 0);
        assertTrue(activity.isFinishing());
        // The result carries the farmer's id and name and hands balancePosition back unchanged so
        // the caller can fill the right row. getBooleanExtra defaults to true, so the check fails
        // unless enablePigpen is actually sent as false.
        Intent chosen = shadowOf(activity).getResultIntent();
        assertEquals("F3", chosen.getStringExtra("farmerId"));
        assertEquals("张三", chosen.getStringExtra("farmerName"));
        assertEquals(1, chosen.getIntExtra("balancePosition", 0));
        assertFalse(chosen.getBooleanExtra("enablePigpen", true));
    }

    @Test
    public void choosesACustomerForASale() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceFarmActivity.class);
        intent.putExtra("TYPE", "Client"); // SellFragment
        ChoiceFarmActivity activity = Robolectric.buildActivity(ChoiceFarmActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // In customer mode three clients load, again in pinyin order, so position 2 is the third
        // name.
        TestServer.waitUntil("the customers", 10_000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("北方食品", name(list, 0));
        assertEquals("城西肉联", name(list, 1));
        list.performItemClick(null, 2, 2);
        Intent chosen = shadowOf(activity).getResultIntent();
        // Customer results use the INTENT_CLIENT_* keys, not the farmerId and farmerName extras of
        // the farmer mode.
        assertEquals("K1", chosen.getStringExtra(ChoiceFarmActivity.INTENT_CLIENT_ID));
        assertEquals("华南屠宰场", chosen.getStringExtra(ChoiceFarmActivity.INTENT_CLIENT_NAME));
    }
}
