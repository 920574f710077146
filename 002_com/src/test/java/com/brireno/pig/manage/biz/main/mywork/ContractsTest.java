/*
 * Walks the contract lists of the My Work area under Robolectric: the groups for a period, the
 * farmers of one group, a search among them, and a farmer's page. MyWorkArea starts the server
 * once for the class. Before each test the recorded calls are cleared and the user signs in again.
 * Screens are built from Intents, rows are read as text with row and waited for with waitForRows,
 * and requests are checked by service name through lastCall.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.WORK_DETAIL;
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
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contracts.ContractsActivity;
import com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsActivity.ContractShowActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contracts of the period by group, then by farmer, and a farmer's page. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, so all tests share one server.
        MyWorkArea.start();
    }

    @Before
    public void signIn() {
        // Clearing comes before signIn, so any calls made while signing in stay in the record.
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
    }

    @Test
    public void listsContractsByGroupThenByFarmer() throws Exception {
        // as MyWorkWorkActivity's contract row opens it for this month
        Intent intent = MyWorkArea.intent(ContractsActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("pTitle", "本月合同");
        // The toolbar title joins the organisation's name with the pTitle extra.
        ContractsActivity contracts = MyWorkArea.open(intent);
        ListView groups = ((PullToRefreshListView) contracts.findViewById(R.id.listView)).getRefreshableView();
        waitForRows(groups, 3);
        assertEquals("第一服务部本月合同", ((Toolbar) contracts.findViewById(R.id.myToolbar)).getTitle().toString());
        assertEquals("一组|5户  (2600头)", row(groups, 1));
        JsonObject asked = lastCall(WORK_DETAIL);
        // For this screen the WORK_DETAIL request carries eventType 2 and searchType 1.
        assertEquals(2, asked.get("eventType").getAsInt());
        assertEquals(1, asked.get("searchType").getAsInt());

        // Clicking position 2 must open group G2, with searchType passed on as a string.
        groups.performItemClick(null, 2, 2);
        Intent next = MyWorkArea.nextStarted(contracts);
        assertEquals("G2", next.getStringExtra("ID"));
        assertEquals("1", next.getStringExtra("searchType"));
        ContractShowActivity show = MyWorkArea.open(next);
        // The farmer list sits in the view of the screen's first fragment.
        ListView farmers = ((PullToRefreshListView) show.fragments.get(0).getView().findViewById(R.id.listView)).getRefreshableView();
        waitForRows(farmers, 3);
        assertEquals("王养户|合同编号 HT2024-01", row(farmers, 1));
        JsonObject page = lastCall("leader.ContractsDetailOnFarmerImpl");
        assertEquals("G2", page.get("entityId").getAsString());
        assertEquals("1", page.get("entityType").getAsString()); // a department head
        assertEquals("ORG1", page.get("serviceOrgId").getAsString());
        // contractType is nested inside otherCondition, not at the top of the body.
        assertEquals("1", page.getAsJsonObject("otherCondition").get("contractType").getAsString());

        ((EditText) show.findViewById(R.id.et_farmer_search)).setText("李");
        // The search leaves only the matching farmers.
        tap(show.findViewById(R.id.btn_farmer_search));
        waitForRows(farmers, 2);
        farmers.performItemClick(null, 1, 1);
        Intent farmer = MyWorkArea.nextStarted(show);
        assertEquals(FarmerMainActivity.class.getName(), farmer.getComponent().getClassName());
        // The chosen farmer reaches FarmerMainActivity as a Parcelable extra.
        FarmerInfoExData picked = farmer.getParcelableExtra("farmer");
        assertEquals("F2", picked.getUid());
        assertEquals("李养户", picked.getName());
    }

    @Test
    public void aSearchAfterLaterPagesLoadsMoreOfTheSearchFromItsSecondPage() throws Exception {
        // Opened directly, with the extras the group list would pass.
        Intent intent = MyWorkArea.intent(ContractShowActivity.class);
        intent.putExtra("searchType", "1");
        intent.putExtra("ID", "G3");
        ContractShowActivity show = MyWorkArea.open(intent);
        PullToRefreshListView refresh = (PullToRefreshListView) show.fragments.get(0).getView().findViewById(R.id.listView);
        ListView farmers = refresh.getRefreshableView();
        waitForRows(farmers, 2);
        refresh.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 480, 2000);
        // A drag up the list loads the next page, which adds a row.
        TestServer.drag(refresh, 240, 1900, 240, 100);
        waitForRows(farmers, 3);

        ((EditText) show.findViewById(R.id.et_farmer_search)).setText("李");
        tap(show.findViewById(R.id.btn_farmer_search));
        // After the search the list shows only the search's first page, so the rows loaded before
        // are gone.
        TestServer.waitUntil("the search's first page", 10_000, () -> farmers.getAdapter().getCount() == 2
                && "李养户|合同编号 HT2024-02".equals(row(farmers, 1)));
        // Kept so that the next page can be checked against the same page size.
        int pageSize = lastCall("leader.ContractsDetailOnFarmerImpl").get("pageSize").getAsInt();
        // From here on, lastCall sees only the request made by the next pull-up.
        TestServer.server().clearCalls();
        TestServer.drag(refresh, 240, 1900, 240, 100);
        JsonObject more = lastCall("leader.ContractsDetailOnFarmerImpl");
        // Loading more goes on from page 2 of the search, with the same name and page size, not
        // from the page the unfiltered list had reached.
        assertEquals(2, more.get("pageIndex").getAsInt());
        assertEquals("李", more.get("fuzzyName").getAsString());
        assertEquals(pageSize, more.get("pageSize").getAsInt());
    }
}
