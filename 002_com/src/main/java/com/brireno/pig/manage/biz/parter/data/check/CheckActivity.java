/*
 * Unpacks the Intent extras "farmer", "pactInfo", "CheckInfoData", "batchCode", "BATCHID" and
 * "INTOPIGDATE", passes them to CheckFragment.newInstance, and shows that fragment in the shared
 * container layout. The activity keeps no state of its own, so all screen behaviour lives in the
 * fragment.
 */
package com.brireno.pig.manage.biz.parter.data.check;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

import java.util.Date;

public class CheckActivity extends CommonActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);

        FarmerInfoExData farmerInfoExData = getIntent().getParcelableExtra("farmer");
        ContractsModel contractsModel = getIntent().getParcelableExtra("pactInfo");
        // A missing extra yields null, which the cast passes on to the fragment unchanged.
        Date INTOPIGDATE = (Date) getIntent().getSerializableExtra("INTOPIGDATE");
        CheckFragment fragment = CheckFragment.newInstance(farmerInfoExData,contractsModel,(CheckDetailData)getIntent().getSerializableExtra("CheckInfoData")
        , getIntent().getStringExtra("batchCode"),getIntent().getStringExtra("BATCHID"),INTOPIGDATE);

        // replace is used rather than add, so any fragment already in fl_common_content is swapped
        // out instead of stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_common_content,fragment).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                closed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating anything, so the menu is enabled but has no items.
        return true;
    }

}
