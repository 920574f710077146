/*
 * Tests the farmer's main page under Robolectric. open passes a farmer both as an extra and as the
 * current farmer, then waits for the contract list and the stage services. row lays the contract
 * list out so that its five stage rows exist, and text and click read or press views inside them.
 * The first test walks every tool button and checks the activity each one starts and the contract
 * it carries. The other tests switch to a contract that has no meeting record, return a changed
 * contract, and hit a server error.
 */
package com.brireno.pig.manage.biz.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.biz.history.checkinfo.HistoryCheckInfoActivity;
import com.brireno.pig.manage.biz.history.sellinfo.HistorySellInfoActivity;
import com.brireno.pig.manage.biz.inputColumn.InputColumnActivity;
import com.brireno.pig.manage.biz.materielHistory.MaterieHistoryActivity;
import com.brireno.pig.manage.biz.pact.pactdetail.PactDetailActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.FeedActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.drugRequest.RequestDrugActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest.RequestFeedActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.AddMeetingRecordActivity;
import com.brireno.pig.manage.biz.parter.data.sell.sellPlanList.SellPlanListActivity;
import com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo.PigTransfeListInfoActivity;
import com.brireno.pig.manage.biz.salepigweight.SalePigWeightListActivity;
import com.brireno.pig.manage.biz.settlement.sActivity.SActivity;
import com.brireno.pig.manage.biz.stocktaking.stocktakings.StocktakingsActivity;
import com.brireno.pig.manage.biz.theBalance.FeedingBalance.BalanceListInfo.BalanceListInfoActivity;
import com.brireno.pig.manage.biz.theBalance.balances.BalancesActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FarmerMainActivityTest {
    /**
     * Keys of the services whose recorded calls and request fields the tests inspect.
     */
    private static final String CONTRACTS = "com.brireno.bps.v1.farmerProfile.FarmerFeedingContractListServiceImpl";
    private static final String STAGES = "com.brireno.bps.v1.farmerProfile.FarmerContractStatusServiceImpl";
    private static final String CONTRACT = "com.brireno.bps.v1.farmerEvents.ContractFindByIdImpl";
    private static final String PATROL = "com.brireno.bps.v1.farmerEvents.ObtainPatrolInfoServiceImpl";
    private static final String MEETING = "com.brireno.bps.v1.farmerEvents.CheckReceivePigletAuditMeetingServiceImpl";
    private static final String SALE_WEIGHT = "com.brireno.bps.v1.farmerEvents.QuerySalesEstimateSwitchServiceImpl";

    /**
     * Set again by every open call, and read by the helpers below.
     */
    private FarmerMainActivity activity;
    private ListView list;

    @BeforeClass
    public static void startServer() throws Exception {
        FarmerArea.start();
    }

    @Before
    public void signIn() {
        TestServer.server().clearCalls();
        FarmerArea.signIn();
    }

    /** Opens the page as the Stock tab does (NowStockingFragment.startFarmerMain). */
    private void open(FarmerInfoExData farmer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("farmer", farmer);
        bundle.putBoolean(Constants.INTENT_EXTRA_BOOLEAN, true);
        intent.putExtras(bundle);
        // The current farmer is stored in the app state before setup(), so it is already there
        // when onCreate runs.
        IAppState.Factory.build().setCurrentFarmer(farmer);
        activity = Robolectric.buildActivity(FarmerMainActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.list_contract);
    }

    private View row(int position) {
        // A ListView builds its rows only on layout, so it is given a fixed 720 by 8000 size. That
        // is tall enough for all five stages, which keeps a child index equal to an adapter
        // position while the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        return list.getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the next started activity off the shadow's queue, and returns null if the
     * click started none.
     */
    private Intent click(int position, int id) {
        row(position).findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns null when nothing has been recorded, so it can be polled inside waitUntil before the
     * first call arrives.
     */
    private static String lastContractId(String service) {
        return FarmerArea.calls(service).isEmpty() ? null
                : FarmerArea.calls(service).get(FarmerArea.calls(service).size() - 1).json().get("contractId").getAsString();
    }

    /**
     * Casts to ContractsModel, so an extra of another type fails with ClassCastException rather
     * than a mismatch.
     */
    private static String contractOf(Intent intent, String key) {
        Parcelable contract = intent.getParcelableExtra(key);
        return ((ContractsModel) contract).getUid();
    }

    @Test
    public void showsTheChosenContractsStagesAndOpensEveryTool() throws Exception {
        // Batch code HT2024-02 makes the spinner select the second of its two contracts, whose id
        // is C2.
        FarmerInfoExData farmer = FarmerArea.farmer(FarmerArea.FARMER_ID, "王养户", "HT2024-02");
        farmer.setBlacklistCoverOrg("第二服务部");
        farmer.setEnablePigpen(true);
        open(farmer);
        // Waits for all five stage rows and for each of the four per-contract services, since they
        // may answer in any order.
        TestServer.waitUntil("the stages of the contract", 10_000, () -> list.getAdapter().getCount() == 5
                && !FarmerArea.calls(CONTRACT).isEmpty() && !FarmerArea.calls(PATROL).isEmpty()
                && !FarmerArea.calls(MEETING).isEmpty() && !FarmerArea.calls(SALE_WEIGHT).isEmpty());

        assertEquals("王养户", ((Toolbar) activity.findViewById(R.id.toolbar_farmerMain)).getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_blacklist).getVisibility());
        assertEquals("第二服务部", ((TextView) activity.findViewById(R.id.tv_blacklist)).getText().toString());
        Spinner spinner = activity.findViewById(R.id.sp_common_spinner);
        // Two contracts are listed, and the farmer's batch code picks the one that is selected.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("HT2024-02", spinner.getSelectedItem().toString());

        assertEquals(FarmerArea.FARMER_ID, FarmerArea.lastCall(CONTRACTS).get("farmerId").getAsString());
        JsonObject stages = FarmerArea.lastCall(STAGES);
        assertEquals("C2", stages.get("contractId").getAsString());
        assertEquals(FarmerArea.FARMER_ID, stages.get("farmerId").getAsString());
        assertEquals("tenant-1", stages.get("tenantId").getAsString());
        assertEquals("C2", FarmerArea.lastCall(PATROL).get("contractId").getAsString());
        assertEquals("C2", FarmerArea.lastCall(MEETING).get("contractId").getAsString());
        assertEquals("C2", FarmerArea.lastCall(SALE_WEIGHT).get("contractId").getAsString());

        assertEquals("猪苗数量500头", text(0, R.id.tv_sum));
        assertEquals("数量480头", text(1, R.id.tv_sum));
        assertEquals("均重6.5kg", text(1, R.id.tv_avgWeight));
        assertEquals("饲喂30天", text(2, R.id.tv_time));
        assertEquals("存栏470头", text(2, R.id.tv_sum));
        assertEquals("死淘率2%", text(2, R.id.tv_deathRatio));
        // On the fourth row the average weight is hidden but the sale-weight tool is shown.
        assertEquals(View.INVISIBLE, row(3).findViewById(R.id.tv_avgWeight).getVisibility());
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.relative_sale_weight).getVisibility());

        // Each row gives the list row, the view to click, the activity expected, and the extra key
        // under which the contract must arrive with uid C2.
        Object[][] tools = {
                {0, R.id.relative_contract, PactDetailActivity.class, "ContractId"},
                {1, R.id.relative_intoPig, IntoPigDetailActivity.class, "pactInfo"},
                {1, R.id.relative_add_meeting, AddMeetingRecordActivity.class, Constants.INTENT_EXTRA_DATA},
                {2, R.id.relative_inputColumn, InputColumnActivity.class, "pactInfo"},
                {2, R.id.relative_death, DeathDetailActivity.class, "pactInfo"},
                {2, R.id.relative_check, HistoryCheckInfoActivity.class, "pactInfo"},
                {2, R.id.relative_feed, FeedActivity.class, "pactInfo"},
                {2, R.id.relative_feedingBalance, BalanceListInfoActivity.class, "pactInfo"},
                {3, R.id.relative_Transfer, PigTransfeListInfoActivity.class, "pactInfo"},
                {3, R.id.relative_sale_weight, SalePigWeightListActivity.class, Constants.INTENT_EXTRA_DATA},
                {4, R.id.relative_balances, BalancesActivity.class, "pactInfo"},
                {4, R.id.relative_Stocktakings, StocktakingsActivity.class, "pactInfo"},
        };
        for (Object[] tool : tools) {
            Intent next = click((Integer) tool[0], (Integer) tool[1]);
            assertEquals(((Class<?>) tool[2]).getName(), next.getComponent().getClassName());
            assertEquals("C2", contractOf(next, (String) tool[3]));
        }
        // the contract the tools get is the full one of the contract detail service
        TestServer.waitUntil("the full contract", 10_000, () -> "标准模式".equals(
                ((ContractsModel) click(0, R.id.relative_contract).getParcelableExtra("ContractId")).getStandardFeedingMode()));
        Intent pact = click(0, R.id.relative_contract);
        assertEquals(FarmerArea.FARMER_ID, ((FarmerInfoExData) pact.getParcelableExtra("farmer")).getUid());
        // The into-pig tool also passes searchType 1, and the check tool passes the "underway"
        // marker.
        assertEquals(1, click(1, R.id.relative_intoPig).getIntExtra("searchType", 0));
        assertEquals("underway", click(2, R.id.relative_check).getStringExtra("underway"));

        // Drug and feed requests carry plain string ids, not a parcelled contract, and include
        // batch B2.
        Intent drug = click(1, R.id.relative_addDrug);
        assertEquals(RequestDrugActivity.class.getName(), drug.getComponent().getClassName());
        assertEquals(FarmerArea.FARMER_ID, drug.getStringExtra("farmerId"));
        assertEquals("C2", drug.getStringExtra("contractId"));
        assertEquals("B2", drug.getStringExtra("batchId"));
        Intent feed = click(1, R.id.relative_addFeed);
        assertEquals(RequestFeedActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("B2", feed.getStringExtra("batchId"));
        Intent plans = click(3, R.id.relative_sell);
        assertEquals(SellPlanListActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("C2", plans.getStringExtra("contractId"));
        // The sell-plan list gets no "underway" marker, unlike the sell history opened next.
        assertNull(plans.getStringExtra("underway"));
        Intent sales = click(3, R.id.relative_sell1);
        assertEquals(HistorySellInfoActivity.class.getName(), sales.getComponent().getClassName());
        assertEquals("C2", contractOf(sales, "pactInfo"));
        assertEquals(FarmerArea.FARMER_ID, ((FarmerInfoExData) sales.getParcelableExtra("farmer")).getUid());
        assertEquals("underway", sales.getStringExtra("underway"));
        assertEquals("B2", sales.getStringExtra("batchId"));
        // The into-pig date travels as a Serializable Date and is compared through
        // Tools.getDateString.
        assertEquals("2024-03-10", Tools.getDateString((java.util.Date) sales.getSerializableExtra("INTOPIGDATE")));

        // The history and material-history links sit outside the list, so they are tapped on the
        // activity itself.
        FarmerArea.tap(activity.findViewById(R.id.ll_history));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(SActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(FarmerArea.FARMER_ID, ((FarmerInfoExData) history.getParcelableExtra("farmer")).getUid());
        FarmerArea.tap(activity.findViewById(R.id.ll_materiel_history));
        Intent materials = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaterieHistoryActivity.class.getName(), materials.getComponent().getClassName());
        assertEquals("C2", materials.getStringExtra("contractId"));
        assertEquals("HT2024-02", materials.getStringExtra("contractBatchCode"));
    }

    @Test
    public void anotherContractWithoutAMeetingRecordRefusesDrugAndFeedRequests() throws Exception {
        open(FarmerArea.farmer(FarmerArea.FARMER_ID, "王养户", "HT2024-02"));
        TestServer.waitUntil("the first contract's stages", 10_000, () -> list.getAdapter().getCount() == 5);
        // Without a blacklist organisation the blacklist bar is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_blacklist).getVisibility());

        Spinner spinner = activity.findViewById(R.id.sp_common_spinner);
        // Position 0 is HT2024-01, contract C1.
        spinner.setSelection(0);
        // the spinner reports the choice after its next layout
        spinner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 720, 96);
        // Stage rows may still be C2's until the first row reads 300 and the last meeting check
        // was for C1.
        TestServer.waitUntil("the stages of HT2024-01", 10_000, () -> list.getAdapter().getCount() == 5
                && "猪苗数量300头".equals(text(0, R.id.tv_sum)) && "C1".equals(lastContractId(MEETING)));
        assertEquals("C1", FarmerArea.lastCall(STAGES).get("contractId").getAsString());
        // On C1 the second row's count is hidden.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.tv_sum).getVisibility());

        row(1).findViewById(R.id.relative_addDrug).performClick();
        FarmerArea.waitForToast("该养户无进苗过会信息，不能领料、领药及进苗，请及时上报进苗过会材料。");
        row(1).findViewById(R.id.relative_addFeed).performClick();
        // The queue is checked only after both clicks, so a null here means neither the drug nor
        // the feed click started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The meeting tool still opens for C1, carrying that contract.
        Intent meeting = click(1, R.id.relative_add_meeting);
        assertEquals("C1", contractOf(meeting, Constants.INTENT_EXTRA_DATA));
    }

    @Test
    public void aChangedContractReloadsTheListAndTellsTheStockTab() throws Exception {
        // With no batch code the spinner falls back to HT2024-01.
        open(FarmerArea.farmer(FarmerArea.FARMER_ID, "王养户", null));
        TestServer.waitUntil("the stages", 10_000, () -> list.getAdapter().getCount() == 5);
        assertEquals("HT2024-01", ((Spinner) activity.findViewById(R.id.sp_common_spinner)).getSelectedItem().toString());

        Intent pact = click(0, R.id.relative_contract);
        // Returning RESULT_OK from the contract page makes the list load again, giving a second
        // contracts call.
        shadowOf(activity).receiveResult(pact, Activity.RESULT_OK, new Intent());
        TestServer.waitUntil("the contracts again", 10_000, () -> FarmerArea.calls(CONTRACTS).size() == 2);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // After the reload, leaving the page reports RESULT_OK to whatever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aServerErrorShowsItsMessageAndNoStages() throws Exception {
        // Farmer F9 makes the server answer with an error, whose message is shown as a toast.
        open(FarmerArea.farmer("F9", "李养户", null));
        FarmerArea.waitForToast("养户档案不存在");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, ((Spinner) activity.findViewById(R.id.sp_common_spinner)).getAdapter().getCount());
        // Both adapters stay empty, and the stages service is never called.
        assertTrue(FarmerArea.calls(STAGES).isEmpty());
    }
}
