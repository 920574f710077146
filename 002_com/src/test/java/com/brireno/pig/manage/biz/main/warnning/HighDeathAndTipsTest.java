package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.tap;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.main.warnning.highdeath.HighDeathActivity;
import com.brireno.pig.manage.biz.main.warnning.tips.TipsActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.FeedActivity;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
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
import org.robolectric.shadows.ShadowAlertDialog;

/** The high-death batches and the feeding tips, each a list of the alerts the Alerts tab loaded. */
@RunWith(RobolectricTestRunner.class)
public class HighDeathAndTipsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AlertsArea.start();
    }

    @Before
    public void signIn() throws Exception {
        TestServer.server().clearCalls();
        AlertsArea.signIn(AlertsArea.SERVICE_USER);
    }

    /**
     * Only the id, code and rate are set, which is all the high-death rows and the click use.
     */
    private static DeatchAlertInfo death(String batchId, String code, double rate) {
        DeatchAlertInfo info = new DeatchAlertInfo();
        info.setBatchId(batchId);
        info.setBatchCode(code);
        info.setDeadRate(rate);
        return info;
    }

    @Test
    public void highDeathListOpensTheBatchDeaths() throws Exception {
        ArrayList<DeatchAlertInfo> batches = new ArrayList<>();
        // Rates are fractions: 0.035 is 3.5% and 0.021 is 2.1%.
        batches.add(death("batch-1", "PC2024001", 0.035));
        batches.add(death("batch-2", "PC2024002", 0.021));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HighDeathActivity.class);
        intent.putExtra("title", "死淘率超标");
        intent.putParcelableArrayListExtra("mDatas", batches);
        HighDeathActivity screen = Robolectric.buildActivity(HighDeathActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_highdeath);
        assertEquals(2, list.getAdapter().getCount());
        // getView builds the row directly from the adapter, so it can be read without laying out
        // the list.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("PC2024002", ((TextView) row.findViewById(R.id.tv_picifarmer)).getText().toString());
        // The rate 0.021 of batch-2 is shown as a percentage, 2.1%.
        assertEquals("死淘率  2.1%", ((TextView) row.findViewById(R.id.txt_detail)).getText().toString());

        // Position 1 is batch-2, the second entry passed in.
        list.performItemClick(null, 1, 1);
        Intent next = AlertsArea.nextStarted(screen);
        assertEquals(DeathDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is told that it was opened from the warnings.
        assertEquals("fromWarning", next.getStringExtra("isFrom"));
        assertEquals("batch-2", next.getStringExtra("batchId"));
        assertEquals("PC2024002", next.getStringExtra("batchCode"));
    }

    @Test
    public void tipsAreAcknowledgedAndLeadToFeeding() throws Throwable {
        // the alerts the Alerts tab loads stay in the app state
        WarningInteractor.getWarningInfoLoader alerts = new WarningInteractor.getWarningInfoLoader();
        FarmerEventAlertDto query = new FarmerEventAlertDto();
        query.setUserId("user-21");
        // loadDataFromNetwork calls the server on this thread, and its result goes into memory
        // before TipsActivity is built, so setup finds all six alerts.
        alerts.saveDataToMemory(alerts.loadDataFromNetwork(query));
        ArrayList<FarmerInfoExData> farmers = new ArrayList<>();
        FarmerInfoExData farmer = new FarmerInfoExData();
        farmer.setUid("farmer-1");
        farmer.setName("王大山");
        farmers.add(farmer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipsActivity.class);
        intent.putExtra("title", "喂养提醒");
        intent.putExtra("searchType", 1);
        // The farmer list passed here supplies farmer-1 for the contract query and the farmer
        // extra of the feeding screen.
        intent.putParcelableArrayListExtra("farmer", farmers);
        TipsActivity screen = Robolectric.buildActivity(TipsActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_tips);
        assertEquals(6, list.getAdapter().getCount());

        // "I know" on the stock alert (row 2), confirmed in the dialog
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.txt_iKnow));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        JsonObject known = lastCall("alert.ModifyFarmerWarningServiceImpl");
        assertEquals("warn-2", known.get("uid").getAsString());
        // The modify call carries the alert's uid warn-2 and the organisation dept-21 that signIn
        // chose.
        assertEquals("dept-21", known.get("orgId").getAsString());
        AlertsArea.waitForToast("操作成功.");

        // the immunisation alert of batch PC2024001 leads to its feeding records
        list.performItemClick(null, 0, 0);
        // The row click first asks for farmer-1's feeding contracts. The feeding screen starts
        // only after that, with contract-1 from the response.
        assertEquals("farmer-1", lastCall("farmerProfile.FarmerFeedingContractListServiceImpl").get("farmerId").getAsString());
        Intent next = AlertsArea.nextStarted(screen);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("batch-1", next.getStringExtra("batchId"));
        assertEquals("PC2024001", next.getStringExtra("batchCode"));
        assertEquals("contract-1", ((ContractsModel) next.getParcelableExtra("pactInfo")).getUid());
        assertEquals("王大山", ((FarmerInfoExData) next.getParcelableExtra("farmer")).getName());
    }
}
