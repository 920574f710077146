/*
 * Drives a screen for adding or editing a farmer record: personal fields, a domestic or foreign
 * address, up to four photos and family-member sub-forms. The presenter fetches area lists. Its
 * callbacks setProvData, setCityData, setCountyData and setTownData each store one level, choose a
 * default position and request the next level, so one province load cascades down to towns. The
 * foreign picker does the same for country and then city. The position fields are shared by the
 * pickers and these callbacks, and getFarmerInfoData reads them on submit. For an edit, the full
 * record is first loaded through the presenter, and its callback fills the form.
 */
package com.brireno.pig.manage.biz.farmer.manage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.CloneUtils;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.farmer.farmerinfo.FarmerFamilyInfoFragment;
import com.brireno.pig.manage.biz.farmer.manage.bean.RefreshFarmerInfoBean;
import com.brireno.pig.manage.biz.farmer.manage.ipresenter.FarmerManagerActivityPresenterImpl;
import com.brireno.pig.manage.biz.farmer.manage.ipresenter.IFarmerManagerActivityPresenter;
import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerManagerActivityView;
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
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.PhoneBankEditText;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.brireno.pig.manage.view.PickerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class FarmerManagerActivity
        extends AppBaseActivity<IFarmerManagerActivityPresenter>
        implements IFarmerManagerActivityView {

    /**
     * Result code for the Matisse picker; onActivityResult tells it apart from 101, which is the
     * photo gallery screen's request code.
     */
    private final int REQUEST_CODE_CHOOSE = 52;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.edit_farmer_name)
    EditText edit_farmer_name;
    @BindView(R.id.edit_farmer_no)
    EditText edit_farmer_no;
    @BindView(R.id.spinner_phonezone)
    NiceSpinner spinnerPhoneZone;
    @BindView(R.id.edit_farmer_idcard)
    PhoneBankEditText edit_farmer_idcard;
    @BindView(R.id.edit_farmer_phone)
    PhoneBankEditText edit_farmer_phone;
    @BindView(R.id.edit_farmer_idcard02)
    EditText edit_farmer_idcard02;
    @BindView(R.id.edit_farmer_phone02)
    EditText edit_farmer_phone02;
    @BindView(R.id.edit_farmer_address)
    EditText edit_farmer_address;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.radioAddress)
    RadioGroup radioAddress;
    @BindView(R.id.photo_edit)
    AddPhotoBiggerView mphoto;
    /**
     * Index handed to each new family fragment; addNewFragment increments it before use, so the
     * first fragment gets 1, and removeFragment decrements it.
     */
    private int fragmentCount = 0;
    private FragmentManager fm = null;
    /**
     * Family fragments keyed by their hashCode. Insertion order is kept, so the families list
     * built on submit follows the order they were added.
     */
    private LinkedHashMap<Integer, FarmerFamilyInfoFragment> fragmentMap = new LinkedHashMap<>();
    /**
     * Null for a new farmer. For an edit it starts as the intent extra and is later replaced by
     * the full record from setFarmerDetailData.
     */
    private FarmerInfoExData farmer;
    ArrayList<DataDefineData> relationships = new ArrayList<>();
    OrganizeModel requestOrg;
    private FarmerInfoData infoData;
    List<String> phoneZones = new ArrayList<>();
    /**
     * Accepts exactly 15 characters (14 digits plus a digit or x/X) or 18 characters (17 digits
     * plus a digit or x/X). matches() tests the whole string, so 16 digits fail both branches.
     */
    Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9xX])|(\\d{17}[0-9xX])");
    private PickerView pickerView;
    private PickerView abroadPickerView;
    private ArrayList<AbroadAreaData> abroadCountryData = new ArrayList<>();
    private ArrayList<AbroadAreaData> abroadCityData = new ArrayList<>();

    private ArrayList<AreaModel> mDataProvince = new ArrayList<>();
    private ArrayList<AreaModel> mDataCity = new ArrayList<>();
    private ArrayList<AreaModel> mDataCounty = new ArrayList<>();
    private ArrayList<AreaModel> mDataVillage = new ArrayList<>();
    /**
     * Selected indexes for the two pickers. Each starts at 0, so the first entry of every level is
     * chosen unless a default lookup or the user changes it.
     */
    private int abroadCountryPos = 0;
    private int abroadCityPos = 0;
    private int provPos = 0;
    private int cityPos = 0;
    private int countyPos = 0;
    private int townPos = 0;
    public LocationClient mLocationClient = null;

    private void initPhoneZone() {

        // The spinner index maps straight into this list on submit, so its order must stay in step
        // with the spinner.
        phoneZones.add("+86");
        phoneZones.add("+84");
        phoneZones.add("+856");
        spinnerPhoneZone.attachDataSource(phoneZones);

    }

    /**
     * Starts both area cascades: provinces arrive in setProvData and foreign countries in
     * setAbroadCountryData, and each then requests its lower levels.
     */
    private void initLoadAreaData() {
        // 加载省级数据
        AreaRequest request = new AreaRequest();
        request.setSearchKind("PROV");
        getPresenter().getAreaProvData(request);

        getPresenter().getAbroadCountryData("");
    }

    /**
     * Uses the intent's organization if one was passed, and otherwise falls back to the login's
     * organization. requestOrg later supplies the organization name and id on submit.
     */
    private void initOrgInfo() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        List<OrganizeModel> allOrgs = new ArrayList<>();
        if (loginInfo != null) {
            if (requestOrg == null)
                requestOrg = loginInfo.getOrganize(getContext());
            allOrgs.clear();
            if (loginInfo.getServiceDepts() != null)
                allOrgs.addAll(loginInfo.getServiceDepts());
            if (allOrgs.size() == 0) {
                allOrgs.add(requestOrg);
            }
        }
    }

    @Override
    protected void initView() {
        AppUtils.immersionBarStatusBarKeyBoardResize(this);
        setContentView(R.layout.activity_farmer_manager);
        // For a new farmer neither extra is present, so farmer stays null and the title shows the
        // add text; otherwise it shows the edit text.
        farmer = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
        requestOrg = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "OrganizeModel");

        if (farmer == null) {
            textView.setText("养户新增");
        } else {
            textView.setText("养户编辑");
        }
        setViewAfterSetContent();
    }

    private void setViewAfterSetContent() {
        // For this company type the farmer number field is locked, but its text is still sent on
        // submit.
        if (IAppState.Factory.build().isEbsCompany())
            edit_farmer_no.setEnabled(false);
        // The relationship list is filled once here and passed to every family fragment created
        // later.
        relationships.addAll(getFamilyRelationships());
        initPhoneZone();
        initOrgInfo();
        initAddPhotoView();
        initPickerView();
    }

    private void initPickerView() {
        // The foreign picker uses only two columns, so its third and fourth callbacks do nothing.
        abroadPickerView = new PickerView(getContext());
        abroadPickerView.setCenterTitle("请选择家庭地址");
        abroadPickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            @Override
            public void on01Change(int position) {
                // Choosing a new country makes the old city index meaningless, so it is reset to 0
                // and that country's cities are requested; they arrive in setAbroadCityData.
                abroadCountryPos = position;
                abroadCityPos = 0;
                AreaRequest r = new AreaRequest();
                r.setCountryId(abroadCountryData.get(abroadCountryPos).getCode());
                getPresenter().getAbroadCityData(r);
            }

            @Override
            public void on02Change(int position) {
                abroadCityPos = position;
            }

            @Override
            public void on03Change(int position) {
            }

            @Override
            public void on04Change(int position) {
            }

            @Override
            public void onCurrentSelectedData(int pos01, int pos02, int pos03, int pos04) {
                // Shows country and city names separated by a space.
                tvAddress.setText(abroadCountryData.get(pos01).getName() + " " + abroadCityData.get(pos02).getName());
            }
        });

        pickerView = new PickerView(getContext());
        pickerView.setCenterTitle("请选择家庭地址");
        pickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            @Override
            public void on01Change(int position) {
                // Changing a higher level resets every lower index to 0 and requests the next
                // level for the new parent. setCityData then cascades on to county and town.
                provPos = position;
                cityPos = 0;
                countyPos = 0;
                townPos = 0;
                AreaRequest req = new AreaRequest();
                req.setSearchKind("CITY");
                req.setParentCode(mDataProvince.get(position).getUid());
                getPresenter().getAreaData(FarmerManagerActivityPresenterImpl.TYPE_CITY, req);

            }

            @Override
            public void on02Change(int position) {
                // Same reset rule one level down: county and town go back to 0 before counties for
                // this city are fetched.
                cityPos = position;
                countyPos = 0;
                townPos = 0;
                AreaRequest req = new AreaRequest();
                req.setSearchKind("COUNTY");
                req.setParentCode(mDataCity.get(position).getUid());
                getPresenter().getAreaData(FarmerManagerActivityPresenterImpl.TYPE_COUNTY, req);
            }

            @Override
            public void on03Change(int position) {
                countyPos = position;
                townPos = 0;
                AreaRequest req = new AreaRequest();
                req.setSearchKind("TOWN");
                req.setParentCode(mDataCounty.get(position).getUid());
                getPresenter().getAreaData(FarmerManagerActivityPresenterImpl.TYPE_TOWN, req);
            }

            @Override
            public void on04Change(int position) {
                // Town is the last level, so only its index is stored.
                townPos = position;
            }

            @Override
            public void onCurrentSelectedData(int pos01, int pos02, int pos03, int pos04) {
                // Joins the four display names with spaces. Each list must hold an entry at the
                // confirmed index.
                tvAddress.setText(mDataProvince.get(pos01).getDdName() + " " + mDataCity.get(pos02).getDdName() + " " + mDataCounty.get(pos03).getDdName() + " " + mDataVillage.get(pos04).getDdName());
            }
        });


        // Pushes the foreign lists into the picker now, while they may still be empty; the
        // presenter callbacks refresh them again once data arrives.
        abroadPickerView.refreshAbroadCountryData(abroadCountryData, abroadCountryPos);
        abroadPickerView.refreshAbroadCityData(abroadCityData, abroadCityPos);
    }

    @Override
    protected IFarmerManagerActivityPresenter initPresenter() {
        return new FarmerManagerActivityPresenterImpl();
    }

    private void initAddPhotoView() {
        // The photo view caps at four images, and the add callback limits new selections to the
        // remaining room.
        mphoto.setMaxCount(4);
        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int position) {
                int maxSelectable = 4;
                if (mphoto.getPhotoData() != null) {
                    // Remaining slots: with one photo already present, 4 - 1 = 3 more can be
                    // picked.
                    maxSelectable = maxSelectable - mphoto.getPhotoData().size();
                }
                //调用相机照相时需要传FileProvider保存拍的照片
                Matisse.from(FarmerManagerActivity.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .maxSelectable(maxSelectable)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(FarmerManagerActivity.this, PhotoGalleryActivity.class);
                ArrayList<String> paths = new ArrayList<>();
                // The gallery gets the current paths and the tapped index. Its "result" extra
                // replaces the whole photo list in onActivityResult.
                paths.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data", paths);
                intent.putExtra("pos", position);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onRemoveClick(int position) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment manager must be set before addNewFragment runs, because setFarmerInfo adds
        // family fragments through it.
        fm = getSupportFragmentManager();
        // For an edit, the radio listener is attached only after the record is filled (see
        // setFarmerDetailData). For a new farmer it is attached right away.
        if (farmer != null) {
            getPresenter().loadFarmerInfo(farmer.getUid());
        } else {
            radioAddress.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
                    // Switching between domestic and foreign clears both address fields, because a
                    // region text from one mode cannot be reused in the other.
                    tvAddress.setText("");
                    edit_farmer_address.setText("");
                    if (R.id.radio01 == checkedId) {
                        switchForginView(false);
                    } else {
                        switchForginView(true);
                    }
                }
            });
        }
        initLoadAreaData();
    }

    /**
     * tvAddress shows the stored group code text. Both ID/phone field pairs are filled, so the
     * values are present whichever mode switchForginView makes visible.
     */
    private void setFarmerInfo(FarmerInfoExData farmer) {
        if (farmer != null) {
            tvAddress.setText(farmer.getAddressGroupCode());
            edit_farmer_address.setText(farmer.getAddress());
            // This calls radioAddress.check, so any radio listener attached at this point would
            // fire and clear the address fields just set above.
            switchForginView(farmer.isForeign());

            if (farmer.getFamilyList() != null && farmer.getFamilyList().size() > 0) {
                for (FarmerProfilesFamily familyData : farmer.getFamilyList()) {
                    addNewFragment(familyData);
                }
            }

            edit_farmer_idcard02.setText(farmer.getIdCardNumber());
            edit_farmer_phone02.setText(farmer.getMobile());
            edit_farmer_idcard.setText(farmer.getIdCardNumber());
            edit_farmer_phone.setText(farmer.getMobile());
            edit_farmer_no.setText(farmer.getFarmerNo());
            edit_farmer_name.setText(farmer.getName());
            mphoto.setPhotoData(farmer.getFiles());
        }
    }

    /**
     * radio02 means foreign. Foreign entries use the plain EditTexts for ID and phone; domestic
     * entries use the PhoneBankEditText pair, whose getNoChangText is read on submit.
     */
    private void switchForginView(boolean isForgin) {
        if (isForgin) {
            radioAddress.check(R.id.radio02);
            edit_farmer_idcard.setVisibility(View.GONE);
            edit_farmer_phone.setVisibility(View.GONE);

            edit_farmer_idcard02.setVisibility(View.VISIBLE);
            edit_farmer_phone02.setVisibility(View.VISIBLE);
        } else {
            radioAddress.check(R.id.radio01);
            edit_farmer_idcard.setVisibility(View.VISIBLE);
            edit_farmer_phone.setVisibility(View.VISIBLE);

            edit_farmer_idcard02.setVisibility(View.GONE);
            edit_farmer_phone02.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates if initLocation created a client, so the listener no longer
        // writes to this screen's views.
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Requests a high-accuracy fix with address details. Each callback sets the detail address and
     * region text, then reloads area data so the initDefault* methods can match the located names.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this); //初始化LocationClient
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // locationaddress keeps the last address received. A fix without an address still
                // shows the previous one if there was one.
                if (bdLocation.hasAddr()) {
                    locationaddress = bdLocation.getAddress();
                }
                if (locationaddress != null) {
                    edit_farmer_address.setText(bdLocation.getAddrStr());
                    tvAddress.setText(locationaddress.province + " " + locationaddress.city + " " + locationaddress.district + " " + locationaddress.town);
                } else {
                    tvAddress.setText("请选择家庭地址");
                }

                // 加载省级数据
                initLoadAreaData();

            }
        }); //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度
        option.setIsNeedAddress(true);
        option.setOpenGps(true);// 打开GPS
        option.setIgnoreKillProcess(true); // 设置手动杀进程时，是否终止定位服务
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Location result read by the initDefault* methods. When set, its names decide the default
     * picker positions at each level.
     */
    private Address locationaddress;

    private void addNewFragment(FarmerProfilesFamily farmerProfilesFamily) {
        FarmerFamilyInfoFragment fragment =
                FarmerFamilyInfoFragment.newInstance(
                        farmerProfilesFamily,
                        ++fragmentCount,
                        relationships);
        // Each fragment's listener routes its own removal back here, so the map and counter stay
        // in step with the fragment manager.
        fragment.setListener(fragment1 -> removeFragment(fragment1));
        // Keyed by hashCode, so removeFragment can find the same entry from the fragment instance
        // alone.
        fragmentMap.put(fragment.hashCode(), fragment);

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.fragment_layout, fragment);
        fragmentTransaction.commit();
    }


    public void removeFragment(FarmerFamilyInfoFragment fragment) {
        // The counter guard skips removal once the count has reached 0.
        if (fragmentCount > 0) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragmentMap.remove(fragment.hashCode());
            --fragmentCount;
        }
    }

    /**
     * 获取家庭成员关系数据
     *
     * @return List<DataDefineData>
     */
    public List<DataDefineData> getFamilyRelationships() {
        // Returns the entries of the first source whose code is "family_relationship_type", or an
        // empty list when there is no source data or no such code.
        List<DataDefineData> familyRelationships = new ArrayList<>();
        if (IAppState.Factory.build().getSourceDatas() != null) {
            for (DataDefineSourceData sourceData : IAppState.Factory.build().getSourceDatas()) {
                if ("family_relationship_type".equals(sourceData.getCode())) {
                    List<DataDefineData> dataDefineList = sourceData.getDataDefineList();
                    for (DataDefineData data :
                            dataDefineList) {
                        familyRelationships.add(data);
                    }
                    return familyRelationships;
                }
            }
        }
        return familyRelationships;
    }

    /**
     * Validates the form and builds the save request. It returns false at the first failure after
     * showing a toast, and true after filling requestParams.
     */
    public boolean getFarmerInfoData() {
        infoData = new FarmerInfoData();
        // Domestic checks run in order: region chosen, detail address, ID pattern, 11-character
        // phone, then non-empty name, ID and phone.
        if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
            if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                AppUtils.centerToast("请选择地址");
                return false;
            }
            if (TextUtils.isEmpty(edit_farmer_address.getText().toString())) {
                AppUtils.centerToast("请输入详细地址");
                return false;
            }
            // getNoChangText is matched against idNumPattern, so the whole text must be 15 or 18
            // characters with only digits and an optional final x/X.
            String cord = edit_farmer_idcard.getNoChangText().toString();
            if (!idNumPattern.matcher(cord).matches()) {
                Toast.makeText(this, "身份证号码格式不正确~", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (edit_farmer_phone.getNoChangText().toString().length() != 11) {
                Toast.makeText(FarmerManagerActivity.this, "电话号码格式不正确~", Toast.LENGTH_SHORT).show();
                return false;
            }
            if ("".equals(edit_farmer_name.getText().toString().trim()) ||
                    ("".equals(edit_farmer_idcard.getNoChangText().trim())
                            || ("".equals(edit_farmer_phone.getNoChangText().trim())))) {
                Toast.makeText(FarmerManagerActivity.this, "请将信息填写完整~", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // Foreign mode checks only that both picker indexes differ from -1, then that name, ID
            // and phone are filled.
            if (abroadCityPos == -1
                    || abroadCountryPos == -1) {
                Toast.makeText(FarmerManagerActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                return false;
            }

            if ("".equals(edit_farmer_name.getText().toString().trim()) ||
                    ("".equals(edit_farmer_idcard02.getText().toString().trim())
                            || ("".equals(edit_farmer_phone02.getText().toString().trim())))) {
                Toast.makeText(FarmerManagerActivity.this, "请将信息填写完整~", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        AddPhotoBiggerView.GridAdapter adapter = (AddPhotoBiggerView.GridAdapter) mphoto.getAdapter();
        List<String> photodata = adapter.getData();
        // At least two photos are required, one for each side of the ID document; an empty or
        // single-photo list stops the submit.
        if (photodata == null || photodata.size() < 2) {
            Toast.makeText(this, "请至少上传身份证件正反面两张照片", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Without a login the user is sent to the login screen and the submit stops.
        if (IAppState.Factory.build().getLoginInfo() == null) {
            Toast.makeText(this, "登陆失效，请重新登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        infoData.setGender("男");
        // Every lifecycle entry is scanned and the last one with code "潜在" sets the id; with no
        // match the id stays unset.
        for (DataDefineData data :
                IAppState.Factory.build().getLifecycle()) {
            if ("潜在".equals(data.getDdCode())) {
                infoData.setLifecycleId(data.getUid());
            }
        }
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        infoData.setTenantId(loginInfo.getTenantId());

        if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
            // The group code joins the toString of the four selected area models with no
            // separator. The ids come from the same indexes.
            String addressGroupCode = mDataProvince.get(provPos).toString() + mDataCity.get(cityPos).toString()
                    + mDataCounty.get(countyPos).toString() + mDataVillage.get(townPos).toString();
            infoData.setAddressGroupCode(addressGroupCode);
            infoData.setAddressProvCode(mDataProvince.get(provPos).getUid());
            infoData.setAddressCityCode(mDataCity.get(cityPos).getUid());
            infoData.setAddressCountyCode(mDataCounty.get(countyPos).getUid());
            infoData.setAddressTownCode(mDataVillage.get(townPos).getUid());

            infoData.setForeign(false);
            // The spinner's selected index maps into phoneZones, so an index of 1 gives "+84".
            infoData.setPhoneAreaCode(phoneZones.get(spinnerPhoneZone.getSelectedIndex()) + "");
            infoData.setIdCardNumber(edit_farmer_idcard.getNoChangText().trim());
            infoData.setMobile(edit_farmer_phone.getNoChangText().trim());
        } else {

            // Foreign addresses fill only the province and city slots, using country and city
            // codes.
            String addressGroupCode = abroadCountryData.get(abroadCountryPos).toString() + abroadCityData.get(abroadCityPos).toString();
            infoData.setAddressGroupCode(addressGroupCode);
            infoData.setAddressProvCode(abroadCountryData.get(abroadCountryPos).getCode());
            infoData.setAddressCityCode(abroadCityData.get(abroadCityPos).getCode());

            infoData.setForeign(true);
            infoData.setPhoneAreaCode(phoneZones.get(spinnerPhoneZone.getSelectedIndex()) + "");
            infoData.setIdCardNumber(edit_farmer_idcard02.getText().toString().trim());
            infoData.setMobile(edit_farmer_phone02.getText().toString().trim());
        }

        infoData.setAddress(edit_farmer_address.getText().toString());

        infoData.setName(edit_farmer_name.getText().toString().trim());
        infoData.setFarmerNo(edit_farmer_no.getText().toString().trim());
        // A missing organization only shows a toast. The method still goes on and returns true
        // without organization fields.
        if (requestOrg != null) {
            infoData.setOrganizeName(requestOrg.getName());
            infoData.setOrganizeId(requestOrg.getUid());
        } else {
            Toast.makeText(this, "组织信息为空...", Toast.LENGTH_SHORT).show();
        }
        infoData.setAddressVillageCode("");
        // Setting the uid marks the request as an update of the loaded farmer; without it the
        // request carries no uid.
        if (farmer != null) {
            infoData.setUid(farmer.getUid());
        }

        infoData.setEnablePigpen(false);
        // requestParams is a field reused on each submit, so every part is set again here,
        // including families set to null when none exist.
        requestParams.setFarmer(infoData);
        if (photodata != null && photodata.size() > 0) {
            // The photo list is deep-cloned, so later edits to the adapter's list do not change
            // the request.
            List<String> clone = CloneUtils.deepClone(photodata, List.class);
            requestParams.setFileUri(clone);
        }
        if (fragmentMap.size() > 0) {
            List<FarmerProfilesFamily> farmerProfilesFamilyList = new ArrayList<>();
            // Each family fragment supplies its current form data through getFamily, in insertion
            // order.
            for (FarmerFamilyInfoFragment value : fragmentMap.values()) {
                farmerProfilesFamilyList.add(value.getFamily());
            }
            requestParams.setFamilies(farmerProfilesFamilyList);
        } else {
            requestParams.setFamilies(null);
        }
        return true;

    }

    private SaveFarmerInfoRequest requestParams = new SaveFarmerInfoRequest();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Matisse results are appended to the existing photos,
        // while gallery results replace the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                ArrayList<String> uris = new ArrayList<>();
                List<String> cadentArrayList = Matisse.obtainPathResult(data);
                for (String imgPath : cadentArrayList) {
                    uris.add(imgPath);
                }
                mphoto.addPhotoData(uris);
            } else if (requestCode == 101) {
                ArrayList<String> paths = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(paths);
            }
        }
    }

    @Override
    public void setProvData(List<AreaModel> provData) {
        // The list must be non-empty, because the provPos entry is read below to request cities.
        mDataProvince.clear();
        mDataProvince.addAll(provData);
        AreaRequest req = new AreaRequest();
        // The default is chosen before refreshing the picker, so the picker opens on the matched
        // province and cities are fetched for it.
        initDefaultProvinceInfo();
        pickerView.refreshData01(mDataProvince, provPos);
        String parentCode = mDataProvince.get(provPos).getUid();
        req.setSearchKind("CITY");
        req.setParentCode(parentCode);
        getPresenter().getAreaData(FarmerManagerActivityPresenterImpl.TYPE_CITY, req);
    }

    private String mainFarmerProvId = "";

    /**
     * The farmer's stored province code is matched first. A location name match then runs and
     * overrides it, because it writes provPos last.
     */
    private void initDefaultProvinceInfo() {
        if (farmer != null) {
            for (int i = 0; i < mDataProvince.size(); i++) {
                if (mDataProvince.get(i).getUid().equals(farmer.getAddressProvCode())) {
                    provPos = i;
                    mainFarmerProvId = mDataProvince.get(i).getUid();
                    break;
                }
            }
        }
        if (null != locationaddress) {
            for (int i = 0; i < mDataProvince.size(); i++) {
                if (mDataProvince.get(i).getDdName().equals(locationaddress.province)) {
                    provPos = i;
                    mainFarmerProvId = mDataProvince.get(i).getUid();
                    break;
                }
            }
        }
    }

    @Override
    public void setCityData(List<AreaModel> cityData) {
        // Same pattern as setProvData one level down: store, choose a default, refresh column two,
        // then request counties for the cityPos entry.
        mDataCity.clear();
        mDataCity.addAll(cityData);
        AreaRequest req = new AreaRequest();
        initDefaultCityInfo();
        pickerView.refreshData02(mDataCity, cityPos);
        String parentCode = mDataCity.get(cityPos).getUid();
        req.setSearchKind("COUNTY");
        req.setParentCode(parentCode);
        getPresenter().getAreaData(FarmerManagerActivityPresenterImpl.TYPE_COUNTY, req);
    }

    private String mainFarmerCityId = "";

    /**
     * Matches by uid against the farmer's city code, then by display name against the located
     * city; the later match wins.
     */
    private void initDefaultCityInfo() {
        if (farmer != null) {
            for (int i = 0; i < mDataCity.size(); i++) {
                if (mDataCity.get(i).getUid().equals(farmer.getAddressCityCode())) {
                    cityPos = i;
                    mainFarmerCityId = mDataCity.get(i).getUid();
                    break;
                }
            }
        }
        if (null != locationaddress) {
            for (int i = 0; i < mDataCity.size(); i++) {
                if (mDataCity.get(i).getDdName().equals(locationaddress.city)) {
                    cityPos = i;
                    mainFarmerCityId = mDataCity.get(i).getUid();
                    break;
                }
            }
        }
    }

    @Override
    public void setCountyData(List<AreaModel> countyData) {
        // Stores counties, picks a default, refreshes column three and requests towns under the
        // countyPos entry.
        mDataCounty.clear();
        mDataCounty.addAll(countyData);
        AreaRequest req = new AreaRequest();
        initDefaultCountyInfo();
        pickerView.refreshData03(mDataCounty, countyPos);
        String parentCode = mDataCounty.get(countyPos).getUid();
        req.setSearchKind("TOWN");
        req.setParentCode(parentCode);
        getPresenter().getAreaData(FarmerManagerActivityPresenterImpl.TYPE_TOWN, req);
    }

    private String mainFarmerCountyId = "";

    /**
     * Same two-step default as the levels above, using the county code and the location's district
     * name.
     */
    private void initDefaultCountyInfo() {
        if (farmer != null) {
            for (int i = 0; i < mDataCounty.size(); i++) {
                if (mDataCounty.get(i).getUid().equals(farmer.getAddressCountyCode())) {
                    countyPos = i;
                    mainFarmerCountyId = mDataCounty.get(i).getUid();
                    break;
                }
            }
        }
        if (null != locationaddress) {
            for (int i = 0; i < mDataCounty.size(); i++) {
                if (mDataCounty.get(i).getDdName().equals(locationaddress.district)) {
                    countyPos = i;
                    mainFarmerCountyId = mDataCounty.get(i).getUid();
                    break;
                }
            }
        }
    }

    @Override
    public void setTownData(List<AreaModel> data) {
        // The town level ends the cascade: it only stores, picks a default and refreshes column
        // four.
        mDataVillage.clear();
        mDataVillage.addAll(data);
        initDefaultVillage();
        pickerView.refreshData04(mDataVillage, townPos);
    }

    private String mainFarmerTownId = "";

    private void initDefaultVillage() {
        if (farmer != null) {
            for (int i = 0; i < mDataVillage.size(); i++) {
                if (mDataVillage.get(i).getUid().equals(farmer.getAddressTownCode())) {
                    townPos = i;
                    mainFarmerTownId = mDataVillage.get(i).getUid();
                    break;
                }
            }
        }
        if (null != locationaddress) {
            for (int i = 0; i < mDataVillage.size(); i++) {
                // Towns match when the display name contains the located town, not when it is
                // equal, unlike the higher levels.
                if (mDataVillage.get(i).getDdName().contains(locationaddress.town)) {
                    townPos = i;
                    mainFarmerTownId = mDataVillage.get(i).getUid();
                    break;
                }
            }
        }
    }

    @Override
    public void setAbroadCountryData(List<AbroadAreaData> data) {
        abroadCountryData.clear();
        abroadCountryData.addAll(data);
        initDefaultAbroadCountry();
        AreaRequest r = new AreaRequest();
        // A position of -1 falls back to the first country when requesting cities, so the list
        // must hold at least one country.
        r.setCountryId(abroadCountryData.get(abroadCountryPos == -1 ? 0 : abroadCountryPos).getCode());
        getPresenter().getAbroadCityData(r);
        abroadPickerView.refreshAbroadCountryData(abroadCountryData, abroadCountryPos);
    }

    private void initDefaultAbroadCountry() {
        // Stored codes are matched only for foreign farmers, because domestic records keep area
        // uids in these same fields.
        if (farmer != null && farmer.isForeign()) {
            for (int i = 0; i < abroadCountryData.size(); i++) {
                if (abroadCountryData.get(i).getCode().equals(farmer.getAddressProvCode())) {
                    abroadCountryPos = i;
                    break;
                }
            }
        }
    }

    @Override
    public void setAbroadCityData(List<AbroadAreaData> data) {
        abroadCityData.clear();
        abroadCityData.addAll(data);

        // The default index is set before the refresh, so the picker shows the farmer's stored
        // city once its country's cities load.
        initDefaultAbroadCity();
        abroadPickerView.refreshAbroadCityData(abroadCityData, abroadCityPos);
    }

    private void initDefaultAbroadCity() {
        if (farmer != null && farmer.isForeign()) {
            for (int i = 0; i < abroadCityData.size(); i++) {
                if (abroadCityData.get(i).getCode().equals(farmer.getAddressCityCode())) {
                    abroadCityPos = i;
                    break;
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_add, R.id.btn_commit, R.id.tv_address})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add:
                addNewFragment(new FarmerProfilesFamily());
                break;
            case R.id.btn_commit:
                // The operation type is written whether or not validation passed. The save goes
                // out only for a valid form.
                boolean right = getFarmerInfoData();
                requestParams.setOperationType("farmer");
                if (right) {
                    getPresenter().saveFarmerInfo(requestParams);
                }
                break;
            case R.id.tv_address:
                // The picker that opens follows the selected radio: radio01 opens the four-level
                // domestic picker, any other choice opens the foreign one.
                if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
                    pickerView.showPickerDialog();
                } else {
                    abroadPickerView.showPickerDialog();
                }
                break;
        }
    }

    @Override
    public void commitSuccess(String s) {
        // Posts a refresh event so EventBus subscribers can reload farmer data before this screen
        // closes.
        EventBus.getDefault().post(new RefreshFarmerInfoBean());
        finish();
    }

    @Override
    public void setFarmerDetailData(FarmerInfoExData farmerInfoExData) {

        // The server record replaces the intent's summary, so later lookups and the update uid use
        // the full data.
        farmer = farmerInfoExData;
        if (farmer != null) {
            setFarmerInfo(farmer);
        }
        // The listener is attached only after setFarmerInfo has set the radio, so that check does
        // not clear the address fields just filled.
        radioAddress.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
                tvAddress.setText("");
                edit_farmer_address.setText("");
                if (R.id.radio01 == checkedId) {
                    switchForginView(false);
                } else {
                    switchForginView(true);
                }
            }
        });
        // Reloads the area lists now that farmer holds its stored codes, so every initDefault*
        // lookup can select the saved province through town.
        initLoadAreaData();
    }

}
