package com.brireno.pig.manage.biz.parter.data.sell;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.biz.parter.data.FeedingArea;
import com.brireno.pig.manage.TestServer;
import com.brireno.pig.manage.biz.farmer.FarmerArea;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;

import org.robolectric.RuntimeEnvironment;

/** Test support of the sales area (seeds/sell): the callers' extras, the stand-in's calls, what is shown. */
public final class SellArea {
    public static final String CONTRACT_ID = "C1";

    private SellArea() {
    }

    /** Starts the stand-in on seeds/sell and signs the service user in. */
    public static void start() throws Exception {
        TestServer.start("sell");
    }

    public static void signIn() {
        TestServer.server().clearCalls();
        FarmerArea.signIn();
    }

    /** The contract id the farmer main page (skipSell) and the batch-history hub (出栏) give the sale plans and sales list. */
    public static Intent contractIdIntent(Class<?> target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target);
        intent.putExtra("contractId", CONTRACT_ID);
        intent.putExtra("farmer", FarmerArea.farmer(FarmerArea.FARMER_ID, "王养户", null));
        return intent;
    }

    public static ContractsModel contract() {
        return FeedingArea.contract();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
