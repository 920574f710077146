package com.brireno.pig.manage.biz.parter.data.intopig;

import static org.junit.Assert.assertEquals;
import static com.brireno.pig.manage.biz.farmer.FarmerArea.lastCall;

import android.content.Intent;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recording a piglet placement into a batch, opened as the batch's placement list opens it ("add a placement"). */
@RunWith(RobolectricTestRunner.class)
public class IntoPigTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start("intopig");
    }

    @Test
    public void loadsTheChoicesAndAsksForBreedAndStrainFirst() throws Throwable {
        FarmerArea.signIn();
        FarmerArea.loadDictionary();
        TestServer.server().clearCalls();
        ContractsModel contract = new ContractsModel();
        contract.setUid("C1");
        contract.setContractBatchCode("HT2024-01");
        IntoPigActivity into = Robolectric.buildActivity(IntoPigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntoPigActivity.class)
                        .putExtra("farmer", FarmerArea.farmer("F1", "王养户", "HT2024-01")).putExtra("ContractId", contract)
                        .putExtra("BATCHID", "B1").putExtra("TYPE", 1)).setup().get();
        String api = "com.brireno.bps.v1.farmerEvents.";
        JsonObject managers = lastCall(api + "QueryBatchManagersServiceImpl");
        assertEquals("F1", managers.get("farmerId").getAsString());
        JsonObject factories = lastCall(api + "SuppliersServiceFindHoggeryImpl");
        assertEquals("C1", factories.get("contractId").getAsString());
        assertEquals("dept-1", factories.get("organizeId").getAsString());
        assertEquals("S1", lastCall(api + "IsOuterHoggeryImpl").get("supplierId").getAsString());
        assertEquals("F1", lastCall(api + "FarmerReceivePigletsServiceSelectBatchImpl").get("famerId").getAsString());
        assertEquals("C1", lastCall(api + "FarmerReceivePigletsSelectImmuneImpl").get("contractId").getAsString());
        FarmerArea.tap(into.findViewById(R.id.txt_submit));
        FarmerArea.waitForToast("请选择品种品系...");
    }
}
