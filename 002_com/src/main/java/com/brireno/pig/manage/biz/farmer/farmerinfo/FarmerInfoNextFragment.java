/*
 * Collects a farmer's details (domestic or abroad address, ID and phone, photos, family members),
 * checks them, and hands the filled SaveFarmerInfoRequest to the presenter. getInstantce packs the
 * request, the farmer being edited, the organization and the preloaded area lists and positions
 * into arguments, which onCreate reads back. onCreateView fills the fields from that farmer and
 * builds two PickerViews in initLocation. The domestic address resolves as a chain: a province
 * choice requests cities, setCityData requests counties, and setCountyData requests towns.
 * onCommit validates through getFarmerInfoData and saves. commitSuccess finishes the host activity
 * with a result, and setError allows another attempt.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.addfarmer.FarmerInfoData;
import com.brireno.pig.manage.data.modelv1.addfarmer.FarmerProfilesFamily;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.PhoneBankEditText;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.brireno.pig.manage.view.PickerView;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.angmarch.views.NiceSpinner;

/**
 * 养殖户信息录入
 */
public class FarmerInfoNextFragment extends AppBaseFragment<IFarmerInfoPresenter> implements IFarmerInfoView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.radio_address)
    RadioGroup radioAddress;
    /**
     * Used while radio01 (domestic) is checked; its value is read through getNoChangText for
     * validation and saving, while edit_farmer_idcard02 takes its place for abroad farmers.
     */
    @Bind(R.id.edit_farmer_idcard)
    PhoneBankEditText edit_farmer_idcard;//身份证号
    /**
     * Plain field shown instead of edit_farmer_idcard when radio02 is checked; prefill writes the
     * same ID into both fields, so switching the radio keeps the value.
     */
    @Bind(R.id.edit_farmer_idcard02)
    EditText edit_farmer_idcard02;
    @Bind(R.id.edit_farmer_phone)
    PhoneBankEditText edit_farmer_phone;//手机号码
    /**
     * Abroad counterpart of edit_farmer_phone, shown and read only when radio02 is checked.
     */
    @Bind(R.id.edit_farmer_phone02)
    EditText edit_farmer_phone02;
    @Bind(R.id.mphoto)
    AddPhotoBiggerView mphoto;
    @Bind(R.id.edit_farmer_no)
    EditText edit_farmer_no;
    @Bind(R.id.edit_farmer_name)
    EditText edit_farmer_name;
    @Bind(R.id.edit_farmer_address)
    EditText edit_farmer_address;
    /**
     * Its selected index indexes phoneZones, so its entries and that list must stay in the same
     * order.
     */
    @Bind(R.id.spinner_phonezone)
    NiceSpinner spinnerPhoneZone;


    /**
     * Indexes into the matching lists below; -1 means nothing chosen, and getFarmerInfoData
     * refuses to submit while any position of the active address mode is still -1. onCreate
     * overwrites these with the values passed in the arguments.
     */
    private int abroadCountryPos = -1;//国外地区1
    private int abroadCityPos = -1;//国外地区2
    private int provPos = -1;//省份
    private int cityPos = -1;//城市
    private int countyPos = -1;//县
    private int townPos = -1;//乡镇下标


    /**
     * abroadCountryData and abroadCityData feed abroadPickerView; mData01 to mData04 feed the four
     * domestic levels (province, city, county, town), with mData02 to mData04 refilled by the
     * presenter callbacks.
     */
    private List<AbroadAreaData> abroadCountryData = new ArrayList<>();
    private List<AbroadAreaData> abroadCityData = new ArrayList<>();
    private List<AreaModel> mData01 = new ArrayList<>();
    private List<AreaModel> mData02 = new ArrayList<>();
    private List<AreaModel> mData03 = new ArrayList<>();
    private List<AreaModel> mData04 = new ArrayList<>();

    /**
     * Both are created in initLocation, so onAddress and the set*Data callbacks depend on it
     * having run first.
     */
    private PickerView pickerView;
    private PickerView abroadPickerView;


    /**
     * Comes from the arguments, or is a new empty request when there are none; getFarmerInfoData
     * fills it just before saving.
     */
    private SaveFarmerInfoRequest request;
    /**
     * The farmer being edited; null means a new farmer is being created, which is how
     * commitSuccess picks its message and whether the match-by-code steps in the area callbacks
     * run.
     */
    private FarmerInfoExData farmer;
    /**
     * Written into the farmer's organize fields on submit and stored into the login info after a
     * successful save.
     */
    private OrganizeModel requestOrg;

    /**
     * Copied into the submitted data and, after an edit succeeds, back onto farmer so the returned
     * result carries it.
     */
    private boolean enablePigpen;

    /**
     * Filled in onCreateView with three dialing codes; getFarmerInfoData reads the entry at the
     * spinner's selected index.
     */
    List<String> phoneZones = new ArrayList<>();

    /**
     * With matches(), the whole input must be 15 or 18 characters: 14 or 17 digits followed by one
     * digit, x or X. For example, 17 digits then X passes, but 16 digits then X fails.
     */
    private Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9xX])|(\\d{17}[0-9xX])");

    /**
     * Rebuilt from scratch on each getFarmerInfoData call, so no value from an earlier failed
     * attempt leaks into the next one.
     */
    private FarmerInfoData infoData;


    /**
     * submit is cleared before validating so repeated taps cannot send a second save while one is
     * pending; it is restored at once on a validation failure and later by setError if the save
     * fails.
     */
    @OnClick(R.id.tv_commit)
    public void onCommit() {
        if (submit) {
            submit = false;
            boolean result = getFarmerInfoData();
            if (result) {
                getPresenter().saveFarmerInfo(request);
            } else {
                submit = true;
            }
        }

    }

    /**
     * The checked radio decides which picker opens: radio01 shows the four-level domestic picker,
     * anything else the two-level abroad picker.
     */
    @OnClick(R.id.tv_address)
    public void onAddress() {
        if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
            pickerView.showPickerDialog();
        } else {
            abroadPickerView.showPickerDialog();
        }

    }

    @OnClick(R.id.tv_addfamily)
    public void onAddFamily() {
        // An empty FarmerProfilesFamily gives a blank family section for the user to fill in.
        addNewFragment(new FarmerProfilesFamily());
    }

    /**
     * fragmentCount numbers each new family section and is passed to it; fm and fragmentMap are
     * only created in onCreateView, so addNewFragment cannot run before that.
     */
    private int fragmentCount = 0;
    private FragmentManager fm = null;

    /**
     * Keyed by each fragment's hashCode; LinkedHashMap keeps insertion order, so families enter
     * the request in the order their sections were added.
     */
    private LinkedHashMap<Integer, FarmerFamilyInfoFragment> fragmentMap = null;

    /**
     * Replaces the city list and refreshes the picker at abroadCityPos, or at 0 while unset;
     * on01Change resets abroadCityPos to 0 before requesting, so a new country shows its first
     * city.
     */
    @Override
    public void setAbroadCityData(List<AbroadAreaData> data) {
        abroadCityData.clear();
        abroadCityData.addAll(data);
        abroadPickerView.refreshAbroadCityData(abroadCityData, abroadCityPos == -1 ? 0 : abroadCityPos);
    }

    @Override
    public void setAbroadCountryData(List<AbroadAreaData> data) {

    }

    @Override
    public void setProvData(List<AreaModel> data) {

    }

    /**
     * Replaces the city list. When editing a farmer with a city code, cityPos becomes the index
     * whose uid matches; with no match cityPos keeps its old value. It then refreshes the picker
     * and asks for the counties of the chosen city (0 if unset), which continues the chain in
     * setCountyData. Example: a code matching the third entry sets cityPos to 2, and counties are
     * requested for mData02.get(2).
     */
    @Override
    public void setCityData(List<AreaModel> data) {
        mData02.clear();
        mData02.addAll(data);

        if (!(farmer == null || TextUtils.isEmpty(farmer.getAddressCityCode()))) {
            for (int i = 0; i < mData02.size(); i++) {
                if (mData02.get(i).getUid().equals(farmer.getAddressCityCode())) {
                    cityPos = i;
                    break;
                }
            }
        }

        pickerView.refreshData02(mData02, cityPos == -1 ? 0 : cityPos);

        // This local AreaRequest shadows the request field, so the save request is not touched
        // here.
        AreaRequest request = new AreaRequest();
        request.setParentCode(mData02.get(cityPos == -1 ? 0 : cityPos).getUid());
        request.setSearchKind("COUNTY");
        getPresenter().getAreaData(FarmerInfoPresenter.TYPE_COUNTY, request);
    }

    /**
     * Same pattern one level down: matches the farmer's county code, refreshes the county column
     * and requests towns for the chosen county, which lands in setTownData.
     */
    @Override
    public void setCountyData(List<AreaModel> data) {
        mData03.clear();
        mData03.addAll(data);

        if (!(farmer == null || TextUtils.isEmpty(farmer.getAddressCountyCode()))) {
            for (int i = 0; i < mData03.size(); i++) {
                if (mData03.get(i).getUid().equals(farmer.getAddressCountyCode())) {
                    countyPos = i;
                    break;
                }
            }
        }

        pickerView.refreshData03(mData03, countyPos == -1 ? 0 : countyPos);
        // Towns are requested for the county at countyPos, or the first county while it is still
        // -1.
        AreaRequest request = new AreaRequest();
        request.setSearchKind("TOWN");
        request.setParentCode(mData03.get(countyPos == -1 ? 0 : countyPos).getUid());
        getPresenter().getAreaData(FarmerInfoPresenter.TYPE_TOWN, request);
    }


    /**
     * Last level of the chain, so no further request is made; the town matching the farmer's town
     * code is selected when editing.
     */
    @Override
    public void setTownData(List<AreaModel> data) {
        mData04.clear();
        mData04.addAll(data);

        if (!(farmer == null || TextUtils.isEmpty(farmer.getAddressTownCode()))) {
            for (int i = 0; i < mData04.size(); i++) {
                if (mData04.get(i).getUid().equals(farmer.getAddressTownCode())) {
                    townPos = i;
                    break;
                }
            }
        }
        pickerView.refreshData04(mData04, townPos == -1 ? 0 : townPos);
        // isInitFarmerInfo is set by initLocation only when editing a domestic farmer, so the
        // label is written once, after the whole province-to-town chain has resolved, and then
        // cleared so later town loads leave the label to onCurrentSelectedData.
        if (isInitFarmerInfo) {
            tvAddress.setText(mData01.get(provPos).getDdName() + " " + mData02.get(cityPos).getDdName() + " "
                    + mData03.get(countyPos).getDdName() + " " + mData04.get(townPos).getDdName());
            isInitFarmerInfo = false;
        }
    }

    @Override
    public void setFarmerDetailData(FarmerInfoExData result) {

    }

    /**
     * Defers the domestic address label until setTownData has the town list; see initLocation.
     */
    private boolean isInitFarmerInfo = false;

    /**
     * farmer == null means a new farmer: it shows the create message and logs an analytics event;
     * otherwise it copies enablePigpen onto the edited farmer and shows the edit message. It then
     * stores requestOrg into the login info and returns RESULT_OK with the farmer as an extra
     * (null for a new one) before finishing the host.
     */
    @Override
    public void commitSuccess(String uid) {
        if (farmer == null) {
            showMsg("新建养户成功");
            MobclickAgent.onEvent(getBaseContext(), "addFarmer");
        } else {
            farmer.setEnablePigpen(enablePigpen);
            showMsg("修改养户成功");

        }
        //跟新组织架构
        IAppState.Factory.build().getLoginInfo().setOrganize(requestOrg, getContext());

        // The base context is cast to Activity to set the result and finish; when it is null
        // nothing is returned and the screen stays open.
        Context context = getBaseContext();
        if (context != null) {
            Intent intent = new Intent();
            intent.putExtra("farmer", farmer);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }

    }

    @Override
    public void showMsg(String message) {
        super.showMsg(message);
    }

    @Override
    public void showErrorMsg(int errorCode, String message) {
        super.showErrorMsg(errorCode, message);
    }


    /**
     * Supplies the layout that the base class's onCreateView uses for this screen.
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_farmernext_info, container, false);
    }

    /**
     * Order matters here: relationships are filled before any family section is created, because
     * each section receives that list; fm and fragmentMap are set up before the family loop uses
     * addNewFragment; and the radio is set before initLocation, which reads the checked button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // For this company type the farmer number cannot be edited, but its prefilled value is
        // still submitted.
        if (IAppState.Factory.build().isEbsCompany()) {
            edit_farmer_no.setEnabled(false);
        }
        relationships.addAll(getFamilyRelationships());
        initToolbar();

        fm = getChildFragmentManager();
        fragmentMap = new LinkedHashMap<>();
        // Prefill only runs for an edit where the request carries a pig pen; its foreign flag
        // picks the radio and which ID/phone pair is visible.
        if (farmer != null && request != null && request.getPigPen() != null) {
            edit_farmer_address.setText(farmer.getAddressGroupCode());
            if (!request.getPigPen().getForeign()) {
                radioAddress.check(R.id.radio01);
                edit_farmer_idcard.setVisibility(View.VISIBLE);
                edit_farmer_phone.setVisibility(View.VISIBLE);
                edit_farmer_idcard02.setVisibility(View.GONE);
                edit_farmer_phone02.setVisibility(View.GONE);

            } else {
                radioAddress.check(R.id.radio02);
                edit_farmer_idcard.setVisibility(View.GONE);
                edit_farmer_phone.setVisibility(View.GONE);
                edit_farmer_idcard02.setVisibility(View.VISIBLE);
                edit_farmer_phone02.setVisibility(View.VISIBLE);
            }

            //家庭信息
            if (farmer.getFamilyList() != null && farmer.getFamilyList().size() > 0) {

                for (FarmerProfilesFamily familyIterator : farmer.getFamilyList()) {
                    addNewFragment(familyIterator);
                }
            }
            // Both the domestic and abroad fields get the same ID and mobile, so the values
            // survive if the user switches the radio.
            edit_farmer_idcard02.setText(farmer.getIdCardNumber());
            edit_farmer_phone02.setText(farmer.getMobile());
            edit_farmer_idcard.setText(farmer.getIdCardNumber());
            edit_farmer_phone.setText(farmer.getMobile());
            edit_farmer_no.setText(farmer.getFarmerNo());
            edit_farmer_name.setText(farmer.getName());
            mphoto.setPhotoData(farmer.getFiles());
        }


        initLocation();
        // The photo grid accepts at most four images; getFarmerInfoData requires at least two.
        mphoto.setMaxCount(4);

        // Tapping a photo opens the gallery with request code 101; the add button opens the
        // Matisse picker with request code 100, capped at the count the view passes in.
        // onActivityResult tells the two apart by these codes.
        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PhotoGalleryActivity.class);
                ArrayList<String> photoList = new ArrayList<>();
                photoList.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data", photoList);
                intent.putExtra("pos", pos);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onAddClick(int count) {
                Matisse.from(FarmerInfoNextFragment.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(count)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(100);
            }

            @Override
            public void onRemoveClick(int pos) {

            }
        });

        phoneZones.add("+86");
        phoneZones.add("+84");
        phoneZones.add("+856");
        spinnerPhoneZone.attachDataSource(phoneZones);

        // Mirrors the prefill logic: domestic shows the PhoneBankEditText pair, abroad shows the
        // plain EditText pair; the hidden pair keeps its text.
        radioAddress.setOnCheckedChangeListener((group, checkedId) -> {
            if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
                edit_farmer_idcard.setVisibility(View.VISIBLE);
                edit_farmer_phone.setVisibility(View.VISIBLE);
                edit_farmer_idcard02.setVisibility(View.GONE);
                edit_farmer_phone02.setVisibility(View.GONE);
            } else {
                edit_farmer_idcard.setVisibility(View.GONE);
                edit_farmer_phone.setVisibility(View.GONE);
                edit_farmer_idcard02.setVisibility(View.VISIBLE);
                edit_farmer_phone02.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }


    /**
     * Returns a copy of the define list of the first source entry whose code is
     * family_relationship_type, or an empty list when source data is null or has no such entry.
     */
    public List<DataDefineData> getFamilyRelationships() {
        if (IAppState.Factory.build().getSourceDatas() != null) {
            for (DataDefineSourceData sourceDatum : IAppState.Factory.build().getSourceDatas()) {
                if ("family_relationship_type".equals(sourceDatum.getCode())) {
                    List<DataDefineData> data = new ArrayList<>();
                    for (DataDefineData dataDefineDatum : sourceDatum.getDataDefineList()) {
                        data.add(dataDefineDatum);
                    }
                    return data;
                }
            }
            return new ArrayList<>();
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Only runs when the host is an AppCompatActivity; it installs the toolbar as the action bar
     * with a white title and an up arrow.
     */
    public void initToolbar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            toolbar.setTitle("养户信息录入");
            toolbar.setTitleTextColor(Color.WHITE);
            appCompatActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
    }

    /**
     * Shared with every family section created by addNewFragment as the choices for a member's
     * relationship.
     */
    ArrayList<DataDefineData> relationships = new ArrayList<>();


    private void addNewFragment(FarmerProfilesFamily family) {


        // The pre-increment makes numbering start at 1: the first section gets 1, the second 2.
        FarmerFamilyInfoFragment fragment = FarmerFamilyInfoFragment.newInstance(family, ++fragmentCount, relationships);
        fragment.setListener(fragment1 -> {
            removeFragment(fragment1);
        });
        // Registered in fragmentMap before the transaction commits, so getFarmerInfoData sees the
        // section even if the commit has not yet run.
        fragmentMap.put(fragment.hashCode(), fragment);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_layout, fragment);
        ft.commit();
    }

    /**
     * 删除fragment
     */
    public void removeFragment(FarmerFamilyInfoFragment fragment) {
        // The fragmentCount guard keeps the counter from going negative; remaining sections keep
        // the numbers they were created with.
        if (fragmentCount > 0) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragmentMap.remove(fragment.hashCode());
            fragmentCount--;
        }
    }


    /**
     * Builds both pickers and their listeners. Each domestic level change resets the lower
     * positions to 0 and requests the next level, whose callback cascades on down; a country
     * change resets the city to 0 and requests that country's cities. When editing, it also
     * locates the farmer's saved codes so the pickers and label open on the saved address.
     */
    private void initLocation() {
        abroadPickerView = new PickerView(getContext());
        abroadPickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            @Override
            public void on01Change(int pos) {
                abroadCountryPos = pos;
                abroadCityPos = 0;
                AreaRequest request = new AreaRequest();
                request.setCountryId(abroadCountryData.get(abroadCountryPos).getCode());
                getPresenter().getAbroadCityData(request);
            }

            @Override
            public void on02Change(int pos) {
                abroadCityPos = pos;
            }

            @Override
            public void on03Change(int pos) {

            }

            @Override
            public void on04Change(int pos) {

            }

            @Override
            public void onCurrentSelectedData(int pos_01, int pos_02, int pos_03, int pos_04) {
                // Writes the abroad label from the picker's confirmed positions.
                tvAddress.setText(abroadCountryData.get(pos_01).getName() + " " + abroadCityData.get(pos_02).getName());
            }
        });

        pickerView = new PickerView(getContext());
        pickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            @Override
            public void on01Change(int pos) {
                provPos = pos;
                cityPos = 0;
                countyPos = 0;
                townPos = 0;
                AreaRequest request = new AreaRequest();
                request.setSearchKind("CITY");
                request.setParentCode(mData01.get(pos).getUid());
                getPresenter().getAreaData(FarmerInfoPresenter.TYPE_CITY, request);
            }

            @Override
            public void on02Change(int pos) {
                cityPos = pos;
                countyPos = 0;
                townPos = 0;
                AreaRequest request = new AreaRequest();
                request.setSearchKind("COUNTY");
                request.setParentCode(mData02.get(pos).getUid());
                getPresenter().getAreaData(FarmerInfoPresenter.TYPE_COUNTY, request);
            }

            @Override
            public void on03Change(int pos) {
                countyPos = pos;
                townPos = 0;
                AreaRequest request = new AreaRequest();
                request.setSearchKind("TOWN");
                request.setParentCode(mData03.get(pos).getUid());
                getPresenter().getAreaData(FarmerInfoPresenter.TYPE_TOWN, request);
            }

            @Override
            public void on04Change(int pos) {
                townPos = pos;


            }

            @Override
            public void onCurrentSelectedData(int pos_01, int pos_02, int pos_03, int pos_04) {
                // Writes the domestic label from the four confirmed positions.
                tvAddress.setText(mData01.get(pos_01).getDdName() + " " + mData02.get(pos_02).getDdName() + " "
                        + mData03.get(pos_03).getDdName() + " " + mData04.get(pos_04).getDdName());
            }
        });
        // An abroad farmer keeps its country code in the province-code field and its city in the
        // city-code field, the same way getFarmerInfoData saves them, so both are matched against
        // the abroad lists here.
        if (farmer != null) {
            if (!TextUtils.isEmpty(farmer.getAddressProvCode())) {
                for (int i = 0; i < abroadCountryData.size(); i++) {
                    if (abroadCountryData.get(i).getCode().equals(farmer.getAddressProvCode())) {
                        abroadCountryPos = i;
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(farmer.getAddressCityCode())) {
                for (int j = 0; j < abroadCityData.size(); j++) {
                    if (abroadCityData.get(j).getCode().equals(farmer.getAddressCityCode())) {
                        abroadCityPos = j;
                        break;
                    }
                }
            }
            // Starts the domestic chain for the saved province; with no matching province no
            // request is sent.
            initDefaultInfo();
        }
        // Positions may still be -1 here when no saved code matched.
        abroadPickerView.refreshAbroadCountryData(abroadCountryData, abroadCountryPos);
        abroadPickerView.refreshAbroadCityData(abroadCityData, abroadCityPos);

        // For a domestic farmer the label waits for setTownData; for abroad it is written right
        // away from the two positions.
        if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
            try {
                if (farmer != null) {
                    isInitFarmerInfo = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tvAddress.setText(abroadCountryData.get(abroadCountryPos).getName() + " " + abroadCityData.get(abroadCityPos).getName());
        }
    }


    private boolean submit = true;

    /**
     * Returns false after a toast at the first failed check, or true once request holds the
     * farmer, photo paths and families. Domestic mode needs all four positions, an ID matching
     * idNumPattern, an 11-character phone and a name; abroad mode needs both positions plus
     * non-blank name, ID and phone. Both modes then need at least two photos and a login.
     */
    public boolean getFarmerInfoData() {
        infoData = new FarmerInfoData();

        if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
            if (provPos == -1 || cityPos == -1 || countyPos == -1 || townPos == -1) {
                Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
                return false;
            }
            String idNum = edit_farmer_idcard.getNoChangText().toString();
            Matcher matcher = idNumPattern.matcher(idNum);
            if (!matcher.matches()) {
                Toast.makeText(getActivity(), "身份证号码格式不正确~", Toast.LENGTH_SHORT).show();
                return false;
            }
            String phoneNum = edit_farmer_phone.getNoChangText().toString();
            // Only length is checked, on the text from getNoChangText; a 10-digit entry is
            // rejected here.
            if (phoneNum.length() != 11) {
                Toast.makeText(getActivity(), "电话号码格式不正确~", Toast.LENGTH_SHORT).show();
                return false;
            }

            // The trimmed checks also reject entries made only of spaces, e.g. an 11-space phone
            // that passed the length check.
            if ("".equals(edit_farmer_name.getText().toString().trim())
                    || "".equals(edit_farmer_idcard.getNoChangText().trim())
                    || "".equals(edit_farmer_phone.getNoChangText().trim())) {
                Toast.makeText(getActivity(), "请将信息填写完整~", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (abroadCityPos == -1 || abroadCountryPos == -1) {
                Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
                return false;
            }
            if ("".equals(edit_farmer_name.getText().toString().trim())
                    || "".equals(edit_farmer_idcard02.getText().toString().trim())
                    || "".equals(edit_farmer_phone02.getText().toString().trim())) {
                Toast.makeText(getActivity(), "请将信息填写完整~", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Photo paths come from the grid's adapter, which is cast to GridAdapter; fewer than two
        // paths stops submission.
        AddPhotoBiggerView.GridAdapter adapter = (AddPhotoBiggerView.GridAdapter) mphoto.getAdapter();
        List<String> filespath = adapter.getData();
        if (filespath == null || filespath.size() < 2) {
            Toast.makeText(getActivity(), "请至少上传身份证件正反面两张照片", Toast.LENGTH_SHORT).show();
            return false;
        }

        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();


        // With no login, it opens the login screen and stops; submit is reset by onCommit, so the
        // user can retry afterwards.
        if (loginInfo == null) {
            Toast.makeText(getActivity(), "登陆失效，请重新登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        } else {
            // Gender is always set to the fixed value, and the lifecycle id is taken from the
            // entry whose code equals the fixed lifecycle code; if several match, the last one
            // wins.
            infoData.setGender("男");
            for (DataDefineData lifecycle : IAppState.Factory.build().getLifecycle()) {
                if ("潜在".equals(lifecycle.getDdCode())) {
                    infoData.setLifecycleId(lifecycle.getUid());
                }
            }
            loginInfo = IAppState.Factory.build().getLoginInfo();
            infoData.setTenantId(loginInfo.getTenantId());
            String address;
            if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
                // The stored address joins each area model's toString with no separator and
                // appends the trimmed detail text.
                address = mData01.get(provPos).toString() + mData02.get(cityPos).toString()
                        + mData03.get(countyPos).toString() + mData04.get(townPos).toString()
                        + edit_farmer_address.getText().toString().trim();
                infoData.setAddress(address);
                infoData.setAddressProvCode(mData01.get(provPos).getUid());
                infoData.setAddressCityCode(mData02.get(cityPos).getUid());
                infoData.setAddressCountyCode(mData03.get(countyPos).getUid());
                infoData.setAddressTownCode(mData04.get(townPos).getUid());
                infoData.setForeign(false);
                // The dialing code comes from the spinner in both modes.
                infoData.setPhoneAreaCode("" + phoneZones.get(spinnerPhoneZone.getSelectedIndex()));
                infoData.setIdCardNumber(edit_farmer_idcard.getNoChangText().trim());
                infoData.setMobile(edit_farmer_phone.getNoChangText().trim());
            } else {
                address = abroadCountryData.get(abroadCountryPos).toString()
                        + abroadCityData.get(abroadCityPos).toString()
                        + edit_farmer_address.getText().toString().trim();

                infoData.setAddress(address);
                infoData.setAddressProvCode(abroadCountryData.get(abroadCountryPos).getCode());
                infoData.setAddressCityCode(abroadCityData.get(abroadCityPos).getCode());
                infoData.setForeign(true);
                infoData.setPhoneAreaCode("" + phoneZones.get(spinnerPhoneZone.getSelectedIndex()));
                infoData.setIdCardNumber(edit_farmer_idcard02.getText().toString().trim());
                infoData.setMobile(edit_farmer_phone02.getText().toString().trim());
            }
            // The detail text is saved untrimmed as the group code, which onCreateView writes back
            // into the same field when editing.
            infoData.setAddressGroupCode(edit_farmer_address.getText().toString());
            infoData.setName(edit_farmer_name.getText().toString().trim());
            infoData.setFarmerNo(edit_farmer_no.getText().toString().trim());
            // A missing organization only shows a toast; submission continues with the organize
            // fields unset.
            if (requestOrg != null) {
                infoData.setOrganizeName(requestOrg.getName());
                infoData.setOrganizeId(requestOrg.getUid());
            } else {
                Toast.makeText(getActivity(), "组织信息为空...", Toast.LENGTH_SHORT).show();
            }

            infoData.setAddressVillageCode("");
            // Carrying the edited farmer's uid marks the save as an update of that farmer.
            if (farmer != null) {
                infoData.setUid(farmer.getUid());

            }
            infoData.setEnablePigpen(enablePigpen);

            //装入养户信息与照片
            request.setFarmer(infoData);
            request.setFileUri(filespath);
            //装入family信息
            if (fragmentMap.size() > 0) {
                List<FarmerProfilesFamily> familyList = new ArrayList<>();
                for (FarmerFamilyInfoFragment valueFragment : fragmentMap.values()) {
                    // Each section's family field is read directly, so edits made in that section
                    // are included.
                    familyList.add(valueFragment.family);
                }
                request.setFamilies(familyList);
            }

        }


        return true;

    }


    /**
     * Only RESULT_OK is handled: code 100 appends the Matisse selections to the grid, and code 101
     * replaces the whole grid with the list the gallery returns under result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                List<String> paths = Matisse.obtainPathResult(data);
                mphoto.addPhotoData(paths);
            } else if (requestCode == 101) {
                ArrayList<String> photoPaths = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(photoPaths);
            }
        }
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }


    /**
     * Packs everything under the keys onCreate reads back; each list argument must be non-null,
     * because onCreate passes it straight to addAll.
     */
    public static FarmerInfoNextFragment getInstantce(SaveFarmerInfoRequest farmerInfoRequest,
                                                      FarmerInfoExData farmer,
                                                      OrganizeModel requestOrg,
                                                      ArrayList<AbroadAreaData> abroadCountryData,
                                                      ArrayList<AbroadAreaData> abroadCityData,
                                                      ArrayList<AreaModel> mData01,
                                                      ArrayList<AreaModel> mData02,
                                                      ArrayList<AreaModel> mData03,
                                                      ArrayList<AreaModel> mData04,
                                                      int abroadCountryPos,
                                                      int abroadCityPos,
                                                      int provPos,
                                                      int cityPos,
                                                      int countyPos,
                                                      int townPos,
                                                      boolean enablePigpen) {
        FarmerInfoNextFragment fragment = new FarmerInfoNextFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("farmerInfoRequest", farmerInfoRequest);
        bundle.putParcelable("farmer", farmer);
        bundle.putParcelable("requestOrg", requestOrg);
        bundle.putParcelableArrayList("abroadCountryData", abroadCountryData);
        bundle.putParcelableArrayList("abroadCityData", abroadCityData);
        bundle.putParcelableArrayList("mData01", mData01);
        bundle.putParcelableArrayList("mData02", mData02);
        bundle.putParcelableArrayList("mData03", mData03);
        bundle.putParcelableArrayList("mData04", mData04);
        bundle.putInt("abroadCountryPos", abroadCountryPos);
        bundle.putInt("abroadCityPos", abroadCityPos);
        bundle.putInt("provPos", provPos);
        bundle.putInt("cityPos", cityPos);
        bundle.putInt("countyPos", countyPos);
        bundle.putInt("townPos", townPos);
        bundle.putBoolean("enablePigpen", enablePigpen);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments are read before super.onCreate, so the state is in place before the base class
     * continues. With no arguments only an empty request is created, and all positions stay -1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            request = getArguments().getParcelable("farmerInfoRequest");
            farmer = getArguments().getParcelable("farmer");
            requestOrg = getArguments().getParcelable("requestOrg");
            abroadCountryData.addAll(getArguments().getParcelableArrayList("abroadCountryData"));
            abroadCityData.addAll(getArguments().getParcelableArrayList("abroadCityData"));
            mData01.addAll(getArguments().getParcelableArrayList("mData01"));
            mData02.addAll(getArguments().getParcelableArrayList("mData02"));
            mData03.addAll(getArguments().getParcelableArrayList("mData03"));
            mData04.addAll(getArguments().getParcelableArrayList("mData04"));
            abroadCountryPos = getArguments().getInt("abroadCountryPos");
            abroadCityPos = getArguments().getInt("abroadCityPos");
            provPos = getArguments().getInt("provPos");
            cityPos = getArguments().getInt("cityPos");
            countyPos = getArguments().getInt("countyPos");
            townPos = getArguments().getInt("townPos");
            enablePigpen = getArguments().getBoolean("enablePigpen");

        } else {
            request = new SaveFarmerInfoRequest();
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * Supplies the presenter whose getAreaData, getAbroadCityData and saveFarmerInfo calls drive
     * the callbacks above.
     */
    @Override
    protected FarmerInfoPresenter initPresenter() {
        return new FarmerInfoPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings when the view goes away.
        ButterKnife.unbind(this);
    }

    /**
     * Finds the first province whose uid equals the farmer's province code, selects it in the
     * picker and requests its cities, starting the chain through setCityData, setCountyData and
     * setTownData.
     */
    private void initDefaultInfo() {
        if (farmer == null) {
            return;
        } else {
            for (int i = 0; i < mData01.size(); i++) {
                if (mData01.get(i).getUid().equals(farmer.getAddressProvCode())) {
                    provPos = i;
                    pickerView.refreshData01(mData01, provPos);

                    AreaRequest request = new AreaRequest();
                    request.setSearchKind("CITY");
                    request.setParentCode(mData01.get(provPos).getUid());
                    getPresenter().getAreaData(FarmerInfoPresenter.TYPE_CITY, request);
                    break;
                }

            }
        }
    }


    @Override
    public void setError() {

        submit = true;
    }
}
