/*
 * Hosts FarmerInfoNextFragment. onCreate reads the farmer request, farmer data, organisation,
 * region lists and selected positions from the launching Intent, builds the fragment from them and
 * places it in the common content frame. The toolbar home item closes the screen, and fragment
 * interaction callbacks are accepted and ignored.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

public class FarmerInfoNextActivity extends CommonActivity implements FarmerInfoFragment.OnFragmentInteractionListener {

    /**
     * Keys under which the launching Intent carries the request and farmer parcelables that
     * onCreate reads.
     */
    public static final String REQUEST = "farmerInfoRequest";
    public static final String FARMER = "farmer";
    public static final String ADDRESS = "address";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        ButterKnife.bind(this);

        Intent intent = getIntent();

        // Missing extras arrive as null for the parcelables and lists, 0 for each position and
        // false for enablePigpen. For example, a caller that omits provPos passes position 0. An
        // extra of the wrong type fails at the cast.
        FarmerInfoNextFragment farmerInfoNextFragment = FarmerInfoNextFragment.getInstantce(
                (SaveFarmerInfoRequest) intent.getParcelableExtra(REQUEST),
                (FarmerInfoExData) intent.getParcelableExtra(FARMER),
                (OrganizeModel) intent.getParcelableExtra("requestOrg"),
                intent.getParcelableArrayListExtra("abroadCountryData"),
                intent.getParcelableArrayListExtra("abroadCityData"),
                intent.getParcelableArrayListExtra("mData01"),
                intent.getParcelableArrayListExtra("mData02"),
                intent.getParcelableArrayListExtra("mData03"),
                intent.getParcelableArrayListExtra("mData04"),
                intent.getIntExtra("abroadCountryPos",0),
                intent.getIntExtra("abroadCityPos",0),
                intent.getIntExtra("provPos",0),
                intent.getIntExtra("cityPos",0),
                intent.getIntExtra("countyPos",0),
                intent.getIntExtra("townPos",0),
                intent.getBooleanExtra("enablePigpen",false)
        );

        // replace, rather than add, puts the freshly built fragment into fl_common_content and
        // swaps out any fragment already there, including one restored after recreation.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_common_content, farmerInfoNextFragment)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button finishes this activity directly; every other item is left to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
