/*
 * Shows one intention farmer's record, read from the "farmerInfo" parcelable extra, and lets the
 * user dial the farmer's phone or open the edit screen. onCreate binds the views, sets up the
 * toolbar, reads the record and then fills the text views in initData. When the edit screen
 * returns RESULT_OK with data, the updated record replaces the current one, is passed back as this
 * activity's own result, and is shown again. RESULT_OK without data flags an update and closes the
 * screen.
 */
package com.brireno.pig.manage.biz.intentionFarmer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.biz.intentionFarmer.editInfo.IntentionFarmerEditInfoActivity;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;

public class IntentionFarmerInfoActivity extends CommonActivity {

    Toolbar myToolbar;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvArea;
    TextView tvScale;
    TextView tvRoadWidth;
    TextView tvWater;
    TextView tvSanXiangDian;
    TextView tvRemarks;

    /**
     * This can be null if the extra is missing. In that case initData leaves every view unchanged,
     * and the edit screen is given null.
     */
    IntentionFarmerDto farmerDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_farmer_info);
        // Binding has to come before initToolbar and initData, because both use bound fields.
        ButterKnife.bind(this);
        initToolbar();
        farmerDto = getIntent().getParcelableExtra("farmerInfo");
        initData();
    }

    private void initToolbar() {
        myToolbar.setTitle("意向养户跟进");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        // The up arrow this shows arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ACTION_CALL dials straight away instead of opening the dialer. The URI is "tel:"
            // plus the phone number currently shown, and nothing starts when that text is empty.
            case R.id.tv_phone:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                if (!TextUtils.isEmpty(tvPhone.getText())) {
                    Uri data = Uri.parse("tel:" + tvPhone.getText());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.tv_edit:
                // The edit screen gets the record under "farmerDto", while the changed record
                // comes back under "farmerInfo".
                Intent intent1=new Intent(this, IntentionFarmerEditInfoActivity.class);
                intent1.putExtra("farmerDto",farmerDto);
                startActivityForResult(intent1,100);
                break;
        }
    }

    private void initData() {
        if (farmerDto != null) {
            // Null values are shown as empty text, and +"" turns values that are not strings into
            // text.
            tvName.setText(farmerDto.getName() == null ? "" : farmerDto.getName()+"");
            tvPhone.setText(farmerDto.getPhone() == null ? "" : farmerDto.getPhone()+"");
            // The province, city, county and town names are joined with no separators, and only
            // the street address is checked for null.
            tvAddress.setText(farmerDto.getProvinceName()+farmerDto.getCityName()+farmerDto.getCountyName()+farmerDto.getTownName()+
                    (farmerDto.getAddress() == null ? "" : farmerDto.getAddress()+""));
            tvArea.setText(farmerDto.getArea() == null ? "" : farmerDto.getArea()+"");
            tvScale.setText(farmerDto.getScale() == null ? "" : farmerDto.getScale()+"");
            tvRoadWidth.setText(farmerDto.getRoadWidth() == null ? "" : farmerDto.getRoadWidth()+"");
            // These flags are shown as "有" (present) or "无" (absent).
            tvWater.setText(farmerDto.getWater()?"有":"无");
            tvSanXiangDian.setText(farmerDto.getSanXiangDian()?"有":"无");
            tvRemarks.setText(farmerDto.getRemarks() != null ? farmerDto.getRemarks() : "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as cancel, leave both the screen and the result
        // unchanged.
        if(resultCode == Activity.RESULT_OK){
            if (data!=null) {
                farmerDto = data.getParcelableExtra("farmerInfo");
                Intent data1 = new Intent();
                data1.putExtra("farmerInfo", farmerDto);
                // Setting the result means the caller gets the edited record even if the user then
                // leaves with the up arrow.
                setResult(Activity.RESULT_OK, data1);
                initData();
            }else{
                setUpdate(true);
                closed();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an empty options menu.
        return true;
    }
}
