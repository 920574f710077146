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
        String api = "com.brireno.bps.v1.farmerEvents.";
        assertEquals("C1", lastCall(api + "SuppliersServiceFindHoggeryImpl").get("contractId").getAsString());
        assertEquals("F1", lastCall(api + "FarmerReceivePigletsServiceSelectBatchImpl").get("famerId").getAsString());
        assertEquals("C1", lastCall(api + "QueryReceivePlansServiceImpl").get("contractId").getAsString());
        assertEquals("S1", lastCall(api + "IsOuterHoggeryImpl").get("supplierId").getAsString());
        // nothing typed in: no weight gives an age in days
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        FarmerArea.waitForToast("根据填写的均重没有找到对应的日龄配置.请检查数据准确性.");
    }
}
