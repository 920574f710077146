/*
 * Covers the sale-recording form under Robolectric, then checks the save request's JSON. The form
 * is opened directly for batch B2, and it is also reached for B1 from the farmer main page through
 * the batch's sale history. open and showSaleForm build the form from an intent and wait until its
 * batch spinner has two entries and its sale-type spinner three, so later selections have data.
 * chooseCustomer answers the customer picker through receiveResult, levelRows lays out the level
 * list so row views exist, type fills a row field, and submit taps submit and idles the looper.
 * The activity field holds the form built by the latest showSaleForm, and every helper reads it.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.biz.history.sellinfo.HistorySellInfoActivity;
import com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.google.gson.JsonObject;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * Recording a sale (pigs out) with a photo and a customer, as the batch's sale history opens it (its add button),
 * and reached from the farmer main page's 售猪 entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SellActivityTest {
    /**
     * SAVE carries the sale itself; SALES is the history's query of a batch's sales, counted to
     * see it reload.
     */
    private static final String SAVE = "com.brireno.bps.v1.farmerEvents.SaveEventSalesServiceImpl";
    private static final String SALES = "com.brireno.bps.v1.farmerEvents.QueryEventSalesServiceImpl";

    /**
     * Set by showSaleForm; the other helpers assume it has been called first.
     */
    private SellActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        SellArea.start();
    }

    @Before
    public void signIn() throws Throwable {
        SellArea.signIn();
        FarmerArea.loadDictionary();
    }

    private void open() throws InterruptedException {
        // With BATCHID B2 and this model in the intent, the batch spinner must come up on
        // PC2024-02, as open asserts.
        PorkerBatchProfilesModel batch = new PorkerBatchProfilesModel();
        batch.setUid("B2");
        batch.setBatchCode("PC2024-02");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellActivity.class);
        intent.putExtra("farmer", FarmerArea.farmer(FarmerArea.FARMER_ID, "王养户", null));
        intent.putExtra("pactInfo", SellArea.contract());
        intent.putExtra("BATCHID", "B2");
        // Date(0) supplies the epoch as the intake date the form expects.
        intent.putExtra("INTOPIGDATE", new Date(0));
        intent.putExtra("PorkerBatchProfilesModel", batch);
        assertEquals("PC2024-02", showSaleForm(intent).getSelectedItem().toString());
    }

    /** Opens the sale form as an intent asks and waits for its batches and sale types: the batch spinner. */
    private Spinner showSaleForm(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(SellActivity.class, intent).setup().get();
        Spinner batches = activity.findViewById(R.id.include_sell_spinner).findViewById(R.id.sp_common_spinner);
        Spinner types = activity.findViewById(R.id.spinner_sell_pigtype);
        // Both counts must be reached before returning, because setSelection on an empty spinner
        // would select nothing.
        TestServer.waitUntil("batches and sale types", 10_000, () -> batches.getAdapter() != null
                && batches.getAdapter().getCount() == 2 && types.getAdapter().getCount() == 3);
        return batches;
    }

    private void chooseCustomer() {
        FarmerArea.tap(activity.findViewById(R.id.ll_skipClient));
        // The tap starts a ChoiceFarmActivity in Client mode; that screen is not run, and its
        // result is delivered directly with receiveResult.
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChoiceFarmActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("Client", choose.getStringExtra("TYPE"));
        Intent chosen = new Intent().putExtra("SELL_CLIENT_ID", "CU1").putExtra("SELL_CLIENT_NAME", "鲜肉屠宰场");
        // The form reads the name into tv_client and keeps the id, which the save later sends as
        // customerId CU1.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, chosen);
        assertEquals("鲜肉屠宰场", ((TextView) activity.findViewById(R.id.tv_client)).getText().toString());
    }

    /** The sale's level rows, laid out as on the screen. */
    private RecyclerView levelRows() {
        RecyclerView rows = activity.findViewById(R.id.recycler_sell);
        // The same manual layout as the estimate list: without it the RecyclerView has no child
        // views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        return rows;
    }

    private void type(View row, int id, String text) {
        EditText edit = row.findViewById(id);
        // Focus is requested before the text is set, as a user typing into the field would do.
        edit.requestFocus();
        edit.setText(text);
    }

    private void submit() {
        FarmerArea.tap(activity.findViewById(R.id.txt_submit));
        // Drains the looper so the validation toast, or the upload and save requests, exist before
        // the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheSaleOfOneLevel() throws Exception {
        open();
        ((Spinner) activity.findViewById(R.id.spinner_sell_pigtype)).setSelection(1);
        ((android.widget.GridView) activity.findViewById(R.id.addphoto)).performItemClick(null, 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        photos.add(com.brireno.pig.manage.biz.settlement.HistoryArea.photo(activity, "sale.jpg").getAbsolutePath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, photos));
        chooseCustomer();
        RecyclerView rows = levelRows();
        // There are two level rows and only the first is filled, so the save carries one detail,
        // with level L1.
        assertEquals(2, rows.getChildCount());
        View first = rows.getChildAt(0);
        type(first, R.id.edit_sell_pigsum, "100");
        type(first, R.id.edit_sell_weightSum, "12000");
        type(first, R.id.edit_sell_price, "15");
        // The form's total count follows what was typed into the row.
        assertEquals("100", ((TextView) activity.findViewById(R.id.tv_sell_pigsum)).getText().toString());

        submit();
        JsonObject sent = FarmerArea.lastCall(SAVE);
        // Exactly one upload call carried files, so the photo was uploaded once before the save,
        // whose fileUri holds the path that upload returned.
        assertEquals(1, TestServer.server().calls("com.brireno.bps.v1.sys.SystemFunServiceImpl").stream().filter(c -> !c.files.isEmpty()).count());
        assertEquals("upload/sell/photo-1.jpg", sent.getAsJsonArray("fileUri").get(0).getAsString());
        JsonObject sale = sent.getAsJsonObject("eventSales");
        assertEquals("B2", sale.get("batchId").getAsString());
        assertEquals("CU1", sale.get("customerId").getAsString());
        assertEquals("ST1", sale.get("saleType").getAsString());
        assertEquals(FarmerArea.FARMER_ID, sale.get("farmerId").getAsString());
        assertEquals(100, sale.get("totalQuantity").getAsInt());
        assertEquals(1, sent.getAsJsonArray("eventSaleDetails").size());
        assertEquals("L1", sent.getAsJsonArray("eventSaleDetails").get(0).getAsJsonObject().get("level").getAsString());
        TestServer.waitUntil("the screen closing", 10_000, activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void recordsASaleFromTheFarmerMainPagesSellEntry() throws Exception {
        Intent main = new Intent(RuntimeEnvironment.getApplication(), FarmerMainActivity.class);
        main.putExtra("farmer", FarmerArea.farmer(FarmerArea.FARMER_ID, "王养户", null));
        FarmerMainActivity farmerMain = Robolectric.buildActivity(FarmerMainActivity.class, main).setup().get();
        ListView stages = farmerMain.findViewById(R.id.list_contract);
        // Waits for five stages and the patrol-info query; the list is then laid out at an exact
        // 8000 height so that all five rows exist, including row 3 with the sale entry.
        TestServer.waitUntil("the contract's stages and batch", 10_000, () -> stages.getAdapter().getCount() == 5
                && !TestServer.server().calls("com.brireno.bps.v1.farmerEvents.ObtainPatrolInfoServiceImpl").isEmpty());
        stages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        stages.layout(0, 0, 720, 8000);
        // The fourth row's sale entry starts the sale history for batch B1.
        stages.getChildAt(3).findViewById(R.id.relative_sell1).performClick();
        Intent list = shadowOf(farmerMain).getNextStartedActivity();
        assertEquals("B1", list.getStringExtra("batchId"));

        HistorySellInfoActivity sales = Robolectric.buildActivity(HistorySellInfoActivity.class, list).setup().get();
        RecyclerView saleRows = sales.findViewById(R.id.Recycler_sell);
        TestServer.waitUntil("the batch's sales", 10_000, () -> saleRows.getAdapter().getItemCount() == 2);
        assertEquals("HT2024-01的出栏", ((Toolbar) sales.findViewById(R.id.mToolbar)).getTitle().toString());
        assertEquals("B1", FarmerArea.lastCall(SALES).get("batchId").getAsString());
        // A holder is created and bound by hand so row 0 can be read without laying out this list.
        RecyclerView.ViewHolder first = saleRows.getAdapter().createViewHolder(saleRows, 0);
        saleRows.getAdapter().bindViewHolder(first, 0);
        assertEquals("2024-06-01", SellArea.text(first.itemView, R.id.tv_sell_time));
        FarmerArea.tap(sales.findViewById(R.id.tv_add));
        Intent add = shadowOf(sales).getNextStartedActivity();
        // The history's add button starts the form with its own extras, so batch PC2024-01 is
        // preselected this time.
        assertEquals("PC2024-01", showSaleForm(add).getSelectedItem().toString());

        ((Spinner) activity.findViewById(R.id.spinner_sell_pigtype)).setSelection(1);
        chooseCustomer();
        RecyclerView rows = levelRows();
        // The second level row is filled this time, which gives a total of 50.
        type(rows.getChildAt(1), R.id.edit_sell_pigsum, "50");
        type(rows.getChildAt(1), R.id.edit_sell_weightSum, "7000");
        type(rows.getChildAt(1), R.id.edit_sell_price, "16");
        submit();
        JsonObject sale = FarmerArea.lastCall(SAVE).getAsJsonObject("eventSales");
        assertEquals("B1", sale.get("batchId").getAsString());
        assertEquals(FarmerArea.FARMER_ID, sale.get("farmerId").getAsString());
        assertEquals(50, sale.get("totalQuantity").getAsInt());
        TestServer.waitUntil("the form closing", 10_000, activity::isFinishing);
        // Calls are counted before the result is handed back, so the wait below proves the history
        // queried its sales exactly once more.
        int loads = TestServer.server().calls(SALES).size();
        // Delivers the form's result code and intent to the history screen, as the platform would
        // when the form closes.
        shadowOf(sales).receiveResult(add, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        TestServer.waitUntil("the sales again", 10_000, () -> TestServer.server().calls(SALES).size() == loads + 1);
    }

    @Test
    public void asksForTheSaleTypeAndTheCustomerFirst() throws Exception {
        open();
        // Checks run in order: sale type, then customer, then at least one filled level row. Each
        // submit clears one check, and none of them sends a request.
        submit();
        assertEquals("请选择出栏类型~", ShadowToast.getTextOfLatestToast());
        ((Spinner) activity.findViewById(R.id.spinner_sell_pigtype)).setSelection(2);
        submit();
        assertEquals("请选择出栏客户~", ShadowToast.getTextOfLatestToast());
        chooseCustomer();
        submit();
        assertEquals("请至少填写一项信息~", ShadowToast.getTextOfLatestToast());
        // No save was sent and the form stays open after all three refusals.
        assertTrue(TestServer.server().calls(SAVE).isEmpty());
        assertFalse(activity.isFinishing());
    }
}
