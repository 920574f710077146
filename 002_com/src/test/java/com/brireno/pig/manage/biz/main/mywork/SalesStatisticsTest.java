/*
 * Robolectric tests of the period's sales screen, run against the recording server that MyWorkArea
 * starts. Each test opens SaleOutActivity with type 1 and waits for the asynchronous load to fill
 * the totals line. It then reads the list rows and checks the request recorded for WORK_DETAIL.
 * The longer test also switches the sale type through the menu and follows the more button into
 * SaleOut2InfoActivity and the batch detail query. Every test first clears the recorded calls, so
 * lastCall only sees that test's requests.
 */
package com.brireno.pig.manage.biz.main.mywork;

import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.WORK_DETAIL;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.lastCall;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.row;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.tap;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.text;
import static com.brireno.pig.manage.biz.main.mywork.MyWorkArea.waitForRows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.activity.SaleOutActivity;
import com.brireno.pig.manage.activity.saleout2info.SaleOut2InfoActivity;
import com.brireno.pig.manage.data.modelv1.mywork.KeyValueModel;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sales of the period by sale type and grade, and the batches sold. */
@RunWith(RobolectricTestRunner.class)
public class SalesStatisticsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server starts once for the class, and its recorded calls are cleared per test in
        // signIn.
        MyWorkArea.start();
    }

    @Before
    public void signIn() throws Throwable {
        TestServer.server().clearCalls();
        MyWorkArea.signIn();
        // The sales tests load the dictionary after signing in, which the overview tests do not.
        MyWorkArea.loadDictionary();
    }

    /** As MyWorkWorkActivity.saleOutClick opens it, with the sale types of the overview. */
    private static SaleOutActivity openSales() throws Exception {
        Intent intent = MyWorkArea.intent(SaleOutActivity.class);
        intent.putExtra("type", 1);
        ArrayList<KeyValueModel> types = new ArrayList<>();
        // These two entries become the type menu, in this order: type-fat (800) is the type asked
        // for first, and type-nur (300) is menu position 1.
        for (String[] kv : new String[][]{{"type-fat", "800"}, {"type-nur", "300"}}) {
            KeyValueModel type = new KeyValueModel();
            type.setKey(kv[0]);
            type.setValue(kv[1]);
            types.add(type);
        }
        intent.putParcelableArrayListExtra("salesTypes", types);
        return MyWorkArea.open(intent);
    }

    /** As saleOutClick opens it before the overview has loaded: without the sale types. */
    @Test
    public void opensWithoutTheSaleTypesOfTheOverview() throws Exception {
        Intent intent = MyWorkArea.intent(SaleOutActivity.class);
        intent.putExtra("type", 1);
        SaleOutActivity sales = MyWorkArea.open(intent);
        // The screen fills in asynchronously, so the test waits for "800" to appear before
        // asserting the exact totals line. Without salesTypes the screen still loads and shows the
        // same totals.
        TestServer.waitUntil("the sales", 10_000, () -> text(sales, R.id.tv_count).contains("800"));
        assertEquals("本月出栏合计800头 上市正品率93.75%", text(sales, R.id.tv_count));
    }

    @Test
    public void showsSalesByGradeSwitchesTheTypeAndListsTheBatches() throws Exception {
        SaleOutActivity sales = openSales();
        TestServer.waitUntil("the sales", 10_000, () -> text(sales, R.id.tv_count).contains("800"));
        // The 93.75% agrees with the grade rows: 750 grade-one head out of 800 is 0.9375.
        assertEquals("本月出栏合计800头 上市正品率93.75%", text(sales, R.id.tv_count));
        assertEquals("育肥猪(800)出栏", text(sales, R.id.txt_clType));
        ListView grades = sales.findViewById(R.id.listView);
        assertEquals(2, grades.getAdapter().getCount());
        // The row's figures agree with each other: 90000 kg over 750 head is 120 kg each, and 16.5
        // × 90000 is 1485000.
        assertEquals("一级 750头|单价|16.5|总重|90000|均重|120|总金额|1485000", row(grades, 0));
        JsonObject asked = lastCall(WORK_DETAIL);
        assertEquals(6, asked.get("eventType").getAsInt());
        // The first request carries eventType 6 and the key of the first sale type.
        assertEquals("type-fat", asked.get("salesTypeId").getAsString());

        // the user opens the type menu and picks the nursery pigs
        tap(sales.findViewById(R.id.txt_clType));
        assertEquals(View.VISIBLE, sales.findViewById(R.id.rl_menu).getVisibility());
        ListView menu = sales.findViewById(R.id.lv_menu);
        assertEquals("保育猪(300)", row(menu, 1));
        // Position 1 picks the second menu entry, type-nur.
        menu.performItemClick(null, 1, 1);
        TestServer.waitUntil("the nursery sales", 10_000, () -> text(sales, R.id.tv_count).contains("300"));
        assertEquals("保育猪(300)出栏", text(sales, R.id.txt_clType));
        assertEquals("type-nur", lastCall(WORK_DETAIL).get("salesTypeId").getAsString());
        // The same ListView object now shows the nursery rows: 7020 / 270 = 26 and 30 × 7020 =
        // 210600.
        assertEquals("一级 270头|单价|30|总重|7020|均重|26|总金额|210600", row(grades, 0));

        tap(sales.findViewById(R.id.img_more));
        // nextStarted only returns the started intent, so the batch screen is built from it
        // explicitly on the next lines.
        Intent more = MyWorkArea.nextStarted(sales);
        assertEquals("本月的出栏情况", more.getStringExtra("pTitle"));
        SaleOut2InfoActivity batches = MyWorkArea.open(more);
        ListView list = ((PullToRefreshListView) batches.findViewById(R.id.listView)).getRefreshableView();
        waitForRows(list, 3);
        assertEquals("P2024-001|2024-05-12|饲喂日龄150天|出栏 500头|均重 121.5kg", row(list, 1));
        // The batch list query is for the signed-in organisation ORG1 with dateType "1".
        JsonObject page = lastCall("leader.SaleDetailOnFarmerImpl");
        assertEquals("ORG1", page.get("entityId").getAsString());
        assertEquals("1", page.get("dateType").getAsString());
        // Clicking position 2, the row after the P2024-001 one, asks for the detail of batch B2.
        list.performItemClick(null, 2, 2);
        assertEquals("B2", lastCall("batch.QueryBatchInfoByIdServiceImpl").get("batchId").getAsString());
    }
}
