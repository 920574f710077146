/*
 * First step of pigpen building setup: it asks the presenter for the farmer's existing layout and,
 * if one with a canvas exists, goes straight to PigpenEditActivity with it. Otherwise the user
 * picks vertical or horizontal, and each choice checks one radio and highlights its row. The next
 * button then opens the editor with that type and the farmer. Both routes finish this screen, so
 * going back from the editor skips it.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp;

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
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit.PigpenEditActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;

public class PigpenTempActivity extends AppBaseActivity<IPigpenTempPresenter> implements IPigpenTempView {

    private static final String TAG = "PigpenTempActivity";
    Toolbar mToolbar;
    RadioButton radioVertical;
    LinearLayout llVertical;
    RadioButton radioHorizontal;
    LinearLayout llHorizontal;
    Button btnNext;
    /**
     * Chosen orientation, vertical until the user picks otherwise; it is only sent when no saved
     * layout exists.
     */
    private String type = "vertical";
    private FarmerInfoExData farmer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_temp);
    }

    @Override
    protected IPigpenTempPresenter initPresenter() {
        return new PigpenTempPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        farmer = getIntent().getParcelableExtra("farmer");
        // The farmer extra is required here, since its uid is read at once to start the layout
        // query.
        getPresenter().queryFarmerPigpenLayout(farmer.getUid());

    }

    private void initToolbar() {
        mToolbar.setTitle("选择猪舍布局");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_vertical:
            case R.id.ll_vertical:
                type = "vertical";
                radioVertical.setChecked(true);
                radioHorizontal.setChecked(false);
                // The selected row gets one background drawable and the other row the second; both
                // are set every time, so only one row is highlighted.
                llVertical.setBackgroundResource(R.drawable.shape_linearlayout_bg_ff00bc8d);
                llHorizontal.setBackgroundResource(R.drawable.shape_linearlayout_bg_1a000000);
                break;
            case R.id.radio_horizontal:
            case R.id.ll_horizontal:
                type = "horizontal";
                radioVertical.setChecked(false);
                radioHorizontal.setChecked(true);
                llVertical.setBackgroundResource(R.drawable.shape_linearlayout_bg_1a000000);
                llHorizontal.setBackgroundResource(R.drawable.shape_linearlayout_bg_ff00bc8d);
                break;
            case R.id.btn_next:
                Intent intent = new Intent(this, PigpenEditActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("farmer", farmer);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void setPigpenLayoutData(PigpenBuildingLayoutInfoDto data) {
        // A null result or a canvas size of 0 means no saved layout, so the screen stays open for
        // the user to choose; any other size counts as an existing layout.
        if (data == null || data.getCanvasSize() == 0) {
            return;
        }
        // This intent carries the whole layout object and no type extra.
        Intent intent = new Intent(this,PigpenEditActivity.class);
        intent.putExtra("farmer",farmer);
        intent.putExtra("PigpenBuildingLayoutInfoDto",data);
        startActivity(intent);
        finish();
    }
}
