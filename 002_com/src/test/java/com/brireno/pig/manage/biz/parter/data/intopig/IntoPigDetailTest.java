package com.brireno.pig.manage.biz.parter.data.intopig;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The placements of a contract's batch, opened from the farmer's main page; one refused and one done deletion. */
@RunWith(RobolectricTestRunner.class)
public class IntoPigDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("intopig");
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getChildAt(position);
    }

    @Test
    public void listsTheBatchPlacementsAndDeletesOne() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        ContractsModel contract = new ContractsModel();
        contract.setUid("C1");
        contract.setContractBatchCode("HT2024-01");
        IntoPigDetailActivity detail = Robolectric.buildActivity(IntoPigDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntoPigDetailActivity.class).putExtra("pactInfo", contract)
                        .putExtra("farmer", FarmerArea.farmer("F1", "王养户", "HT2024-01")).putExtra("searchType", 1)).setup().get();
        assertEquals("C1", lastCall("com.brireno.bps.v1.batch.QueryBatchsServiceImpl").get("contractID").getAsString());
        RecyclerView list = detail.findViewById(R.id.rv_intopig_detail);
        TestServer.waitUntil("the placements", 10_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        JsonObject asked = lastCall("com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl");
        assertEquals("B1", asked.get("batchId").getAsString());
        assertEquals(1, asked.get("pageIndex").getAsInt());
        assertEquals("300头", ((TextView) row(list, 0).findViewById(R.id.tv_intopig_count)).getText().toString());
        assertEquals("二号种猪场", ((TextView) row(list, 1).findViewById(R.id.tv_from)).getText().toString());
        assertEquals("24天", ((TextView) row(list, 1).findViewById(R.id.tv_feedtimes)).getText().toString());

        row(list, 1).findViewById(R.id.img_delete).performClick();
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FarmerArea.waitForToast("删除失败");
        JsonObject deleted = lastCall("com.brireno.bps.v1.sys.DeleteEevntServiceImpl");
        assertEquals("R2", deleted.get("eventId").getAsString());

        TestServer.server().clearCalls();
        row(list, 0).findViewById(R.id.img_delete).performClick();
        FarmerArea.lastAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FarmerArea.waitForToast("删除成功");
        assertEquals("R1", lastCall("com.brireno.bps.v1.sys.DeleteEevntServiceImpl").get("eventId").getAsString());
        lastCall("com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl");
        assertEquals(ShadowToast.getTextOfLatestToast(), "删除成功");
    }
}
