/*
 * Hosts IntoPigFragment in the shared single-container layout. It reads the farmer, contract,
 * piglet detail, batch id, type and note from the launching intent and passes them straight to the
 * fragment. The activity keeps no screen logic itself; it handles only the toolbar home button and
 * an empty fragment-interaction callback.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Constants;

public class IntoPigActivity extends CommonActivity implements IntoPigFragment.OnFragmentInteractionListener {
    private static final String TAG = "IntoPigActivity";
    private String extra_note_info;
    public static final String INTENT_INTOPIGDETAIL = "intopigdetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        // The farmer and contract are read as Parcelables under these exact keys; a missing key
        // yields null, which is passed on to the fragment.
        FarmerInfoExData farmerInfoExData = getIntent().getParcelableExtra("farmer");
        ContractsModel contract = getIntent().getParcelableExtra("ContractId");

        // If the launching intent sets no TYPE, the fragment receives 1.
        int type = getIntent().getIntExtra("TYPE", 1);
        extra_note_info = getIntent().getStringExtra(Constants.EXTRA_INFO_NOTE);
        String batchId = getIntent().getStringExtra("BATCHID");
        // getExtras() must not be null, so the intent has to carry at least one extra. The detail
        // entry itself may be missing and then passes through as null.
        FarmerReceivePigletsExModel PigDetail = (FarmerReceivePigletsExModel) getIntent().getExtras().get(INTENT_INTOPIGDETAIL);
        IntoPigFragment fragment = IntoPigFragment.newInstance(farmerInfoExData, contract, PigDetail, batchId, type, extra_note_info);
        // replace swaps out any fragment already in fl_common_content, so only this instance is
        // shown in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_common_content, fragment).commit();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen, and the item is still handed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
