/*
 * Edits an intention farmer received in the launching intent: the form is filled from the farmer,
 * the user can pick a four-level area (province, city, county, town), then either submit the
 * changes or release the farmer. onCreate requests the province list, and each setXData callback
 * stores its list, selects the farmer's saved entry on first load, refreshes its picker column and
 * requests the next level. The lists therefore arrive in a chain that ends with the address label.
 * Commit builds an IntentionFarmerRequest from the form, and updaterFarmer copies it back into the
 * farmer and returns it as the activity result.
 */
package com.brireno.pig.manage.biz.intentionFarmer.editInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerRequest;
import com.brireno.pig.manage.view.PickerView;

import java.util.ArrayList;
import java.util.List;

public class IntentionFarmerEditInfoActivity extends AppBaseActivity<IIntentionFarmerEditInfoPresenter>
    implements IIntentionFarmerEditInfoView {
    private static final String TAG = "IntentionFarmerEditInfoActivity";
    // Views are bound by IntentionFarmerEditInfoActivity$$ViewBinder
    Toolbar myToolbar;
    EditText editName;
    EditText editPhone;
    EditText editArea;
    EditText editScale;
    EditText editRoadWidth;
    Switch switchWater;
    Switch switchSanXiangDian;
    TextView tvAddress;
    EditText editAddress;

    /**
     * Read from the "farmerDto" extra; updated after a successful commit and handed back as the
     * result.
     */
    IntentionFarmerDto farmerDto;
    /**
     * Kept as a field because updaterFarmer reads back the exact values the commit sent.
     */
    IntentionFarmerRequest request;
    private PickerView pickerView;
    /**
     * Province, city, county and town lists, in that order; each setter replaces its list
     * wholesale.
     */
    private List<AreaModel> mData01 = new ArrayList<>();
    private List<AreaModel> mData02 = new ArrayList<>();
    private List<AreaModel> mData03 = new ArrayList<>();
    private List<AreaModel> mData04 = new ArrayList<>();
    /**
     * -1 means no position known yet; the setters search the farmer's saved area only while a
     * position is -1, so once a picker callback sets it, later reloads keep the user's choice.
     */
    private int provPos = -1;
    private int cityPos = -1;
    private int countyPos = -1;
    private int townPos = -1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_intention_farmer_edit_info);
    }

    @Override
    protected IIntentionFarmerEditInfoPresenter initPresenter() {
        return new IntentionFarmerEditInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initToolbar();
        farmerDto = getIntent().getParcelableExtra("farmerDto");
        if (farmerDto != null) {
            // Prefixing "" turns numeric values like area and scale into text; null becomes an
            // empty field rather than "null".
            editName.setText(farmerDto.getName() == null ? "":"" + farmerDto.getName());
            editPhone.setText(farmerDto.getPhone() == null ? "":"" + farmerDto.getPhone());
            editAddress.setText(farmerDto.getAddress() == null ? "":"" + farmerDto.getAddress());
            editArea.setText(farmerDto.getArea() == null ? "":"" + farmerDto.getArea());
            editScale.setText(farmerDto.getScale() == null ? "":"" + farmerDto.getScale());
            editRoadWidth.setText(farmerDto.getRoadWidth() == null ? "":"" + farmerDto.getRoadWidth());
            if (farmerDto.getWater()) {
                switchWater.setChecked(true);
            } else {
                switchWater.setChecked(false);
            }
            if (farmerDto.getSanXiangDian()) {
                switchSanXiangDian.setChecked(true);
            } else {
                switchSanXiangDian.setChecked(false);
            }
        }

        // Starts the province → city → county → town request chain.
        AreaRequest request = new AreaRequest();
        request.setSearchKind("PROV");
        getPresenter().getAreaProvData(request);

        pickerView = new PickerView(getContext());

        pickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            @Override
            public void on01Change(int position) {
                provPos = position;
                cityPos = 0;
                countyPos = 0;
                townPos = 0;
                AreaRequest areaRequest = new AreaRequest();
                areaRequest.setSearchKind("CITY");
                areaRequest.setParentCode(mData01.get(position).getUid());
                getPresenter().getAreaData(IntentionFarmerEditInfoPresenter.TYPE_CITY, areaRequest);
            }

            @Override
            public void on02Change(int position) {
                cityPos = position;
                countyPos = 0;
                townPos = 0;
                AreaRequest areaRequest = new AreaRequest();
                areaRequest.setSearchKind("COUNTY");
                areaRequest.setParentCode(mData02.get(position).getUid());
                getPresenter().getAreaData(IntentionFarmerEditInfoPresenter.TYPE_COUNTY, areaRequest);
            }

            @Override
            public void on03Change(int position) {
                countyPos = position;
                townPos = 0;
                AreaRequest areaRequest = new AreaRequest();
                areaRequest.setSearchKind("TOWN");
                areaRequest.setParentCode(mData03.get(position).getUid());
                getPresenter().getAreaData(IntentionFarmerEditInfoPresenter.TYPE_TOWN, areaRequest);
            }

            @Override
            public void on04Change(int position) {
                // Last level, so nothing further is loaded.
                townPos = position;
            }

            @Override
            public void onCurrentSelectedData(int pro, int citys, int countys, int towns) {
                provPos = pro;
                cityPos = citys;
                countyPos = countys;
                townPos = towns;
                tvAddress.setText(mData01.get(pro).getDdName() + " " +
                    mData02.get(citys).getDdName() + " " +
                    mData03.get(countys).getDdName() + " " +
                    mData04.get(towns).getDdName());
            }
        });
    }


    // 设置省数据
    @Override
    public void setProvData(List<AreaModel> data01) {
        mData01.clear();
        mData01.addAll(data01);
        //设置农户所在省
        if (provPos == -1) {
            for (int i = 0; i < mData01.size(); i++) {
                AreaModel model = mData01.get(i);
                if (model.getUid().equals(farmerDto.getProvince())) {
                    provPos = i;
                    break;
                }
            }
        }
        pickerView.refreshData01(mData01, provPos == -1 ? 0 : provPos);

        AreaRequest request = new AreaRequest();
        request.setSearchKind("CITY");
        // Requests the cities of the selected province, which triggers setCityData.
        request.setParentCode(mData01.get(provPos == -1 ? 0 : provPos).getUid());
        getPresenter().getAreaData(IntentionFarmerEditInfoPresenter.TYPE_CITY, request);
    }

    @Override
    public void setCityData(List<AreaModel> data02) {
        mData02.clear();
        mData02.addAll(data02);
        //设置农户所在城市
        if (cityPos == -1) {
            for (int i = 0; i < mData02.size(); i++) {
                AreaModel model = mData02.get(i);
                if (model.getUid().equals(farmerDto.getCity())) {
                    cityPos = i;
                    break;
                }
            }
        }
        pickerView.refreshData02(mData02, cityPos == -1 ? 0 : cityPos);

        AreaRequest request = new AreaRequest();
        request.setParentCode(mData02.get(cityPos == -1 ? 0 : cityPos).getUid());
        request.setSearchKind("COUNTY");
        getPresenter().getAreaData(IntentionFarmerEditInfoPresenter.TYPE_COUNTY, request);
    }

    @Override
    public void setCountyData(List<AreaModel> data03) {
        mData03.clear();
        mData03.addAll(data03);
        //设置农户所在县
        if (countyPos == -1) {
            for (int i = 0; i < mData03.size(); i++) {
                AreaModel model = mData03.get(i);
                if (model.getUid().equals(farmerDto.getCounty())) {
                    countyPos = i;
                    break;
                }
            }
        }
        pickerView.refreshData03(mData03, countyPos == -1 ? 0 : countyPos);

        //设置默认县
        AreaRequest request = new AreaRequest();
        request.setSearchKind("TOWN");
        request.setParentCode(mData03.get(countyPos == -1 ? 0 : countyPos).getUid());
        getPresenter().getAreaData(IntentionFarmerEditInfoPresenter.TYPE_TOWN, request);
    }

    @Override
    public void setTownData(List<AreaModel> data04) {
        mData04.clear();
        mData04.addAll(data04);
        //设置农户所在村
        if (townPos == -1) {
            for (int i = 0; i < mData04.size(); i++) {
                AreaModel model = mData04.get(i);
                if (model.getUid().equals(farmerDto.getTown())) {
                    townPos = i;
                    break;
                }
            }
        }
        pickerView.refreshData04(mData04, townPos == -1 ? 0 : townPos);

        // Any level still at -1 falls back to its first entry, the same rule the picker refresh
        // used.
        tvAddress.setText(mData01.get(provPos == -1 ? 0 : provPos).getDdName() + " "
            + mData02.get(cityPos == -1 ? 0 : cityPos).getDdName() + " "
            + mData03.get(countyPos == -1 ? 0 : countyPos).getDdName() + " "
            + mData04.get(townPos == -1 ? 0 : townPos).getDdName());
    }


    private void initToolbar() {
        myToolbar.setTitle("意向养户");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        // Shows the up arrow, handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar carries only the title and up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // Every item is reported as handled, including ids other than home.
        return true;
    }

    /**
     * Single handler for the three bound views, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_release:
                // Release is only offered when a farmer was passed in.
                if (farmerDto != null) {
                    showReleaseDialog(farmerDto.getUid());
                }
                break;
            case R.id.btn_commit:
                request = new IntentionFarmerRequest();
                request.setUid(farmerDto.getUid());
                request.setSanXiangDian(switchSanXiangDian.isChecked());
                request.setWater(switchWater.isChecked());

                if (!TextUtils.isEmpty(editName.getText())) {
                    request.setName(editName.getText().toString());
                }
                // Phone is the only required field: if it is empty, a message is shown and nothing
                // is sent.
                if (TextUtils.isEmpty(editPhone.getText())) {
                    showMsg("请输入手机号");
                    return;
                } else {
                    request.setPhone(editPhone.getText().toString());
                }
                // Area, scale and road width are parsed only when filled in; empty fields leave
                // them unset in the request.
                if (!TextUtils.isEmpty(editArea.getText())) {
                    request.setArea(Double.parseDouble(editArea.getText().toString()));
                }
                if (!TextUtils.isEmpty(editScale.getText())) {
                    request.setScale(Integer.parseInt(editScale.getText().toString()));
                }
                if (!TextUtils.isEmpty(editRoadWidth.getText())) {
                    request.setRoadWidth(Double.parseDouble(editRoadWidth.getText().toString()));
                }
                // Area codes are sent only once a province position is known, from the saved-area
                // match or the picker. Lower levels at -1 use their first entry.
                if (provPos >= 0) {
                    request.setProvince(mData01.get(provPos).getUid());
                    request.setCity(mData02.get(cityPos == -1 ? 0 : cityPos).getUid());
                    request.setCounty(mData03.get(countyPos == -1 ? 0 : countyPos).getUid());
                    request.setTown(mData04.get(townPos == -1 ? 0 : townPos).getUid());
                }

                if (!TextUtils.isEmpty(editAddress.getText())) {
                    request.setAddress(editAddress.getText().toString());
                }
                // The result comes back through updaterFarmer.
                getPresenter().updaterIntentionFarmer(request);
                break;
            case R.id.tv_address:
                pickerView.showPickerDialog();
                break;
        }
    }

    /**
     * Shows a confirmation dialog from a custom layout; submit dismisses it and asks the presenter
     * to release the farmer with this uid, cancel only dismisses it.
     */
    public void showReleaseDialog(String uid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.listplan_dialog_item, null);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.tv_msg);
        tvMsg.setText("客户释放后将失去数据保护,将分配给其他人进行客户跟进/请确认释放。");
        builder.setView(dialogView);

        final AlertDialog dialog1 = builder.create();
        dialog1.show();

        Button btnSubmit = (Button) dialogView.findViewById(R.id.btn_submit);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);

        btnSubmit.setOnClickListener(v-> {
            dialog1.dismiss();
            getPresenter().releaseFarmer(uid);
        });

        btnCancel.setOnClickListener(v-> {
            dialog1.dismiss();
        });
    }

    @Override
    public void releaseFarmer(String msg) {
        showMsg(msg);
        setUpdate(true);
        closed();
    }

    @Override
    public void updaterFarmer(String msg) {
        showMsg(msg);
        farmerDto.setName(request.getName());
        farmerDto.setPhone(request.getPhone());
        farmerDto.setAddress(request.getAddress());
        farmerDto.setArea(request.getArea());
        farmerDto.setScale(request.getScale());
        farmerDto.setRoadWidth(request.getRoadWidth());
        farmerDto.setWater(request.getWater());
        farmerDto.setSanXiangDian(request.getSanXiangDian());
        // The request holds only area uids, so the display names are taken from the current lists
        // at the same positions the commit used.
        if (request.getProvince() != null) {
            farmerDto.setProvince(request.getProvince());
            farmerDto.setProvinceName(mData01.get(provPos).getDdName());
            farmerDto.setCity(request.getCity());
            farmerDto.setCityName(mData02.get(cityPos == -1 ? 0 : cityPos).getDdName());
            farmerDto.setCounty(request.getCounty());
            farmerDto.setCountyName(mData03.get(countyPos == -1 ? 0 : countyPos).getDdName());
            farmerDto.setTown(request.getTown());
            farmerDto.setTownName(mData04.get(townPos == -1 ? 0 : townPos).getDdName());
        }
        if (request.getRemarks() != null) {
            farmerDto.setRemarks(request.getRemarks());
        }

        // The updated farmer goes back under "farmerInfo" with RESULT_OK.
        Intent in = new Intent();
        in.putExtra("farmerInfo", farmerDto);
        setResult(RESULT_OK, in);
        finish();
    }

}
