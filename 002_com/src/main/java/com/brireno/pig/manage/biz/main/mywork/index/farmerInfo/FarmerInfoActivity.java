/*
 * Shows one farmer's details. The farmer id from the starting intent goes to the presenter, which
 * loads the record and calls setData back. setData fills the address, phone, ID number, family
 * member and pig-pen fields. The toolbar title comes from a second extra holding the farmer's
 * name, and the up arrow closes the screen. The layout and the presenter come through the base
 * class hooks initView and initPresenter.
 */
package com.brireno.pig.manage.biz.main.mywork.index.farmerInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.PhoneBankEditText;

public class FarmerInfoActivity extends AppBaseActivity<IFarmerInfoPresenter> implements IFarmerInfoView {
    private static final String TAG = FarmerInfoActivity.class.getSimpleName();
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_phone)
    PhoneBankEditText tvPhone;
    @Bind(R.id.tv_idCard)
    TextView tvIdCard;
    @Bind(R.id.tv_familyName)
    TextView tvFamilyName;
    @Bind(R.id.tv_familyPhone)
    PhoneBankEditText tvFamilyPhone;
    @Bind(R.id.tv_pigAddress)
    TextView tvPigAddress;
    @Bind(R.id.tv_tv_pigArea)
    TextView tvTvPigArea;
    @Bind(R.id.tv_pigScale)
    TextView tvPigScale;
    @Bind(R.id.tv_pigType)
    TextView tvPigType;
    @Bind(R.id.myToolbar)
    Toolbar myToolbar;
    //农户名称字段
    private String farmer = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_farmer_info3);
    }

    @Override
    protected IFarmerInfoPresenter initPresenter() {
        return new FarmerInfoPresenter();
    }

    public void initToolbar() {
        myToolbar.setTitle(farmer == null ? "" : farmer);
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setData(FarmerInfoExData farmerInfoExData) {
        // A null record leaves every field as the layout shows it.
        if (farmerInfoExData != null) {
            tvAddress.setText(farmerInfoExData.getAddress());   //住址
            String Mobile = farmerInfoExData.getMobile();
            tvPhone.setText(Mobile);   //联系电话
            tvIdCard.setText(farmerInfoExData.getIdCardNumber());   //身份证号
            tvFamilyName.setText(farmerInfoExData.getMateName());   //家庭成员
            tvFamilyPhone.setText(farmerInfoExData.getMateMobile());    //联系电话
            // The four pig-pen fields are written only when a pen is present; otherwise they keep
            // their layout text.
            if (farmerInfoExData.getPigPen() != null) {
                tvPigAddress.setText(farmerInfoExData.getPigPen().getAddress());//猪舍地址
                // Area gets a square-metre suffix and scale a head-count unit, so a scale of 120
                // shows as "120头".
                tvTvPigArea.setText(Tools.bigIsNull(farmerInfoExData.getPigPen().getArea()).toString() + "㎡");//猪舍面积
                tvPigScale.setText(Tools.intIsNull(farmerInfoExData.getPigPen().getScale()) + "头");//猪舍规模
                tvPigType.setText(farmerInfoExData.getPigPen().getFitNurse() ? "保育猪" : "断奶猪");//做用  true 保育猪 false 断奶猪
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without a "FarmerId" extra no request is made and the detail fields stay unfilled.
        String farmerID = intent.getStringExtra("FarmerId");
        if (farmerID != null) {
            getPresenter().getFarmerInfoData(farmerID);
        }
        // The name is read before initToolbar runs, so the toolbar can use it as its title.
        farmer = intent.getStringExtra("Farmer");
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
