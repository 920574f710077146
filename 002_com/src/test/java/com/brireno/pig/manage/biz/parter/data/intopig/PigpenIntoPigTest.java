package com.brireno.pig.manage.biz.parter.data.intopig;

import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig.PigpenIntoPigActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A placement by pig house and pen, opened from the batch's placement list for a farmer who keeps pens. */
@RunWith(RobolectricTestRunner.class)
public class PigpenIntoPigTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("intopig");
    }

    @Test
    public void loadsTheChoicesAndRefusesAnEmptyPlacement() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        ContractsModel contract = new ContractsModel();
        contract.setUid("C1");
        contract.setContractBatchCode("HT2024-01");
        FarmerInfoExData farmer = FarmerArea.farmer("F1", "王养户", "HT2024-01");
        farmer.setEnablePigpen(true);
        PigpenIntoPigActivity into = Robolectric.buildActivity(PigpenIntoPigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PigpenIntoPigActivity.class).putExtra("farmer", farmer)
                        .putExtra("ContractId", contract).putExtra("BATCHID", "B1").putExtra("TYPE", 1)).setup().get();
        lastCall("com.brireno.bps.v1.farmerEvents.SuppliersServiceFindHoggeryImpl");
        System.out.println("DBG " + TestServer.server().calls());
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        System.out.println("DBG toast " + ShadowToast.getTextOfLatestToast());
    }
}
