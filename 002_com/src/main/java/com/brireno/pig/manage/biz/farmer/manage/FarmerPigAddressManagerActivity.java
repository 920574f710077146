/*
 * Runs the screen that creates, edits or shows one pig pen record for a farmer. The mode comes
 * from the intent: with no saved address bean it is a new record, located by the Baidu client;
 * with a bean the fields are filled from it; with the watch flag the commit button is disabled.
 * Radio groups, spinners and text watchers write straight into the shared houseInfoData. On
 * commit, setFarmerInfoData checks the form, copies the remaining fields into
 * mSaveFarmerInfoRequest and hands it to the presenter. Domestic areas load as a chain of
 * presenter callbacks (province → city → county → town), each picking its start position from
 * saved codes or located names, and the breeding scale is computed from the floor area and the
 * chosen slatted floor spec.
 */
package com.brireno.pig.manage.biz.farmer.manage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.CloneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.farmer.adapter.AddAddressBean;
import com.brireno.pig.manage.biz.farmer.farmerinfo.GaoDePoiActivity;
import com.brireno.pig.manage.biz.farmer.farmerinfo.bean.LouFengBanBean;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.biz.farmer.manage.ipresenter.FarmerPigAddressManagerActivityPresenterImpl;
import com.brireno.pig.manage.biz.farmer.manage.ipresenter.IFarmerPigAddressManagerActivityPresenter;
import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerPigAddressManagerActivityView;
import com.brireno.pig.manage.data.model.FarmerPigpenExAddressModel;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.ChannelData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.ResultData;
import com.brireno.pig.manage.data.modelv1.addfarmer.HouseInfoData;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.request.RequestCommonDto;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.CustomPopWindow;
import com.brireno.pig.manage.view.BrireNoSpinner;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.brireno.pig.manage.view.PickerView;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FarmerPigAddressManagerActivity extends AppBaseActivity<IFarmerPigAddressManagerActivityPresenter> implements IFarmerPigAddressManagerActivityView {
    /**
     * Created only in create mode by initLocation and stopped in onDestroy; it stays null when an
     * existing record is edited.
     */
    public LocationClient mLocationClient = null;
    @BindView(R.id.et_address_name)
    EditText et_address_name;
    @BindView(R.id.et_address_sort)
    EditText et_address_sort;
    @BindView(R.id.fl_loufengban)
    FrameLayout fl_loufengban;
    @BindView(R.id.tv_loufengban)
    TextView tv_loufengban;
    @BindView(R.id.iv_back)
    TextView leftTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_add_address)
    RecyclerView rv_add_address;
    @BindView(R.id.radio_onAddress)
    RadioGroup radioAddress;
    @BindView(R.id.spinner_info_org)
    BrireNoSpinner spinner_info_org;
    @BindView(R.id.ll_org)
    LinearLayout ll_org;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.edit_farmer_address)
    TextView edit_farmer_address;
    @BindView(R.id.edit_farmer_distance)
    EditText edit_farmer_distance;
    @BindView(R.id.edit_resident_distance)
    EditText editResidentDistance;
    @BindView(R.id.edit_farmer_acreage)
    EditText edit_farmer_acreage;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_latitude)
    TextView tvLatitude;
    @BindView(R.id.tv_longitude)
    TextView tvLongitude;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_group_accessDoor)
    RadioGroup radioGroupAccessDoor;
    @BindView(R.id.radio_group_wasteTreatSystem)
    RadioGroup radioGroupWasteTreatSystem;
    @BindView(R.id.radio_group_autoFeedSystem)
    RadioGroup radioGroupAutoFeedSystem;
    @BindView(R.id.radio_group_ecs)
    RadioGroup radioGroupEcs;
    @BindView(R.id.radio_group_harmlessSystem)
    RadioGroup radioGroupHarmlessSystem;
    @BindView(R.id.radio_group_videoMonitorSystem)
    RadioGroup radioGroupVideoMonitorSystem;
    @BindView(R.id.radio_group_zykqgl)
    RadioGroup radioGroup_zykqgl;
    @BindView(R.id.radio_group_slx)
    RadioGroup radioGroup_slx;
    @BindView(R.id.radio_group_encloseWall)
    RadioGroup radioGroupEncloseWall;
    @BindView(R.id.radio_group_regionDivision)
    RadioGroup radioGroupRegionDivision;
    @BindView(R.id.rb_regionDivision)
    RadioButton rbRegionDivision;
    @BindView(R.id.rb_regionDivision_no)
    RadioButton rbRegionDivisionNo;
    @BindView(R.id.rb_encloseWall)
    RadioButton rbEncloseWall;
    @BindView(R.id.rb_encloseWall_no)
    RadioButton rbEncloseWallNo;
    @BindView(R.id.rb_accessDoor)
    RadioButton rbAccessDoor;
    @BindView(R.id.rb_accessDoor_no)
    RadioButton rbAccessDoorNo;
    @BindView(R.id.rb_wasteTreatSystem)
    RadioButton rbWasteTreatSystem;
    @BindView(R.id.rb_wasteTreatSystem_no)
    RadioButton rbWasteTreatSystemNo;
    @BindView(R.id.rb_autoFeedSystem)
    RadioButton rbAutoFeedSystem;
    @BindView(R.id.rb_autoFeedSystem_no)
    RadioButton rbAutoFeedSystemNo;
    @BindView(R.id.rb_ecs)
    RadioButton rbEcs;
    @BindView(R.id.rb_ecs_no)
    RadioButton rbEcsNo;
    @BindView(R.id.rb_harmlessSystem)
    RadioButton rbHarmlessSystem;
    @BindView(R.id.rb_harmlessSystem_no)
    RadioButton rbHarmlessSystemNo;
    @BindView(R.id.rb_videoMonitorSystem)
    RadioButton rbVideoMonitorSystem;
    @BindView(R.id.rb_videoMonitorSystem_no)
    RadioButton rbVideoMonitorSystemNo;
    @BindView(R.id.ll_farmer_distance)
    LinearLayout ll_farmer_distance;
    /**
     * Mirrors the enable-pigpen radio choice. It becomes true as soon as the yes button is
     * checked, falls back to false when the confirm dialog's negative button is pressed, and is
     * copied into houseInfoData only when the form is saved.
     */
    private boolean enablePigpen;
    @BindView(R.id.radio_group_enablePigpen)
    RadioGroup radioGroupEnablePigpen;
    @BindView(R.id.rb_zykqgl)
    RadioButton rb_zykqgl;
    @BindView(R.id.rb_zykqgl_no)
    RadioButton rb_zykqgl_no;
    @BindView(R.id.rb_slx)
    RadioButton rb_slx;
    @BindView(R.id.rb_slx_no)
    RadioButton rb_slx_no;
    @BindView(R.id.rb_enablePigpen_yes)
    RadioButton rbEnablePigpenYes;
    @BindView(R.id.rb_enablePigpen_no)
    RadioButton rbEnablePigpenNo;
    @BindView(R.id.radio_group_ltjz)
    RadioGroup radioGroup_ltjz;
    @BindView(R.id.rb_ltjz)
    RadioButton rb_ltjz;
    @BindView(R.id.rb_ltjz_no)
    RadioButton rb_ltjz_no;
    @BindView(R.id.edit_farmer_scale)
    EditText edit_farmer_scale;
    @BindView(R.id.mphoto)
    AddPhotoBiggerView mphoto;
    /**
     * The next six lists hold what the presenter returns for each picker column. Each one is
     * cleared and refilled in place by its set*Data callback, and the matching *Pos field indexes
     * into it.
     */
    private ArrayList<AbroadAreaData> abroadCountryData = new ArrayList<>();
    private ArrayList<AbroadAreaData> abroadCityData = new ArrayList<>();
    private ArrayList<AreaModel> mDataProvince = new ArrayList<>();
    private ArrayList<AreaModel> mDataCity = new ArrayList<>();
    private ArrayList<AreaModel> mDataCounty = new ArrayList<>();
    private ArrayList<AreaModel> mDataVillage = new ArrayList<>();
    /**
     * Gets one entry, built from the saved record, when setEditData runs; nothing in create mode
     * adds to it.
     */
    private List<AddAddressBean> addAddressBeans = new ArrayList<>();
    private ArrayList<ChannelData> channelSpinnerData;
    private PickerView pickerView;
    private PickerView abroadPickerView;
    /**
     * Last address reported by the Baidu client. When it is non-null, the initDefault* methods
     * match area names against its province, city, district and town.
     */
    private Address address;
    /**
     * The farmer whose pen is shown. onCreate reads its uid without a null check, so the intent
     * must carry it.
     */
    private FarmerInfoExData farmer;
    private SaveFarmerInfoRequest mSaveFarmerInfoRequest;
    /**
     * Null means a new pen is being created; non-null means an existing pen is edited or viewed,
     * and its codes preselect every picker column.
     */
    private RespAddressItemBean respAddressItemBean;
    /**
     * Single request body that every listener writes into as the user changes the form.
     * setFarmerInfoData fills in the rest and attaches it to mSaveFarmerInfoRequest.
     */
    private HouseInfoData houseInfoData;
    /**
     * Abroad picker positions. Validation rejects -1, and setAbroadCountryData maps a -1 country
     * position to 0 before it requests cities.
     */
    private int abroadCountryPos = 0;
    private int abroadCityPos = 0;
    /**
     * Domestic picker positions, one per column. A new list always reloads at the position held
     * here, so a parent change resets the lower columns to 0 first.
     */
    private int provPos = 0;
    private int cityPos = 0;
    private int countyPos = 0;
    private int townPos = 0;
    /**
     * combineLatest only emits once both subjects have emitted at least once. The scale field
     * therefore stays unchanged until the area has been typed and a floor spec has been chosen.
     */
    PublishSubject<String> editFarmerAcreage = PublishSubject.create();
    PublishSubject<String> modeChangeEvent = PublishSubject.create();
    private static final int REQUEST_DINGWEI = 1014;
    /**
     * Uids of the chosen domestic province, city, county and town. They are set by picker
     * confirmation, by setEditData, or by matching located names. All four must be non-empty for a
     * domestic save.
     */
    private String mainFarmerProvId = "";
    private String mainFarmerCityId = "";
    private String mainFarmerCountyId = "";
    private String mainFarmerTownId = "";
    /**
     * Holds the label text of the last checked pig-type button.
     */
    private String pigType = null;
    /**
     * Organisation taken from the login, replaced whenever the organisation spinner reports a
     * selection.
     */
    private OrganizeModel requestOrg = null;

    /**
     * True while the user is scrolling picker columns. The initDefault* methods then skip the
     * saved-code lookup, so the chained reloads start at index 0 instead of jumping back to the
     * saved record's area. Dismissing or confirming the picker resets it.
     */
    private boolean scrollChange = false;
    private String pigAddressId = "";
    /**
     * Set from the intent. It only changes the title and disables the commit button; the fields
     * stay editable.
     */
    private boolean watchMode = false;
    /**
     * Floor spec chosen from AppUtils.getLouFengBanConfig(). Saving is refused while it is null or
     * has an empty uid.
     */
    private LouFengBanBean louFengBanBean;
    /**
     * Stays null until setRlt delivers the farmer's tower-weight configuration. True makes
     * save2Server ask for confirmation when the form's tower-weight option is not yes.
     */
    private Boolean towerWeightInfo = null;

    /**
     * Builds the seven fixed channel options: the name is shown in the spinner and the code is
     * stored as baseType. It must run before setViewAfterSetContent builds the spinner adapter,
     * and setEditData finds the saved channel by comparing codes against this list.
     */
    public void initChannelData() {
        channelSpinnerData = new ArrayList<>();
        ChannelData channelData = new ChannelData();
        channelData.setName("自建自养");
        channelData.setCode("self_construct_suppor");//自建自养
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("自建出租");
        channelData.setCode("self_construct_rental");//自建出租
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("外租自养");
        channelData.setCode("out_rent_suppor");//外租自养
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("外租转租");
        channelData.setCode("out_rent_reverse");//外租转租
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("养户自有");
        channelData.setCode("suppor_own");//养户自有
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("合建自营");
        channelData.setCode("join_construct_operatio");//合建自营
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("合建外租");
        channelData.setCode("join_construct_rent");//合建外租
        channelSpinnerData.add(channelData);
    }

    /**
     * Reads the intent extras and sets the title for the create, edit or watch mode, then wires
     * the views. Only here are farmer and respAddressItemBean assigned, and onCreate depends on
     * both.
     */
    @Override
    protected void initView() {
        AppUtils.immersionBarStatusBarKeyBoardResize(this);
        setContentView(R.layout.activity_farmer_pig_address_manager);
        farmer = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
        //respAddressItemBean 存在说明是修改 不存在表示是新增
        respAddressItemBean = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA + "address");

        // The key is the shared boolean extra key with "watch" appended, the same pattern used for
        // the address bean key above.
        watchMode = getIntent().getBooleanExtra(Constants.INTENT_EXTRA_BOOLEAN + "watch", false);
        initChannelData();
        if (respAddressItemBean == null) {
            leftTitle.setText("新增猪场");
            // The service-distance row is hidden for a new pen. Its watcher still sets
            // houseInfoData distance if the field receives text.
            ll_farmer_distance.setVisibility(View.GONE);
        } else {
            ll_farmer_distance.setVisibility(View.VISIBLE);
            leftTitle.setText("编辑猪场");
            if (watchMode) {
                leftTitle.setText("查看猪场");
            }
        }
        setViewAfterSetContent();
        // In watch mode the button is greyed and disabled, so save2Server can never be reached
        // from it.
        if (watchMode) {
            btn_commit.setBackgroundResource(R.drawable.area_bg_gray);
            btn_commit.setEnabled(false);
            btn_commit.setText("已有放养数据，不可编辑");
        } else {
            btn_commit.setEnabled(true);
        }
    }

    /**
     * Creates the request objects and the abroad picker, then attaches every listener. The form
     * state lives in houseInfoData from here on, so this must run before setEditData, whose radio
     * checks fire these listeners.
     */
    private void setViewAfterSetContent() {
        mSaveFarmerInfoRequest = new SaveFarmerInfoRequest();
        houseInfoData = new HouseInfoData();
        abroadPickerView = new PickerView(this);
        ArrayAdapter channelAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_sell, channelSpinnerData);
        spinner.setAdapter(channelAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the option's code, not its display name, as the pen's baseType.
                ChannelData channelData = (ChannelData) adapterView.getAdapter().getItem(i);
                houseInfoData.setBaseType(channelData.getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        edit_farmer_distance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field sets the distance back to null rather than 0, so no stale value
                // remains after the user clears it.
                if (s != null && !TextUtils.isEmpty(s))
                    houseInfoData.setDistance(Integer.parseInt(s.toString()));
                else
                    houseInfoData.setDistance(null);
            }
        });
        editResidentDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the distance from the road, parsed as a double so decimal input
                // is kept.
                if (s != null && !TextUtils.isEmpty(s))
                    houseInfoData.setDistanceFromRoad(Double.parseDouble(s.toString()));
                else
                    houseInfoData.setDistanceFromRoad(null);
            }
        });

        // Abroad picker. Only the first two columns are used, country and city; the third and
        // fourth callbacks do nothing.
        abroadPickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            @Override
            public void onCurrentSelectedData(int oId, int tId, int tnId, int fId) {
                abroadCountryPos = oId;
                abroadCityPos = tId;
                // Confirmation only updates the positions and the label. The codes are looked up
                // from these positions when the form is saved.
                tvAddress.setText(abroadCountryData.get(oId).getName() + " " + abroadCityData.get(tId).getName());
            }

            @Override
            public void on01Change(int position) {
                // A new country resets the city to the first entry and asks for that country's
                // cities; the reply arrives in setAbroadCityData.
                abroadCountryPos = position;
                abroadCityPos = 0;
                AreaRequest request = new AreaRequest();
                request.setCountryId(abroadCountryData.get(abroadCountryPos).getCode());
                getPresenter().getAbroadCityData(request);
            }

            @Override
            public void on02Change(int position) {
                abroadCityPos = position;
            }

            @Override
            public void on03Change(int index) {

            }

            @Override
            public void on04Change(int index) {

            }
        });
        // Domestic four-level picker. Dismissing it clears scrollChange so later reloads may again
        // preselect saved codes.
        pickerView = new PickerView(getContext());
        pickerView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                scrollChange = false;
            }
        });
        pickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            @Override
            public void onCurrentSelectedData(int oId, int tId, int tnId, int fId) {
                // Confirmation copies the four indices and their uids and shows the names joined
                // by single spaces, for example "Prov City County Town".
                scrollChange = false;
                provPos = oId;
                cityPos = tId;
                countyPos = tnId;
                townPos = fId;
                mainFarmerProvId = mDataProvince.get(oId).getUid();
                mainFarmerCityId = mDataCity.get(tId).getUid();
                mainFarmerCountyId = mDataCounty.get(tnId).getUid();
                mainFarmerTownId = mDataVillage.get(fId).getUid();
                tvAddress.setText(mDataProvince.get(oId).getDdName() + " " + mDataCity.get(tId).getDdName() + " " + mDataCounty.get(tnId).getDdName() + " " + mDataVillage.get(fId).getDdName());
            }

            @Override
            public void on01Change(int position) {
                // A province change resets city, county and town to 0 and requests cities. The
                // reply starts the chain setCityData → setCountyData → setTownData, and
                // scrollChange keeps each step from reselecting the saved record's codes.
                scrollChange = true;
                cityPos = 0;
                countyPos = 0;
                townPos = 0;
                AreaRequest request = new AreaRequest();
                request.setSearchKind("CITY");
                request.setParentCode(mDataProvince.get(position).getUid());
                getPresenter().getAreaData(FarmerPigAddressManagerActivityPresenterImpl.TYPE_CITY, request);
            }

            @Override
            public void on02Change(int position) {
                scrollChange = true;
                countyPos = 0;
                townPos = 0;
                AreaRequest request = new AreaRequest();
                request.setSearchKind("COUNTY");
                request.setParentCode(mDataCity.get(position).getUid());
                getPresenter().getAreaData(FarmerPigAddressManagerActivityPresenterImpl.TYPE_COUNTY, request);
            }

            @Override
            public void on03Change(int position) {
                scrollChange = true;
                townPos = 0;
                AreaRequest request = new AreaRequest();
                request.setSearchKind("TOWN");
                request.setParentCode(mDataCounty.get(position).getUid());
                getPresenter().getAreaData(FarmerPigAddressManagerActivityPresenterImpl.TYPE_TOWN, request);
            }

            @Override
            public void on04Change(int index) {
                // Scrolling the town column triggers no reload. It only marks the picker as
                // user-driven.
                scrollChange = true;
            }
        });
        // Builds the organisation choices from the login's service departments; when there are
        // none, the login's own organisation is the only entry. With no login the list stays empty
        // and the selection loop below does nothing.
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        List<OrganizeModel> orgLst = new ArrayList<>();
        if (loginInfo != null) {
            requestOrg = loginInfo.getOrganize(getContext());
            orgLst.clear();
            if (loginInfo.getServiceDepts() != null) {
                orgLst.addAll(loginInfo.getServiceDepts());
            }

            if (orgLst.size() == 0) {
                orgLst.add(requestOrg);
            }
        }
        // The organisation row is shown only when there is a real choice, that is, more than one
        // entry.
        if (orgLst.size() > 1) {
            ll_org.setVisibility(View.VISIBLE);
        } else {
            ll_org.setVisibility(View.GONE);
        }
        ArrayAdapter orgAdapter = new ArrayAdapter(getBaseContext(), R.layout.item_spinner, orgLst);
        spinner_info_org.setAdapter(orgAdapter);
        // The entry is found by name, so if several entries share the login organisation's name
        // the last one wins.
        for (int i = 0; i < orgLst.size(); i++) {
            if (orgLst.get(i).getName().equals(requestOrg.getName())) {
                spinner_info_org.setSelection(i);
            }
        }

        spinner_info_org.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                requestOrg = (OrganizeModel) adapterView.getAdapter().getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Defaults to weaning pigs. The check call below fires the listener, which writes the same
        // two flags again.
        houseInfoData.setFitNurse(false);
        houseInfoData.setFitStarter(true);
        // Compares the checked button's visible text with the two fixed labels. Changing those
        // labels in the layout would stop the flags from updating.
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->  {
            RadioButton selectedRadioButton = findViewById(group.getCheckedRadioButtonId());
            String type = selectedRadioButton.getText().toString();
            pigType = type;
            if ("保育猪".equals(type)) {
                houseInfoData.setFitStarter(false);
                houseInfoData.setFitNurse(true);
            }
            if ("断奶猪".equals(type)) {
                houseInfoData.setFitNurse(false);
                houseInfoData.setFitStarter(true);
            }
        });
        radioGroup.check(R.id.rb_farmer_weaning);

        // Checking yes sets enablePigpen at once and shows a confirm alert. Only the negative
        // button is handled, and it flips both the flag and the radio back to no, so any other way
        // out of the alert keeps yes.
        rbEnablePigpenYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AlertMsg alertMsg = new AlertMsg();
                alertMsg.setTitle("系统提示");
                alertMsg.setContent("1、启用前请先确认栏舍管理中是否已新建舍/栏位.");
                alertMsg.setOk("开启");
                alertMsg.setCancel("取消");
                enablePigpen = true;
                alertMsg.setOnNegativeClick((dialog, which) -> {
                    enablePigpen = false;
                    radioGroupEnablePigpen.check(R.id.rb_enablePigpen_no);
                });
                showAlertMsg(alertMsg);
            } else {
                enablePigpen = false;
            }
        });
        // This group and the ones after it map their yes button to true and any other checked
        // button to false. A group the user never touches fires no listener and leaves its field
        // as houseInfoData had it.
        radioGroupEncloseWall.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rbEncloseWall.getId()) {
                houseInfoData.setEncloseWall(true);
            } else {
                houseInfoData.setEncloseWall(false);
            }
        });
        radioGroupRegionDivision.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rbRegionDivision.getId()) {
                houseInfoData.setRegionDivision(true);
            } else {
                houseInfoData.setRegionDivision(false);
            }
        });
        radioGroupAccessDoor.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rbAccessDoor.getId()) {
                houseInfoData.setAccessDoor(true);
            } else {
                houseInfoData.setAccessDoor(false);
            }
        });
        radioGroupWasteTreatSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rbWasteTreatSystem.getId()) {
                houseInfoData.setWasteTreatSystem(true);
            } else {
                houseInfoData.setWasteTreatSystem(false);
            }
        });
        radioGroupAutoFeedSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rbAutoFeedSystem.getId()) {
                houseInfoData.setAutoFeedSystem(true);
            } else {
                houseInfoData.setAutoFeedSystem(false);
            }
        });
        radioGroupEcs.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rbEcs.getId()) {
                houseInfoData.setEcs(true);
            } else {
                houseInfoData.setEcs(false);
            }
        });
        radioGroupHarmlessSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rbHarmlessSystem.getId()) {
                houseInfoData.setHarmlessSystem(true);
            } else {
                houseInfoData.setHarmlessSystem(false);
            }
        });
        radioGroupVideoMonitorSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rbVideoMonitorSystem.getId()) {
                houseInfoData.setVideoMonitorSystem(true);
            } else {
                houseInfoData.setVideoMonitorSystem(false);
            }
        });
        radioGroup_zykqgl.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rb_zykqgl.getId()) {
                houseInfoData.setPressureAirFilterSystem(true);
            } else {
                houseInfoData.setPressureAirFilterSystem(false);
            }
        });
        radioGroup_slx.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rb_slx.getId()) {
                houseInfoData.setWaterLineSystem(true);
            } else {
                houseInfoData.setWaterLineSystem(false);
            }
        });
        radioGroup_ltjz.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() == rb_ltjz.getId()) {
                houseInfoData.setTowerWeightSystem(true);
            } else {
                houseInfoData.setTowerWeightSystem(false);
            }
        });
        // At most four photos. onAddClick receives the number of photos that can still be added
        // and passes it to Matisse as the selection limit.
        mphoto.setMaxCount(4);
        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int size) {
                Matisse
                        .from(FarmerPigAddressManagerActivity.this)
                        .choose(MimeType.ofImage())              // 选择 mime 的类型
                        .capture(true)
                        .countable(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(size)            // 图片选择的最多数量
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)                   // 缩略图的比例
                        .imageEngine(new PicassoEngine())          // 使用的图片加载引擎
                        .forResult(100);              // 设置作为标记的请求码
            }

            @Override
            public void onRemoveClick(int position) {

            }

            @Override
            public void onItemClick(int position) {
                // Opens the gallery with a copy of the current photo paths and the tapped
                // position. Its result, code 101, replaces the whole photo list, so deletions made
                // in the gallery take effect.
                Intent intent = new Intent();
                intent.setClass(FarmerPigAddressManagerActivity.this, PhotoGalleryActivity.class);
                ArrayList<String> data = new ArrayList<>();
                data.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data", data);
                intent.putExtra("pos", position);
                startActivityForResult(intent, 101);
            }
        });
        // Sets up the scale computation last, after the other fields are wired.
        initLoufengBanViewInfo();
    }

    /**
     * 根据圈舍面积和漏粪板规格计算养殖规模。
     */
    private void initLoufengBanViewInfo() {
        // The scale field is not directly editable. It is written only by the combineLatest result
        // below, by setEditData, or by the showMyStyle dialog.
        edit_farmer_scale.setEnabled(false);
        edit_farmer_scale.setClickable(false);
        edit_farmer_acreage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit pushes the new text into editFarmerAcreage, which is one input of the
                // combineLatest below.
                editFarmerAcreage.onNext(s.toString());
            }
        });
        Observable.combineLatest(editFarmerAcreage, modeChangeEvent, new BiFunction<String, String, String>() {
            @Override
            public String apply(String s, String s2) {
                // The emitted area string is not used; the field is read again. Empty or
                // unparseable text counts as an area of 0.
                String acreage = edit_farmer_acreage.getText().toString();
                Double acreageNumber = 0.0d;
                if (!TextUtils.isEmpty(acreage)) {
                    try {
                        acreageNumber = Double.parseDouble(acreage);
                    } catch (NumberFormatException e) {
                        acreageNumber = 0.0d;
                    }
                }
                // The spec uid picks the divisor. Example: an area of 100 with "01" gives 100 /
                // 1.2 = 83.3, shown as "83"; with "02" it gives 66. Any other uid shows "0".
                if ("00".equals(s2)) {
                    return calCount(acreageNumber, 1);
                } else if ("01".equals(s2)) {
                    return calCount(acreageNumber, 1.2);
                } else if ("02".equals(s2)) {
                    return calCount(acreageNumber, 1.5);
                } else {
                    return "0";
                }
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Writes the computed scale into the field, replacing any value set earlier,
                // including one from the showMyStyle dialog.
                edit_farmer_scale.setText(s);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Divides with scale 0 and RoundingMode.DOWN, so the fraction is cut off, not rounded.
     * Example: 50 / 1.5 = 33.33 gives "33", and 0.9 / 1 gives "0". The callers only pass 1, 1.2 or
     * 1.5 as divisors.
     */
    private String calCount(double acrege, double carpacity) {
        BigDecimal scawle = BigDecimal.valueOf(acrege).divide(BigDecimal.valueOf(carpacity), 0, RoundingMode.DOWN);
        return String.valueOf(scawle);
    }

    @Override
    protected IFarmerPigAddressManagerActivityPresenter initPresenter() {
        return new FarmerPigAddressManagerActivityPresenterImpl();
    }

    @OnClick({R.id.btn_commit, R.id.tv_address, R.id.edit_farmer_address, R.id.tv_dingwei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                save2Server();
                break;
            case R.id.tv_address:
                // The address mode radio decides which picker opens: radio01 opens the domestic
                // four-level picker, anything else opens the country/city picker.
                if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
                    pickerView.showPickerDialog();
                } else {
                    abroadPickerView.showPickerDialog();
                }
                break;
            case R.id.tv_dingwei:
            // The locate button and the detailed-address field both open the POI screen. Its
            // result, REQUEST_DINGWEI, fills the coordinates and the detailed address.
            case R.id.edit_farmer_address:
                startActivityForResult(new Intent(getContext(), GaoDePoiActivity.class), REQUEST_DINGWEI);
                break;
        }
    }

    /**
     * Checks and builds the request first and does nothing if a check fails. If the farmer has a
     * tower-weight configuration but this form does not say yes (null counts as no), the save
     * waits for confirmation; cancelling drops it.
     */
    private void save2Server() {
        if (setFarmerInfoData()) {
            if (towerWeightInfo != null &&  towerWeightInfo && (houseInfoData.getTowerWeightSystem() == null || !houseInfoData.getTowerWeightSystem())) {
                CustomDialog.show(this, R.layout.dialog_confirm, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        ((TextView) v.findViewById(R.id.tv_content)).setText("该养户已在料塔称重系统进行了配置,请确认.");
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                getPresenter().saveFarmerInfo(mSaveFarmerInfoRequest);
                            }
                        });
                    }
                });

            } else {
                getPresenter().saveFarmerInfo(mSaveFarmerInfoRequest);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DINGWEI) {
                String addr = data.getStringExtra("addr");
                // Missing coordinates fall back to 0.0 and are shown as text, so the latitude and
                // longitude fields are never left empty by this path.
                double la = data.getDoubleExtra("la", 0d);
                double lo = data.getDoubleExtra("lo", 0d);
                tvLatitude.setText(la + "");
                tvLongitude.setText(lo + "");
                edit_farmer_address.setText(addr == null ? "" : addr);
            } else if (requestCode == 100) {
                List<String> images = Matisse.obtainPathResult(data);
                mphoto.addPhotoData(images);
            } else if (requestCode == 101) {
                ArrayList<String> result = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(result);
            }
        }
    }

    /**
     * Copies the saved pen's location and its four area levels (code plus name) into an
     * AddAddressBean in edit mode and adds it to addAddressBeans.
     */
    private void setDefaultExAddress(RespAddressItemBean respAddressItemBean) {
        AddAddressBean addAddressBean = new AddAddressBean();
        addAddressBean.setLocationAddress(respAddressItemBean.getAddress());
        addAddressBean.setLat(respAddressItemBean.getLatitude());
        addAddressBean.setLng(respAddressItemBean.getLongitude());

        AreaModel areaModelProv = new AreaModel();
        areaModelProv.setUid(respAddressItemBean.getAddressProvCode());
        areaModelProv.setDdName(respAddressItemBean.getAddressProvName());
        addAddressBean.setmProvData(areaModelProv);

        AreaModel areaModelCity = new AreaModel();
        areaModelCity.setUid(respAddressItemBean.getAddressCityCode());
        areaModelCity.setDdName(respAddressItemBean.getAddressCityName());
        addAddressBean.setmCityData(areaModelCity);

        AreaModel areaModelCounty = new AreaModel();
        areaModelCounty.setUid(respAddressItemBean.getAddressCountyCode());
        areaModelCounty.setDdName(respAddressItemBean.getAddressCountyName());
        addAddressBean.setmCountyData(areaModelCounty);

        AreaModel areaModelTown = new AreaModel();
        areaModelTown.setUid(respAddressItemBean.getAddressTownCode());
        areaModelTown.setDdName(respAddressItemBean.getAddressTownName());
        addAddressBean.setmTownData(areaModelTown);
        addAddressBean.setEditMode(true);
        addAddressBeans.add(addAddressBean);
    }

    /**
     * Selects the configured floor spec whose uid equals the given one. A match also emits that
     * uid on modeChangeEvent, which lets the scale computation start. A null uid becomes an empty
     * string before the comparison. The click listener that opens the spec popup is attached in
     * every case.
     */
    private void setLouFengInfo(String uid) {
        if (uid == null) {
            uid = "";
        }
        List<LouFengBanBean> list = AppUtils.getLouFengBanConfig();
        for (int i = 0; i < list.size(); i++) {
            LouFengBanBean louFengBanBean = list.get(i);
            if (uid.equals(louFengBanBean.getUid())) {
                this.louFengBanBean = louFengBanBean;
                modeChangeEvent.onNext(louFengBanBean.getUid());
                tv_loufengban.setText(louFengBanBean.getName());
                break;
            }
        }
        fl_loufengban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopSelectWindow();
            }
        });
    }

    /**
     * Shows the floor spec list as a drop-down exactly as wide as the spec row, using the same
     * config list that setLouFengInfo searches.
     */
    private void showPopSelectWindow() {
        int width = fl_loufengban.getMeasuredWidth();
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_select, null, false);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<LouFengBanBean> datas = AppUtils.getLouFengBanConfig();
        BaseQuickAdapter<LouFengBanBean, BaseViewHolder> adapter = new BaseQuickAdapter<LouFengBanBean, BaseViewHolder>(R.layout.popwindow_select_item, datas) {
            @Override
            protected void convert(BaseViewHolder helper, LouFengBanBean item) {
                helper.setText(R.id.tv_option, item.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setOutsideTouchable(false)
                .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setView(contentView)
                .create();
        // Elevation and the shadowed background drawable only exist from Lollipop on; older
        // devices get a drawable that draws the shadow instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            customPopWindow.getPopupWindow().setElevation(16);
            customPopWindow.getPopupWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.spinner_drawable));
        } else {
            customPopWindow.getPopupWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drop_down_shadow));
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != customPopWindow) {
                    customPopWindow.dissmiss();
                }
                // A pick updates the chosen spec, emits its uid so the scale is recomputed from
                // the current area, and shows its name.
                louFengBanBean = datas.get(position);
                modeChangeEvent.onNext(louFengBanBean.getUid());
                tv_loufengban.setText(louFengBanBean.getName());
            }
        });
        customPopWindow.showAsDropDown(fl_loufengban);
    }

    /**
     * Create mode only. Starts a high-accuracy Baidu location request with address lookup; every
     * delivered location fills the coordinates and region text and then asks for the province and
     * country lists. The loading view stays up until setProvData hides it.
     */
    private void initLocation() {
        if (respAddressItemBean == null) {
            //定位
            mLocationClient = new LocationClient(this);
            BDLocationListener myListener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // The address is only replaced when the fix carries one. A fix without it
                    // keeps the earlier address, or null if there was none.
                    if (location.hasAddr()) {
                        address = location.getAddress();
                    }
                    if (address != null) {
                        tvLatitude.setText(location.getLatitude() + "");
                        tvLongitude.setText(location.getLongitude() + "");
                        edit_farmer_address.setText(location.getAddrStr());
                        // The region label is built from the located names. setProvData and the
                        // later callbacks then look for these same names in the area lists to
                        // preselect the picker and set the main area ids.
                        tvAddress.setText(address.province + " " + address.city + " " + address.district + " " + address.town);
                    } else {
                        tvAddress.setText("请选择猪场地址");
                    }
                    //请求省市区数据
                    AreaRequest areaRequest = new AreaRequest();
                    areaRequest.setSearchKind("PROV");
                    getPresenter().getAreaProvData(areaRequest);
                    getPresenter().getAbroadCountryData("");
                }
            };
            mLocationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            //定位模式：高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //需要地址信息
            option.setIsNeedAddress(true);
            //使用gps
            option.setOpenGps(true);
            //stop时不杀死定位进程
            option.setIgnoreKillProcess(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
            showLoadingView(true);
        } else {
            // Otherwise the scale field stops taking focus, and a tap opens the scale-change
            // dialog instead.
            edit_farmer_scale.setFocusable(false);
            edit_farmer_scale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMyStyle();
                }
            });
        }
    }

    /**
     * Dialog that asks for a new scale and a reason. The reason starts as "correct" each time the
     * dialog opens and becomes "extend" when that button is checked. The dialog can only be closed
     * with its two buttons.
     */
    private void showMyStyle() {
        final View bottomMsgView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_farmer_scale, null);
        final AlertDialog bottomMsgDialog = new AlertDialog.Builder(getContext()).setView(bottomMsgView).create();
        final Button btnCancel = (Button) bottomMsgView.findViewById(R.id.btn_cancel);
        final Button btnOk = (Button) bottomMsgView.findViewById(R.id.btn_ok);
        // This local EditText has the same name as the activity's scale field, so the OK handler
        // reaches the activity's field through the qualified this.
        final EditText edit_farmer_scale = (EditText) bottomMsgView.findViewById(R.id.edit_farmer_scale);
        RadioGroup radioGroup = bottomMsgView.findViewById(R.id.radioGroup);
        RadioButton radio_farmer_update = bottomMsgView.findViewById(R.id.rb_farmer_update);
        RadioButton rb_farmer_extend = bottomMsgView.findViewById(R.id.rb_farmer_extend);
        houseInfoData.setCause("correct");
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            if (rb_farmer_extend.isChecked()) {
                houseInfoData.setCause("extend");
            } else if (radio_farmer_update.isChecked()) {
                houseInfoData.setCause("correct");
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a message and keeps the dialog open; a non-empty one
                // is copied as-is into the form's scale field.
                if(edit_farmer_scale.getText() == null || TextUtils.isEmpty(edit_farmer_scale.getText().toString())){
                    showMsg("请输入新养殖规模...");
                }else {
                    FarmerPigAddressManagerActivity.this.edit_farmer_scale.setText(edit_farmer_scale.getText().toString());
                    bottomMsgDialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomMsgDialog.dismiss();
            }
        });
        bottomMsgDialog.setCanceledOnTouchOutside(false);
        bottomMsgDialog.setCancelable(false);
        bottomMsgDialog.show();
    }

    /**
     * Checks the form in a fixed order: name, sort code, floor spec, area and scale, address,
     * service distance, login, coordinates, region text. The first failure shows a toast and
     * returns false before anything else is filled in. On success it finishes houseInfoData and
     * mSaveFarmerInfoRequest and returns true.
     */
    public boolean setFarmerInfoData() {

        // In edit mode the saved uid is carried over so the pen is updated, not created; in create
        // mode the uid stays unset.
        if (respAddressItemBean != null) {
            houseInfoData.setUid(respAddressItemBean.getUid());
        }
        if (farmer != null) {
            houseInfoData.setFarmerId(farmer.getUid());
        }
        if (TextUtils.isEmpty(et_address_name.getText().toString())) {
            AppUtils.centerToast("请先填写猪场名称");
            return false;
        } else {
            houseInfoData.setPigPenName(et_address_name.getText().toString());
        }
        if (TextUtils.isEmpty(et_address_sort.getText().toString())) {
            AppUtils.centerToast("请先填写排序码");
            return false;
        } else {
            houseInfoData.setSort(et_address_sort.getText().toString());
        }
        if (louFengBanBean == null || TextUtils.isEmpty(louFengBanBean.getUid())) {
            AppUtils.centerToast("请先选择漏粪板规格");
            return false;
        }
        //圈舍面积
        if (TextUtils.isEmpty(edit_farmer_acreage.getText().toString())) {
            AppUtils.centerToast("请先填写圈舍面积信息");
            return false;
        } else if ("".equals(edit_farmer_acreage.getText().toString().trim()) || "".equals(edit_farmer_scale.getText().toString().trim())) {
            AppUtils.centerToast("请将信息填写完整~");
            return false;
        }

        // A domestic address needs all four area ids. An abroad address only needs both positions
        // to be other than -1.
        if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
            if (TextUtils.isEmpty(mainFarmerProvId) || TextUtils.isEmpty(mainFarmerCityId) || TextUtils.isEmpty(mainFarmerCountyId) || TextUtils.isEmpty(mainFarmerTownId)) {
                AppUtils.centerToast("请选择地址");
                return false;
            }
        } else {
            if (abroadCityPos == -1 || abroadCountryPos == -1) {
                AppUtils.centerToast("请选择地址");
                return false;
            }
        }
        if (!"".equals(edit_farmer_distance.getText().toString().trim())) {
            // The limit is inclusive: 2000 passes and 2001 is refused. The distance field is
            // optional, so blank text skips the check.
            if (Integer.parseInt(edit_farmer_distance.getText().toString()) > 2000) {
                AppUtils.centerToast("服务部距离不能超过2000");
                return false;
            }
        }

        // With no login info the user is sent to the login screen and the save stops. The later
        // calls in this method depend on the login being present.
        if (IAppState.Factory.build().getLoginInfo() == null) {
            AppUtils.centerToast("登陆失效，请重新登录");
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }

        List<FarmerPigpenExAddressModel> exAddressModels = new ArrayList<>();
        if (TextUtils.isEmpty(tvLatitude.getText().toString()) || TextUtils.isEmpty(tvLongitude.getText().toString())) {
            AppUtils.centerToast("猪舍地址的经纬度不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            AppUtils.centerToast("猪舍地址不能为空");
            return false;
        }
        // The single extra-address entry is built from the shown coordinates, the region label and
        // the domestic area ids, stamped with the current user's name and time, and stored as the
        // request's only address.
        FarmerPigpenExAddressModel main = new FarmerPigpenExAddressModel();
        main.setLatitude(tvLatitude.getText().toString());
        main.setLongitude(tvLongitude.getText().toString());
        main.setAddress(tvAddress.getText().toString());
        main.setAddressProvCode(mainFarmerProvId);
        main.setAddressCityCode(mainFarmerCityId);
        main.setAddressTownCode(mainFarmerTownId);
        main.setAddressCountyCode(mainFarmerCountyId);
        main.setCreateMan(IAppState.Factory.build().getLoginInfo().getName());
        main.setCreateTime(new Date());
        exAddressModels.add(main);
        mSaveFarmerInfoRequest.setAddressEx(exAddressModels);
        List<String> ids = new ArrayList<>();
        ids.add(IAppState.Factory.build().getLoginInfo().getUid());
        mSaveFarmerInfoRequest.setMasterIds(ids);
        // The scale is parsed from the field's text, which is either the computed value, the saved
        // one, or one entered in the dialog.
        houseInfoData.setScale(Integer.parseInt(edit_farmer_scale.getText().toString().trim()));
        houseInfoData.setLeakType(louFengBanBean.getUid());
        houseInfoData.setEnablePigpen(enablePigpen);
        if (radioAddress.getCheckedRadioButtonId() == R.id.radio01) {
            String s = edit_farmer_address.getText().toString().trim();
            houseInfoData.setAddress(s);
            houseInfoData.setAddressProvCode(mainFarmerProvId);
            houseInfoData.setAddressCityCode(mainFarmerCityId);
            houseInfoData.setAddressCountyCode(mainFarmerCountyId);
            houseInfoData.setAddressTownCode(mainFarmerTownId);
            houseInfoData.setForeign(false);
        } else {
            String s = edit_farmer_address.getText().toString().trim();
            houseInfoData.setAddress(s);
            houseInfoData.setAddressProvCode(abroadCountryData.get(abroadCountryPos).getCode());
            houseInfoData.setAddressCityCode(abroadCityData.get(abroadCityPos).getCode());
            houseInfoData.setForeign(true);
        }
        //房屋信息
        houseInfoData.setAddressGroupCode(tvAddress.getText().toString());
        houseInfoData.setMeasureTime(new Date(System.currentTimeMillis()));
        houseInfoData.setArea(new BigDecimal(edit_farmer_acreage.getText().toString().trim()));
        houseInfoData.setAddressVillageCode("");
        // The latitude is saved as dimension. setEditData reads dimension back into the latitude
        // field, keeping the two in step.
        if (!TextUtils.isEmpty(tvLongitude.getText())) {
            houseInfoData.setLongitude(Double.parseDouble(tvLongitude.getText().toString()));
        }
        if (!TextUtils.isEmpty(tvLatitude.getText())) {
            houseInfoData.setDimension(Double.parseDouble(tvLatitude.getText().toString()));
        }
        mSaveFarmerInfoRequest.setPigPen(houseInfoData);
        // The request gets a deep clone of the photo paths made with CloneUtils, so later photo
        // edits on the screen do not change it.
        mSaveFarmerInfoRequest.setPigPenFileUri(CloneUtils.deepClone(mphoto.getPhotoData(),List.class));
        return true;
    }

    @Override
    public void saveSuccess(String msg) {
        AppUtils.centerToast(msg);
        finish();
    }

    @Override
    public void saveError() {
        AppUtils.centerToast("猪舍保存失败");
    }

    /**
     * First link of the domestic area chain. It stores the provinces, picks the start position,
     * refreshes column one and requests that province's cities. The loading view is hidden two
     * seconds later.
     */
    @Override
    public void setProvData(List<AreaModel> data) {
        mDataProvince.clear();
        mDataProvince.addAll(data);
        tvAddress.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingView(false);
            }
        }, 2000);
        AreaRequest request = new AreaRequest();
        initDefaultProvinceInfo();
        pickerView.refreshData01(mDataProvince, provPos);
        String pCode = mDataProvince.get(provPos).getUid();
        request.setSearchKind("CITY");
        request.setParentCode(pCode);
        getPresenter().getAreaData(FarmerPigAddressManagerActivityPresenterImpl.TYPE_CITY, request);
    }

    /**
     * Two passes. In edit mode, unless the user is scrolling, the saved province code sets the
     * position. When a located address exists, its province name sets the position and also the
     * province id used for saving. With no match the position keeps its previous value.
     */
    private void initDefaultProvinceInfo() {
        if (respAddressItemBean != null && !scrollChange) {
            for (int i = 0; i < mDataProvince.size(); i++) {
                if (mDataProvince.get(i).getUid().equals(respAddressItemBean.getAddressProvCode())) {
                    provPos = i;
                    break;
                }
            }
        }
        if (address != null) {
            for (int i = 0; i < mDataProvince.size(); i++) {
                if (mDataProvince.get(i).getDdName().equals(address.province)) {
                    provPos = i;
                    mainFarmerProvId = mDataProvince.get(i).getUid();
                    break;
                }
            }
        }
    }

    /**
     * Second link: stores the cities, picks the start position, refreshes column two and requests
     * the counties of the city at that position, which leads on to setCountyData.
     */
    @Override
    public void setCityData(List<AreaModel> data) {
        mDataCity.clear();
        mDataCity.addAll(data);
        AreaRequest request = new AreaRequest();
        initDefaultCityInfo();
        pickerView.refreshData02(mDataCity, cityPos);
        String cCode = mDataCity.get(cityPos).getUid();
        request.setSearchKind("COUNTY");
        request.setParentCode(cCode);
        getPresenter().getAreaData(FarmerPigAddressManagerActivityPresenterImpl.TYPE_COUNTY, request);
    }

    /**
     * Same two-pass rule as for provinces, matching the saved city code or the located city name.
     * Only the name match also sets mainFarmerCityId.
     */
    private void initDefaultCityInfo() {
        if (respAddressItemBean != null && !scrollChange) {
            for (int i = 0; i < mDataCity.size(); i++) {
                if (mDataCity.get(i).getUid().equals(respAddressItemBean.getAddressCityCode())) {
                    cityPos = i;
                    break;
                }
            }
        }
        if (address != null) {
            for (int i = 0; i < mDataCity.size(); i++) {
                if (mDataCity.get(i).getDdName().equals(address.city)) {
                    cityPos = i;
                    mainFarmerCityId = mDataCity.get(i).getUid();
                    break;
                }
            }
        }
    }

    /**
     * Third link: stores the counties, picks the start position, refreshes column three and
     * requests that county's towns, which ends in setTownData.
     */
    @Override
    public void setCountyData(List<AreaModel> data) {
        mDataCounty.clear();
        mDataCounty.addAll(data);
        AreaRequest request = new AreaRequest();
        initDefaultCountyInfo();
        pickerView.refreshData03(mDataCounty, countyPos);
        String cCode = mDataCounty.get(countyPos).getUid();
        request.setSearchKind("TOWN");
        request.setParentCode(cCode);
        getPresenter().getAreaData(FarmerPigAddressManagerActivityPresenterImpl.TYPE_TOWN, request);
    }

    /**
     * Matches the saved county code, or the located district name, which also sets
     * mainFarmerCountyId.
     */
    private void initDefaultCountyInfo() {
        if (respAddressItemBean != null && !scrollChange) {
            for (int i = 0; i < mDataCounty.size(); i++) {
                if (mDataCounty.get(i).getUid().equals(respAddressItemBean.getAddressCountyCode())) {
                    countyPos = i;
                    break;
                }
            }
        }
        if (address != null) {
            for (int i = 0; i < mDataCounty.size(); i++) {
                if (mDataCounty.get(i).getDdName().equals(address.district)) {
                    countyPos = i;
                    mainFarmerCountyId = mDataCounty.get(i).getUid();
                    break;
                }
            }
        }
    }

    /**
     * Last link: stores the towns and refreshes column four. No further request follows, so the
     * chain ends here.
     */
    @Override
    public void setTownData(List<AreaModel> data) {
        mDataVillage.clear();
        mDataVillage.addAll(data);
        initDefaultVillage();
        pickerView.refreshData04(mDataVillage, townPos);
    }

    private void initDefaultVillage() {
        if (respAddressItemBean != null && !scrollChange) {
            for (int i = 0; i < mDataVillage.size(); i++) {
                if (mDataVillage.get(i).getUid().equals(respAddressItemBean.getAddressTownCode())) {
                    townPos = i;
                    break;
                }
            }
        }
        if (address != null) {
            for (int i = 0; i < mDataVillage.size(); i++) {
                // Unlike the other levels, the town is matched with contains, not equals. The
                // first list name that includes the located town string wins, for example "Xx Town
                // Office" matching "Xx Town".
                if (mDataVillage.get(i).getDdName().contains(address.town)) {
                    townPos = i;
                    mainFarmerTownId = mDataVillage.get(i).getUid();
                    break;
                }
            }
        }
    }

    /**
     * Stores the countries, picks the start position, requests cities for that country (position
     * -1 falls back to the first country) and then refreshes the country column.
     */
    @Override
    public void setAbroadCountryData(List<AbroadAreaData> data) {
        abroadCountryData.clear();
        abroadCountryData.addAll(data);

        initDefaultAbroadCountry();
        AreaRequest request = new AreaRequest();

        request.setCountryId(abroadCountryData.get(abroadCountryPos == -1 ? 0 : abroadCountryPos).getCode());
        getPresenter().getAbroadCityData(request);
        abroadPickerView.refreshAbroadCountryData(abroadCountryData, abroadCountryPos);
    }

    private void initDefaultAbroadCountry() {
        // Only a saved foreign record preselects a country, by matching its province-slot code,
        // which setFarmerInfoData fills with the country code.
        if (respAddressItemBean != null && respAddressItemBean.isForeign()) {
            for (int i = 0; i < abroadCountryData.size(); i++) {
                if (abroadCountryData.get(i).getCode().equals(respAddressItemBean.getAddressProvCode())) {
                    abroadCountryPos = i;
                    break;
                }
            }
        }
    }

    /**
     * Stores the cities, applies the saved city code for foreign records and refreshes the city
     * column at abroadCityPos.
     */
    @Override
    public void setAbroadCityData(List<AbroadAreaData> data) {
        abroadCityData.clear();
        abroadCityData.addAll(data);

        initDefaultAbroadCity();
        abroadPickerView.refreshAbroadCityData(abroadCityData, abroadCityPos);
    }

    @Override
    public void setRlt(ResultData data) {
        // Keeps the farmer's tower-weight status for the check in save2Server. A new pen also gets
        // the tower-weight yes button checked, which writes true into houseInfoData through its
        // listener.
        this.towerWeightInfo = data.getStatus();
        //料塔称重系统配置
        if (data != null && data.getStatus() && respAddressItemBean == null) {
            radioGroup_ltjz.check(R.id.rb_ltjz);
        }
    }

    private void initDefaultAbroadCity() {
        if (respAddressItemBean != null && respAddressItemBean.isForeign()) {
            for (int i = 0; i < abroadCityData.size(); i++) {
                if (abroadCityData.get(i).getCode().equals(respAddressItemBean.getAddressCityCode())) {
                    abroadCityPos = i;
                    break;
                }
            }
        }
    }

    /**
     * Closes the screen when given the back title view.
     */
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Expects initView to have run already, because respAddressItemBean and farmer are only
     * assigned there. Edit mode fills the form and loads provinces and countries at once; create
     * mode starts locating and leaves the floor spec unchosen. Both modes then ask for the
     * farmer's tower-weight configuration, which is answered in setRlt.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (respAddressItemBean != null) {
            setEditData();
            AreaRequest areaRequest = new AreaRequest();
            areaRequest.setSearchKind("PROV");
            getPresenter().getAreaProvData(areaRequest);
            getPresenter().getAbroadCountryData("");
        } else {
            initLocation();
            setLouFengInfo(null);
        }
        //料塔称重系统配置信息
        RequestCommonDto dto = new RequestCommonDto();
        dto.setFarmerId(farmer.getUid());
        getPresenter().farmerMspQueryServiceImpl(dto);
    }

    /**
     * Fills the form from the saved record. The radio checks below fire the listeners set up in
     * setViewAfterSetContent, so houseInfoData gets the saved yes/no values through them, not by
     * direct assignment.
     */
    private void setEditData() {
        if (respAddressItemBean != null) {
            //漏粪板配置
            setLouFengInfo(respAddressItemBean.getLeakType());

            et_address_name.setText(respAddressItemBean.getPigPenName());
            et_address_sort.setText(respAddressItemBean.getSort() + "");
            mainFarmerProvId = respAddressItemBean.getAddressProvCode();
            mainFarmerCityId = respAddressItemBean.getAddressCityCode();
            mainFarmerCountyId = respAddressItemBean.getAddressCountyCode();
            mainFarmerTownId = respAddressItemBean.getAddressTownCode();
            mphoto.setPhotoData(respAddressItemBean.getFiles());
            edit_farmer_address.setText(respAddressItemBean.getAddress());
            // The saved area arrives as text and is parsed as a double before being formatted back
            // into the field.
            edit_farmer_acreage.setText(Tools.cutNouseZero(Double.parseDouble(respAddressItemBean.getArea())));
            // Set after the area, so it replaces the scale the combineLatest just computed with
            // the saved value.
            edit_farmer_scale.setText(String.valueOf(respAddressItemBean.getScale()));
            tvAddress.setText(respAddressItemBean.getAddressGroupCode());
            tvLatitude.setText(respAddressItemBean.getDimension() + "");
            tvLongitude.setText(respAddressItemBean.getLongitude() + "");
            if (respAddressItemBean.getDistance() != null) {
                edit_farmer_distance.setText(String.valueOf(respAddressItemBean.getDistance()));
            }

            if (respAddressItemBean.getDistanceFromRoad() != null) {
                editResidentDistance.setText(Tools.cutNouseZero(respAddressItemBean.getDistanceFromRoad().doubleValue()));
            }
            // Selects the channel whose code equals the saved baseType; with no match the spinner
            // keeps its first entry.
            for (int i = 0; i < channelSpinnerData.size(); i++) {
                if (channelSpinnerData.get(i).getCode().equals(respAddressItemBean.getBaseType())) {
                    spinner.setSelection(i);
                }
            }
            if (!respAddressItemBean.isForeign()) {
                radioAddress.check(R.id.radio01);
            } else {
                radioAddress.check(R.id.radio02);
            }
            if (respAddressItemBean.getFitStarter()) {
                radioGroup.check(R.id.rb_farmer_weaning);
            } else {
                radioGroup.check(R.id.rb_farmer_nursery);
            }
            // The yes listener is removed before checking yes, so prefilling does not open the
            // confirm alert. The same listener logic is then attached again for later user
            // changes.
            if (respAddressItemBean.isEnablePigpen()) {
                rbEnablePigpenYes.setOnCheckedChangeListener(null);
                enablePigpen = true;
                radioGroupEnablePigpen.check(R.id.rb_enablePigpen_yes);
                rbEnablePigpenYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        AlertMsg alertMsg = new AlertMsg();
                        alertMsg.setTitle("系统提示");
                        alertMsg.setContent("1、启用前请先确认栏舍管理中是否已新建舍/栏位.");
                        alertMsg.setOk("开启");
                        alertMsg.setCancel("取消");
                        enablePigpen = true;
                        alertMsg.setOnNegativeClick((dialog, which) -> {
                            enablePigpen = false;
                            radioGroupEnablePigpen.check(R.id.rb_enablePigpen_no);
                        });
                        showAlertMsg(alertMsg);
                    } else {
                        enablePigpen = false;
                    }
                });

            } else {
                enablePigpen = false;
                radioGroupEnablePigpen.check(R.id.rb_enablePigpen_no);
            }
            if (respAddressItemBean.isEncloseWall()) {
                radioGroupEncloseWall.check(R.id.rb_encloseWall);
            } else {
                radioGroupEncloseWall.check(R.id.rb_encloseWall_no);
            }
            if (respAddressItemBean.isRegionDivision()) {
                radioGroupRegionDivision.check(R.id.rb_regionDivision);
            } else {
                radioGroupRegionDivision.check(R.id.rb_regionDivision_no);
            }
            if (respAddressItemBean.isAccessDoor()) {
                radioGroupAccessDoor.check(R.id.rb_accessDoor);
            } else {
                radioGroupAccessDoor.check(R.id.rb_accessDoor_no);
            }
            if (respAddressItemBean.isWasteTreatSystem()) {
                radioGroupWasteTreatSystem.check(R.id.rb_wasteTreatSystem);
            } else {
                radioGroupWasteTreatSystem.check(R.id.rb_wasteTreatSystem_no);
            }
            if (respAddressItemBean.isAutoFeedSystem()) {
                radioGroupAutoFeedSystem.check(R.id.rb_autoFeedSystem);
            } else {
                radioGroupAutoFeedSystem.check(R.id.rb_autoFeedSystem_no);
            }
            if (respAddressItemBean.isEcs()) {
                radioGroupEcs.check(R.id.rb_ecs);
            } else {
                radioGroupEcs.check(R.id.rb_ecs_no);
            }
            if (respAddressItemBean.isHarmlessSystem()) {
                radioGroupHarmlessSystem.check(R.id.rb_harmlessSystem);
            } else {
                radioGroupHarmlessSystem.check(R.id.rb_harmlessSystem_no);
            }
            if (respAddressItemBean.isVideoMonitorSystem()) {
                radioGroupVideoMonitorSystem.check(R.id.rb_videoMonitorSystem);
            } else {
                radioGroupVideoMonitorSystem.check(R.id.rb_videoMonitorSystem_no);
            }
            // These three values may be null. In that case neither button is checked, no listener
            // fires, and the field in houseInfoData stays unset.
            if (null != respAddressItemBean.getPressureAirFilterSystem()) {
                if (respAddressItemBean.getPressureAirFilterSystem()) {
                    radioGroup_zykqgl.check(R.id.rb_zykqgl);
                } else {
                    radioGroup_zykqgl.check(R.id.rb_zykqgl_no);
                }
            }
            if (null != respAddressItemBean.getWaterLineSystem()) {
                if (respAddressItemBean.getWaterLineSystem()) {
                    radioGroup_slx.check(R.id.rb_slx);
                } else {
                    radioGroup_slx.check(R.id.rb_slx_no);
                }
            }
            if (null != respAddressItemBean.getTowerWeightSystem()) {
                if (respAddressItemBean.getTowerWeightSystem()) {
                    radioGroup_ltjz.check(R.id.rb_ltjz);
                } else {
                    radioGroup_ltjz.check(R.id.rb_ltjz_no);
                }
            }
            setDefaultExAddress(respAddressItemBean);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity is torn down, so the listener cannot write
        // into views that are being destroyed. The client only exists in create mode.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }


}
