/*
 * Hosts the sale-entry screen. It reads the farmer, contract, sale list, position, batch, batch id
 * and pig-in date from the launching Intent and passes them all to a SellFragment placed in the
 * common content container. The activity keeps no state of its own, and the home button closes it.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListModel;

import java.util.ArrayList;
import java.util.Date;

public class SellActivity extends CommonActivity implements SellFragment.OnFragmentInteractionListener {

    /**
     * Intent extra keys. The other extras below use inline literal keys, so callers must match
     * those exact strings too.
     */
    private static final String INEENT_SELL_BATCH = "PorkerBatchProfilesModel";
    private static final String INTENT_SELL_INFODATA = "EventSalesListModel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        FarmerInfoExData farmerInfoExData = getIntent().getParcelableExtra("farmer");

        ContractsModel contractsModel = getIntent().getParcelableExtra("pactInfo");

        ArrayList<EventSalesListModel> eventSalesListModels = getIntent()
                .getParcelableArrayListExtra(INTENT_SELL_INFODATA);

        // Defaults to 0 when the caller sends no position.
        int position = getIntent().getIntExtra("position", 0);

        Date intoPigDate = (Date) getIntent().getSerializableExtra("INTOPIGDATE");

        PorkerBatchProfilesModel porkerBatchProfilesModel = getIntent().getParcelableExtra(INEENT_SELL_BATCH);

        String intentbatchId=getIntent().getStringExtra("BATCHID");

        SellFragment fragment = SellFragment.newInstance(farmerInfoExData,contractsModel, eventSalesListModels,porkerBatchProfilesModel
                , position,intentbatchId,intoPigDate);
        // replace removes any fragment already in the container, so a recreated activity ends up
        // with one fragment built from the same Intent.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_common_content, fragment)
                .commit();
    }

    /**
     * Messages sent from the fragment through this callback are ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up item closes the screen. Every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
