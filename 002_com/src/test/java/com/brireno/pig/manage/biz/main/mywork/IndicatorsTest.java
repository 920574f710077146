/*
 * Robolectric tests for the six-month production indicators. The My-work tab of the main screen
 * opens a per-group list. A group's row leads to its farmers, and a name search narrows that list.
 * Values outside the normal ranges get a note after them. One more test signs in as a user whose
 * request fails and checks the error view.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.MainActivity;
import com.brireno.pig.manage.biz.main.mywork.index.indexinfo.IndexInfoActivity;
import com.brireno.pig.manage.biz.main.mywork.index.indexinfo.index2info.Index2InfoActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The last six months' production indicators by group, then by farmer, against the dictionary's normal ranges. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; each test below talks to it.
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        // Clears the request log before each test, so lastCall reads only requests from that test.
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    @Test
    public void showsGroupsIndicatorsThenTheirFarmers() throws Exception {
        // the My-work tab (which loads the dictionary's ranges) opens it from its indicator row
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MyWorkArea.intent(MainActivity.class)).setup().get();
        // The farmer counter only gets text once the tab has loaded; the indicator row is tapped
        // after that.
        TestServer.waitUntil("the tab", 10_000, () -> !MyWorkArea.text(main, R.id.tv_farmer).isEmpty());
        tap(main.findViewById(R.id.ll_index));
        IndexInfoActivity groups = MyWorkArea.open(MyWorkArea.nextStarted(main));
        ListView list = groups.findViewById(R.id.list_indexinfo);
        waitForRows(list, 2); // the group with a zero indicator is left out
        // With data loaded, the error view stays hidden.
        assertEquals(View.GONE, groups.findViewById(R.id.tv_error).getVisibility());
        Toolbar toolbar = groups.findViewById(R.id.toolbar_indexinfo);
        assertEquals("第一服务部近六个月生产指标", toolbar.getTitle().toString());
        // All four values of this group are in range, so the row has no notes.
        assertEquals("一组|成活率 96%|上市正品率 92%|料肉比 2.5|日均增重 700g", row(list, 0));
        // Each value outside its range is followed by its own note, so this row has four extra
        // parts: a low survival rate, a high market rate, a high feed ratio and a low daily gain.
        assertEquals("二组|成活率 85%|低于正常范围|上市正品率 97%|高于正常范围|料肉比 2.8|高于正常范围|日均增重 600g|低于正常范围", row(list, 1));
        JsonObject asked = lastCall("leader.QuotaServiceDetailImpl");
        assertEquals("U1", asked.get("userId").getAsString());
        assertEquals("ORG1", asked.get("orgId").getAsString());
        assertEquals("R1", asked.get("roleId").getAsString());

        // This plain list has no header, so position 1 is the second group, G2.
        list.performItemClick(null, 1, 1);
        Intent next = MyWorkArea.nextStarted(groups);
        assertEquals("G2", next.getStringExtra("ID"));
        Index2InfoActivity farmers = MyWorkArea.open(next);
        // The farmer screen's title is built from the tapped group's name.
        assertEquals("二组近六个月生产指标", ((Toolbar) farmers.findViewById(R.id.myToolbar)).getTitle().toString());
        ListView rows = ((PullToRefreshListView) farmers.findViewById(R.id.listView)).getRefreshableView();
        // Three rows: the header plus two farmers.
        waitForRows(rows, 3);
        assertEquals("王养户|成活率 95%|上市正品率 93%|料肉比 2.4|日均增重 720g", row(rows, 1));
        assertEquals("G2", lastCall("leader.QuotaServiceFarmerInfosImpl").get("masterId").getAsString()); // a department head

        ((EditText) farmers.findViewById(R.id.et_farmer_search)).setText("李");
        // The search narrows the list to the header and one farmer.
        tap(farmers.findViewById(R.id.btn_farmer_search));
        waitForRows(rows, 2);
        assertEquals("李养户|成活率 80%|低于正常范围|上市正品率 91%|料肉比 2.4|日均增重 720g", row(rows, 1));
    }

    @Test
    public void saysSoWhenTheIndicatorsFail() throws Exception {
        // U9 is the user whose indicator request fails.
        MyWorkArea.signIn("U9");
        IndexInfoActivity groups = MyWorkArea.open(MyWorkArea.intent(IndexInfoActivity.class));
        View error = groups.findViewById(R.id.tv_error);
        TestServer.waitUntil("the error", 10_000, () -> error.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", MyWorkArea.text(groups, R.id.tv_error));
        // On failure the list is hidden and the error view shows in its place.
        assertEquals(View.GONE, groups.findViewById(R.id.list_indexinfo).getVisibility());
        assertEquals("U9", lastCall("leader.QuotaServiceDetailImpl").get("userId").getAsString());
    }
}
