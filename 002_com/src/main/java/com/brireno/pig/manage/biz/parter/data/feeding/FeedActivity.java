/*
 * Hosts a FeedFragment in a shared container layout, passing it the farmer, contract and batch
 * profile read from the launching Intent under the keys "farmer", "pactInfo" and
 * "PorkerBatchProfilesModel". When the fragment reports an interaction, the activity marks itself
 * as updated.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

public class FeedActivity extends CommonActivity implements FeedFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common);
        // Binding runs after setContentView so the views it looks up exist.
        ButterKnife.bind(this);
        FarmerInfoExData farmer = getIntent().getParcelableExtra("farmer");
        ContractsModel pactInfo = getIntent().getParcelableExtra("pactInfo");
        PorkerBatchProfilesModel PorkerBatchProfilesModel = getIntent().getParcelableExtra("PorkerBatchProfilesModel");
        FeedFragment fragment = FeedFragment.newInstance(farmer,pactInfo,PorkerBatchProfilesModel);
        // replace swaps out any fragment already in the container, including one restored after
        // recreation, for a fresh instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_common_content, fragment).commit();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // The Uri is ignored; any interaction only sets the update flag.
        setUpdate(true);
    }
}
