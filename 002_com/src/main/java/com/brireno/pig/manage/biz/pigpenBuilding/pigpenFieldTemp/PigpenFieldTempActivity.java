/*
 * Screen where the user picks one of three field layout types and moves on to the field editor.
 * onCreate sets up the toolbar and stores the uid and farmer extras. A click on a radio or its row
 * updates type and leaves exactly one radio checked. The next button forwards type, uid and farmer
 * to PigpenFieldEditActivity. Its presenter holds no logic.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldTemp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit.PigpenFieldEditActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

public class PigpenFieldTempActivity extends AppBaseActivity<IPigpenFieldTempPresenter>
        implements IPigpenFieldTempView {
    private static final String TAG = "PigpenTempActivity";
    Toolbar mToolbar;
    RadioButton radioType1;
    LinearLayout llType1;
    RadioButton radioType2;
    LinearLayout llType2;
    RadioButton radioType3;
    LinearLayout llType3;
    Button btnNext;
    /**
     * Selected layout, one of type1, type2 or type3; it starts as type1, so pressing next without
     * choosing still sends a value.
     */
    private String type = "type1";
    private String uid;
    private FarmerInfoExData farmer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_field_temp);
    }

    @Override
    protected IPigpenFieldTempPresenter initPresenter() {
        return new PigpenFieldTempPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // Both extras are only stored and passed on; a missing extra leaves the field null, and it
        // is forwarded as null.
        uid = getIntent().getStringExtra("uid");
        farmer= getIntent().getParcelableExtra("farmer");
    }

    private void initToolbar() {
        mToolbar.setTitle("选择栏位布局");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen through
        // closed().
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each option branch checks its own radio and unchecks the other two, so exactly one stays
     * checked whether the radio or its row was tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_type1:
            case R.id.ll_type1:
                type = "type1";
                radioType1.setChecked(true);
                radioType2.setChecked(false);
                radioType3.setChecked(false);
                break;
            case R.id.radio_type2:
            case R.id.ll_type2:
                type = "type2";
                radioType1.setChecked(false);
                radioType2.setChecked(true);
                radioType3.setChecked(false);
                break;
            case R.id.radio_type3:
            case R.id.ll_type3:
                type = "type3";
                radioType1.setChecked(false);
                radioType2.setChecked(false);
                radioType3.setChecked(true);
                break;
            // No finish() follows, so this activity stays open beneath the editor and keeps the
            // last choice.
            case R.id.btn_next:
                Intent intent = new Intent(this, PigpenFieldEditActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("uid", uid);
                intent.putExtra("farmer", farmer);
                startActivity(intent);
                break;
        }
    }
}
