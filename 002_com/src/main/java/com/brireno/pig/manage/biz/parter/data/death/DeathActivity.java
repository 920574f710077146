/*
 * Hosts a DeathFragment in the shared common layout, built from this activity's intent extras: the
 * batch list, date, farmer, contract, an existing death detail and a batch id. Any fragment
 * interaction marks the screen as updated, and the toolbar home button closes it.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

public class DeathActivity extends CommonActivity implements DeathFragment.OnFragmentInteractionListener {
    public static final String INTENT_DEATHDETAIL = "deathdetail";
    public static final String DATE = "date";
    private static final String TAG = "DeathActivity";

    public static final String ASX = "BatchInfos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        Intent intent = getIntent();
        DeathFragment deathFragment = DeathFragment.newInstance(intent.getParcelableArrayListExtra(ASX),
                intent.getStringExtra(DATE),
                (FarmerInfoExData) getIntent().getParcelableExtra("farmer"),
                (ContractsModel) getIntent().getParcelableExtra("ContractId"),
                (DeathDetailData) getIntent().getExtras().get(INTENT_DEATHDETAIL),
                getIntent().getStringExtra("BATCHID"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_common_content, deathFragment).commit();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        setUpdate(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The base implementation still runs after closed().
                closed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
