/*
 * Hosts PactFragment for opening a farmer's contract and passes it the farmer and contract-detail
 * extras from the launching Intent. The toolbar home button steps back through the fragment's tabs
 * before it closes the screen.
 */
package com.brireno.pig.manage.biz.pact;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;

/**
 * Desc：租户开立合同页面
 * <p>
 */

public class PactActivity extends CommonActivity implements PactFragment.OnFragmentInteractionListener{
    PactFragment fragment;
    public static final String INTENT_PACTDETAIL = "pactdetail";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        //得到数据
        FarmerInfoExData data = getIntent().getParcelableExtra("farmer");
        // Either extra is null when the Intent lacks it, and the fragment receives that null as
        // is.
        ResultContractsModel model = getIntent().getParcelableExtra(INTENT_PACTDETAIL);
        fragment = PactFragment.newInstance(data,model);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_common_content, fragment).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // tabTag counts the steps back: with tabTag at 2, home makes it 1 and switches
                // tabs, and the next press makes it 0 and finishes.
                fragment.tabTag--;
                if (fragment.tabTag == 0){
                    finish();
                    return true;
                }
                //管理切换
                fragment.tabSwitchManage();
                break;
        }
        // Returning false after a tab switch lets other handlers still see the item; only the
        // finishing path reports it consumed.
        return false;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
