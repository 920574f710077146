/*
 * Exercises ShowFarmerActivity with the Bundle the Alerts tab passes it: a list of farmers, a list
 * of care alerts, and a jumpToPage value that decides what a row tap opens. open builds two
 * farmers and two CareFarmerAlertInfo records whose farmerIds match the farmers' uids, so a tapped
 * alert can be paired with its farmer object. Each test taps a row, checks that the farmer's
 * contract list was requested with that alert's farmerId, then checks the started Intent. Page 1
 * leads to IntoPigDetailActivity with the contract and the farmer; page 2 leads to
 * FarmerMainActivity and also makes that farmer the app's current farmer.
 */
package com.brireno.pig.manage.biz.main.warnning;

import static com.brireno.pig.manage.biz.main.warnning.AlertsArea.lastCall;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.biz.main.warnning.careFarmer.ShowFarmerActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The care-farmer alerts of the Alerts tab: contracts with poor piglets, and new farmers' contracts. */
@RunWith(RobolectricTestRunner.class)
public class ShowFarmerActivityTest {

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
     * Every alert gets avgWeight 5.6, which the first row shows as 进苗均重:5.6kg; careType is given
     * as "1" on one alert and "1,2" on the other, so rows with one and with two values are both
     * present.
     */
    private static CareFarmerAlertInfo care(String farmerId, String contractId, String name, String careType) {
        CareFarmerAlertInfo info = new CareFarmerAlertInfo();
        info.setFarmerId(farmerId);
        info.setContractsId(contractId);
        info.setContractsName(name);
        info.setCareType(careType);
        info.setAvgWeight(5.6);
        return info;
    }

    /** As WarnnigFragment.tofarmer()/tofarmer2() open it. */
    private static ShowFarmerActivity open(int page, String title) {
        ArrayList<FarmerInfoExData> farmers = new ArrayList<>();
        // The uids farmer-1 and farmer-2 match the farmerIds set on the alerts below; an alert
        // whose farmer is missing from this list is never built here.
        for (String[] f : new String[][]{{"farmer-1", "王大山"}, {"farmer-2", "李小河"}}) {
            FarmerInfoExData farmer = new FarmerInfoExData();
            farmer.setUid(f[0]);
            farmer.setName(f[1]);
            farmers.add(farmer);
        }
        ArrayList<CareFarmerAlertInfo> alerts = new ArrayList<>();
        alerts.add(care("farmer-1", "contract-1", "王大山2024第1批", "1"));
        alerts.add(care("farmer-2", "contract-2", "李小河2024第1批", "1,2"));
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("searchType", 1);
        // jumpToPage is the only value the two tests vary (1 or 2), and it alone picks the screen
        // a row tap starts.
        bundle.putInt("jumpToPage", page);
        bundle.putParcelableArrayList("farmer", farmers);
        bundle.putParcelableArrayList("mDatas", alerts);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowFarmerActivity.class);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(ShowFarmerActivity.class, intent).setup().get();
    }

    @Test
    public void aPoorPigletContractOpensItsPlacement() throws Exception {
        ShowFarmerActivity screen = open(1, "进苗质量差的合同");
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("进苗均重:5.6kg", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_date)).getText().toString());

        // Position 0 selects the first alert, contract-1 of farmer-1; the contract-list request
        // must carry that farmerId before the next screen is started.
        list.performItemClick(null, 0, 0);
        assertEquals("farmer-1", lastCall("farmerProfile.FarmerFeedingContractListServiceImpl").get("farmerId").getAsString());
        Intent next = AlertsArea.nextStarted(screen);
        assertEquals(IntoPigDetailActivity.class.getName(), next.getComponent().getClassName());
        // The pactInfo extra's uid is contract-1, the contractsId of the tapped alert, and the
        // farmer extra is the matching entry of the farmer list.
        assertEquals("contract-1", ((ContractsModel) next.getParcelableExtra("pactInfo")).getUid());
        assertEquals("王大山", ((FarmerInfoExData) next.getParcelableExtra("farmer")).getName());
    }

    @Test
    public void aNewFarmersContractOpensTheFarmer() throws Exception {
        ShowFarmerActivity screen = open(2, "新养户合同");
        ListView list = screen.findViewById(R.id.listView);
        list.performItemClick(null, 1, 1);
        assertEquals("farmer-2", lastCall("farmerProfile.FarmerFeedingContractListServiceImpl").get("farmerId").getAsString());
        Intent next = AlertsArea.nextStarted(screen);
        assertEquals(FarmerMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李小河", ((FarmerInfoExData) next.getParcelableExtra("farmer")).getName());
        // Checked through IAppState.Factory.build(), so opening a new farmer's contract also
        // changes app-wide state that other code can read.
        assertEquals("farmer-2", IAppState.Factory.build().getCurrentFarmer().getUid());
    }
}
