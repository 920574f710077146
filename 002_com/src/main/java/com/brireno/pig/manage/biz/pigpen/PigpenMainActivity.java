/*
 * Hub screen for one farmer that opens the farmer's profile, the pigpen list or the pigpen layout.
 * It reuses the pigpen-template presenter. A layout tap asks that presenter for the farmer's
 * layout by uid, and the answer comes back through setPigpenLayoutData, which picks the screen to
 * open. Changes to the farmer made in FarmerManagerActivity are read back in onActivityResult and
 * passed on as this activity's own result to whichever screen started it.
 */
package com.brireno.pig.manage.biz.pigpen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.farmer.manage.FarmerManagerActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit.PigpenEditActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp.IPigpenTempPresenter;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp.IPigpenTempView;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp.PigpenTempActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp.PigpenTempPresenter;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;

public class PigpenMainActivity extends AppBaseActivity<IPigpenTempPresenter> implements IPigpenTempView {
    private FarmerInfoExData farmer;
    /**
     * Last layout received; it is set only in setPigpenLayoutData.
     */
    private PigpenBuildingLayoutInfoDto dto;
    private static final int REQUEST_NEED_UPDATE_FARMER_INFO = 0x2;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "farmer" extra must be present, because the toolbar title and every click case read
        // it.
        farmer = getIntent().getParcelableExtra("farmer");
        initToolbar();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_main);
    }

    @Override
    protected IPigpenTempPresenter initPresenter() {
        return new PigpenTempPresenter();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_farmer_info:
                Intent intent = new Intent();
                intent.setClass(this, FarmerManagerActivity.class);
                intent.putExtra("farmer", farmer);
                // Only this launch expects a result; the pigpen list is started without one, so
                // its changes are not reported back here.
                startActivityForResult(intent, REQUEST_NEED_UPDATE_FARMER_INFO);
                break;
            case R.id.tv_pigpen:
                Intent pigpenIntent = new Intent();
                pigpenIntent.setClass(this, PigpenListActivity.class);
                pigpenIntent.putExtra("farmer", farmer);
                startActivity(pigpenIntent);
                break;
            case R.id.tv_pigpen_img:
                // No screen opens here; setPigpenLayoutData chooses one once the presenter
                // answers.
                getPresenter().queryFarmerPigpenLayout(farmer.getUid());
                break;
        }
    }

    private void initToolbar() {
        mToolbar.setTitle(farmer.getName());
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NEED_UPDATE_FARMER_INFO) {
                // A returned farmer replaces the one held here; if the intent or the extra is
                // missing, the old farmer is kept.
                if (data != null) {
                    if (data.getParcelableExtra("farmer") != null) {
                        farmer = data.getParcelableExtra("farmer");
                    }
                }
                // The result is set even when no new farmer came back, so the caller still
                // receives RESULT_OK with the current farmer when this screen finishes.
                Intent intent = new Intent();
                intent.putExtra("farmer", farmer);
                setResult(RESULT_OK, intent);
            }
        }
    }

    @Override
    public void setPigpenLayoutData(PigpenBuildingLayoutInfoDto dto) {
        this.dto = dto;
        Intent intent;
        // A nonzero canvas size is treated as an existing layout. A size of 0 opens
        // PigpenTempActivity with only the farmer; any other value opens PigpenEditActivity with
        // the layout as well.
        if (dto.getCanvasSize() != 0) {
            intent = new Intent(this, PigpenEditActivity.class);
            intent.putExtra("farmer", farmer);
            intent.putExtra("PigpenBuildingLayoutInfoDto", this.dto);
        } else {
            intent = new Intent();
            intent.setClass(this, PigpenTempActivity.class);
            intent.putExtra("farmer", farmer);
        }
        startActivity(intent);
    }
}
