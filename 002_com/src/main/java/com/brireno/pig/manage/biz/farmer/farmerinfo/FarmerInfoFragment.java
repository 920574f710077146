/*
 * Drives the first step of entering or editing a farmer's pig house. It binds a long form and
 * fills it either from a loaded FarmerInfoExData or from a device location fix. On commit it
 * validates the inputs, packs them into a SaveFarmerInfoRequest and hands that to
 * FarmerInfoNextActivity. Region choices come from a cascade: each presenter callback (province,
 * city, county, town, or country then city abroad) stores its list, picks a position and requests
 * the next level. The pickers serve the main address when selectedAddressBean is null and an extra
 * address row when it is set. Form listeners write into the shared houseInfoData, and an RxJava
 * combineLatest recomputes the scale from the acreage and the LouFengBan spec.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.farmer.adapter.AddAddressAdapter;
import com.brireno.pig.manage.biz.farmer.adapter.AddAddressBean;
import com.brireno.pig.manage.biz.farmer.farmerinfo.bean.LouFengBanBean;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.model.FarmerPigpenExAddressModel;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.ChannelData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.addfarmer.HouseInfoData;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.AppUtils;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FarmerInfoFragment extends AppBaseFragment<IFarmerInfoPresenter> implements IFarmerInfoView {

    /**
     * Bundle key under which getInstantce stores the farmer and onCreate reads it back.
     */
    private static final String PARAM1 = "param1";
    /**
     * Created only in initLocation when no farmer was passed, and stopped in onDestroyView; it
     * stays null while an existing farmer is edited.
     */
    public LocationClient mLocationClient =null;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.edit_farmer_acreage)
    EditText edit_farmer_acreage;
    @Bind(R.id.photo)
    AddPhotoBiggerView mphoto;
    @Bind(R.id.edit_farmer_scale)
    EditText edit_farmer_scale;
    @Bind(R.id.tv_latitude)
    TextView tvLatitude;
    @Bind(R.id.spinner)
    Spinner spinner;
    @Bind(R.id.spinner_info_org)
    BrireNoSpinner spinner_info_org;
    @Bind(R.id.ll_org)
    LinearLayout ll_org;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.edit_farmer_address)
    EditText edit_farmer_address;
    @Bind(R.id.edit_farmer_distance)
    EditText edit_farmer_distance;
    @Bind(R.id.rb_enablePigpen_yes)
    RadioButton rbEnablePigpenYes;
    @Bind(R.id.rb_enablePigpen_no)
    RadioButton rbEnablePigpenNo;
    @Bind(R.id.rb_encloseWall)
    RadioButton rbEncloseWall;
    @Bind(R.id.rb_encloseWall_no)
    RadioButton rbEncloseWallNo;
    @Bind(R.id.rb_regionDivision)
    RadioButton rbRegionDivision;
    @Bind(R.id.rb_regionDivision_no)
    RadioButton rbRegionDivisionNo;
    @Bind(R.id.rb_accessDoor)
    RadioButton rbAccessDoor;
    @Bind(R.id.rb_accessDoor_no)
    RadioButton rbAccessDoorNo;
    @Bind(R.id.rb_wasteTreatSystem)
    RadioButton rbWasteTreatSystem;
    @Bind(R.id.rb_wasteTreatSystem_no)
    RadioButton rbWasteTreatSystemNo;
    @Bind(R.id.rb_autoFeedSystem)
    RadioButton rbAutoFeedSystem;
    @Bind(R.id.rb_autoFeedSystem_no)
    RadioButton rbAutoFeedSystemNo;
    @Bind(R.id.rb_ecs)
    RadioButton rbEcs;
    @Bind(R.id.rb_ecs_no)
    RadioButton rbEcsNo;
    @Bind(R.id.rb_harmlessSystem)
    RadioButton rbHarmlessSystem;
    @Bind(R.id.rb_harmlessSystem_no)
    RadioButton rbHarmlessSystemNo;
    @Bind(R.id.rb_videoMonitorSystem)
    RadioButton rbVideoMonitorSystem;
    @Bind(R.id.rb_videoMonitorSystem_no)
    RadioButton rbVideoMonitorSystemNo;

    @Bind(R.id.radio_eligible_for_insurance)
    RadioGroup radioGroupEnablePigpen;
    @Bind(R.id.radio_encloseWall)
    RadioGroup radioGroupEncloseWall;
    @Bind(R.id.radio_regionDivision)
    RadioGroup radioGroupRegionDivision;
    @Bind(R.id.radio_accessDoor)
    RadioGroup radioGroupAccessDoor;
    @Bind(R.id.radio_wasteTreatSystem)
    RadioGroup radioGroupWasteTreatSystem;
    @Bind(R.id.radio_autoFeedSystem)
    RadioGroup radioGroupAutoFeedSystem;
    @Bind(R.id.radio_ecs)
    RadioGroup radioGroupEcs;
    @Bind(R.id.radio_harmlessSystem)
    RadioGroup radioGroupHarmlessSystem;
    @Bind(R.id.radio_videoMonitorSystem)
    RadioGroup radioGroupVideoMonitorSystem;

    @Bind(R.id.radio_address)
    RadioGroup radioAddress;
    @Bind(R.id.fl_loufengban)
    FrameLayout fl_loufengban;
    @Bind(R.id.tv_loufengban)
    TextView tv_loufengban;

    @Bind(R.id.rv_add_address)
    RecyclerView rv_add_address;

    @Bind(R.id.tv_longitude)
    TextView tvLongitude;

    @Bind(R.id.edit_farmer_resident_distance)
    EditText editResidentDistance;

    /**
     * Request code for GaoDePoiActivity. Its result carries "addr", "la" and "lo" extras, which go
     * either to selectedAddressBean or to the main latitude, longitude and address fields.
     */
    private static final int REQUEST_DINGWEI = 1014;

    AddAddressAdapter addAddressAdapter;
    /**
     * Backing list of the extra pig-house address rows, shared by reference with
     * addAddressAdapter, so each change must be followed by a notify call. setFarmerInfoData turns
     * every row into a FarmerPigpenExAddressModel.
     */
    List<AddAddressBean> addAddressBeans = new ArrayList<>();

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Farmer being edited, or null for a new entry. It picks between the location path and the
     * detail-loading path in initLocation, and the result of FarmerInfoNextActivity replaces it.
     */
    private FarmerInfoExData farmer;
    /**
     * Single HouseInfoData created in onCreateView. The spinner, radio and text listeners write
     * into it as the user edits, and setFarmerInfoData completes it before putting it in the
     * request.
     */
    private HouseInfoData houseInfoData;
    /**
     * Organisation passed to the next step; it starts from the login info and then follows the org
     * spinner selection.
     */
    private OrganizeModel requestOrg = null;
    private String pigType = null;

    /**
     * Created empty in onCreateView and filled only by setFarmerInfoData, so onCommit must run
     * that method before passing the request on.
     */
    private SaveFarmerInfoRequest mSaveFarmerInfoRequest;

    /**
     * Two-column picker for foreign addresses (country, city), fed from abroadCountryData and
     * abroadCityData.
     */
    private PickerView abroadPickerView;
    /**
     * Four-column picker for domestic regions, shared by the main address and the extra address
     * rows.
     */
    private PickerView pickerView;

    private ArrayList<ChannelData> channelSpinnerData;
    /**
     * Address from the last location fix that carried one. When it is non-null, the area callbacks
     * match region names from it instead of the farmer's stored codes.
     */
    private Address address;

    /**
     * Passes the farmer through the arguments Bundle so it survives re-creation of the fragment; a
     * null farmer yields a new-entry form.
     */
    public static FarmerInfoFragment getInstantce(FarmerInfoExData farmerInfoExData){
        FarmerInfoFragment fragment = new FarmerInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM1,farmerInfoExData);
        // The arguments must be set before the fragment is attached, which is why this happens
        // inside the factory.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the farmer stays null and the form behaves as a new entry.
        if (getArguments() != null) {
            farmer = getArguments().getParcelable(PARAM1);
        }
    }

    /**
     * Clearing selectedAddressBean first sends the location result to the main fields in
     * onActivityResult, not to the last row the user touched.
     */
    public void onTapDingWei(){
        selectedAddressBean = null;
        Intent intent = new Intent(getContext(),GaoDePoiActivity.class);
        startActivityForResult(intent, REQUEST_DINGWEI);
    }

    /**
     * Appends an empty row that is not in edit mode, so no stored codes are looked up when its
     * picker opens. Nothing happens until initAddAddressRecylerView has created the adapter.
     */
    public void addAddress(){
        if(addAddressAdapter != null) {
            AddAddressBean addAddressBean = new AddAddressBean();
            addAddressBean.setEditMode(false);
            addAddressAdapter.addData(addAddressBean);
        }

    }

    /**
     * With radio01 checked, opens the domestic picker for the main address; clearing
     * selectedAddressBean makes the picker callbacks update provPos to townPos. Otherwise the
     * foreign picker opens.
     */
    public void onAddress(){
        if(radioAddress.getCheckedRadioButtonId() == R.id.radio01){
            selectedAddressBean = null;
            pickerView.showPickerDialog();
        }
        else{
            abroadPickerView.showPickerDialog();
        }

    }

    /**
     * Fixed list of seven channels shown in the spinner. The code of the chosen entry is written
     * to houseInfoData as its base type, and setFarmerDetailData uses it to restore the selection.
     */
    public void initChannelData(){
        channelSpinnerData = new ArrayList<>();
        ChannelData channelData = new ChannelData();
        channelData.setName("自建自养");
        channelData.setCode("self_construct_suppor");
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("自建出租");
        channelData.setCode("self_construct_rental");
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("外租自养");
        channelData.setCode("out_rent_suppor");
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("外租转租");
        channelData.setCode("out_rent_reverse");
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("养户自有");
        channelData.setCode("suppor_own");
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("合建自营");
        channelData.setCode("join_construct_operatio");
        channelSpinnerData.add(channelData);

        channelData = new ChannelData();
        channelData.setName("合建外租");
        channelData.setCode("join_construct_rent");
        channelSpinnerData.add(channelData);
    }

    /**
     * Does nothing unless the host is an AppCompatActivity and setFarmerInfoData passes. The next
     * step receives the request plus every area list and picker position so it can reuse the same
     * choices, and its result returns through REQUEST_NEXT.
     */
    public void onCommit(){
        // 校验并填充请求后进入下一步
        FragmentActivity activity = getActivity();
        if(activity instanceof AppCompatActivity){
            // Validation and filling happen in one call, so a failed check leaves no activity
            // started and shows only its toast.
            if(setFarmerInfoData()){
               Intent nextIntent = new Intent(activity,FarmerInfoNextActivity.class);
               nextIntent.putExtra("farmerInfoRequest",mSaveFarmerInfoRequest);
               nextIntent.putExtra("farmer",farmer);
               nextIntent.putExtra("requestOrg",requestOrg);
               nextIntent.putParcelableArrayListExtra("abroadCountryData",abroadCountryData);
               nextIntent.putParcelableArrayListExtra("abroadCityData",abroadCityData);
               nextIntent.putParcelableArrayListExtra("mData01",mData01);
               nextIntent.putParcelableArrayListExtra("mData02",mData02);
               nextIntent.putParcelableArrayListExtra("mData03",mData03);
               nextIntent.putParcelableArrayListExtra("mData04",mData04);
               nextIntent.putExtra("abroadCountryPos",abroadCountryPos);
               nextIntent.putExtra("abroadCityPos",abroadCityPos);
               nextIntent.putExtra("provPos",provPos);
               nextIntent.putExtra("cityPos",cityPos);
               nextIntent.putExtra("countyPos",countyPos);
               nextIntent.putExtra("townPos",townPos);
               nextIntent.putExtra("enablePigpen",enablePigpen);
               startActivityForResult(nextIntent,REQUEST_NEXT);
            }
        }
    }

    /**
     * Request code for FarmerInfoNextActivity; it must differ from REQUEST_DINGWEI (1014) and the
     * photo codes 100 and 101 that onActivityResult also handles.
     */
    private static final int REQUEST_NEXT = 1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
                if(resultCode == Activity.RESULT_OK) {
                    if (requestCode == REQUEST_NEXT) {
                        // The current farmer is kept when the next step returns none, so the host
                        // still gets a farmer, which is null for a new entry.
                        if (data != null && data.getParcelableExtra("farmer") != null) {
                            farmer = data.getParcelableExtra("farmer");
                        }
                        // The context from getBaseContext is cast to Activity so the result is set
                        // on, and finishes, the activity hosting this fragment.
                        Context context = getBaseContext();
                        if (context != null) {
                            Intent intent = new Intent();
                            intent.putExtra("farmer", farmer);
                            ((Activity) context).setResult(Activity.RESULT_OK, intent);
                            ((Activity) context).finish();
                        }
                    } else if (requestCode == REQUEST_DINGWEI) {
                        String address = data.getStringExtra("addr");
                        // Both coordinates default to 0 when their extra is absent.
                        double la = data.getDoubleExtra("la", 0);
                        double lo = data.getDoubleExtra("lo", 0);

                        // Non-null only after a tap on a row's locate button, since onTapDingWei
                        // clears it.
                        if(selectedAddressBean != null){

                            selectedAddressBean.setLat(la+"");
                            selectedAddressBean.setLng(lo+"");
                            selectedAddressBean.setLocationAddress(address);
                            // indexOf gives -1 if the row was removed meanwhile, and then no
                            // redraw is requested.
                            int position = addAddressBeans.indexOf(selectedAddressBean);
                            if(position != -1 && addAddressAdapter != null) {
                                addAddressAdapter.notifyItemChanged(position);
                            }
                        }
                        else {
                            tvLatitude.setText("" + la);
                            tvLongitude.setText("" + lo);
                            edit_farmer_address.setText(address == null ? "" : address);
                        }
                    }else if (requestCode == 100) {
                        // 100 is the code given to Matisse forResult in onAddClick, and the chosen
                        // paths are appended to the current photos.
                        List<String> paths = Matisse.obtainPathResult(data);
                        mphoto.addPhotoData(paths);
                    }else if(requestCode ==  101){
                        // 101 is the code used when PhotoGalleryActivity opens; its "result" list
                        // replaces all photos.
                        ArrayList<String> paths = data.getStringArrayListExtra("result");
                        mphoto.setPhotoData(paths);
                    }
    }
    }

    @Override
    public void setFarmerDetailData(FarmerInfoExData farmer){
        this.farmer = farmer;
        AreaRequest request = new AreaRequest();
        request.setSearchKind("PROV");

        // A farmer without a pig house gets an empty code, so only the spec popup handler is set
        // up.
        if(farmer.getPigPen() != null)
            setLouFengInfo(farmer.getPigPen().getLeakType());
        else
            setLouFengInfo("");
        getPresenter().getAreaProvData(request);

        getPresenter().getAbroadCountryData("");

        if(this.farmer != null && this.farmer.getPigPen() != null) {
            HouseInfoData houseInfoData = this.farmer.getPigPen();
            // The stored photos replace whatever the photo view held.
            mphoto.setPhotoData(this.farmer.getPigPen().getFiles());
            edit_farmer_address.setText(houseInfoData.getAddressGroupCode());
            edit_farmer_acreage.setText(Tools.cutNouseZero(houseInfoData.getArea().doubleValue()));
            edit_farmer_scale.setText(String.valueOf(houseInfoData.getScale()));
            tvLatitude.setText(""+houseInfoData.getDimension());
            tvLongitude.setText(""+houseInfoData.getLongitude());
            if(houseInfoData.getDistance() != null){
                edit_farmer_distance.setText(String.valueOf(houseInfoData.getDistance()));
            }
            if(houseInfoData.getDistanceFromRoad() != null){
                editResidentDistance.setText(Tools.cutNouseZero(houseInfoData.getDistanceFromRoad()));
            }
            for(int i = 0;i<channelSpinnerData.size();i++){
                if(channelSpinnerData.get(i).getCode().equals(houseInfoData.getBaseType())){
                    spinner.setSelection(i);
                }
            }
            // isForeign decides which address radio is checked. That radio later decides in
            // setFarmerInfoData whether domestic or foreign positions are checked and stored.
            if(!farmer.isForeign()) {
                radioAddress.check(R.id.radio01);
            }
            else{
                radioAddress.check(R.id.radio02);
            }

            // getFitStarter selects the weaning radio, otherwise the nursery radio. The pig-type
            // listener from onCreateView then updates houseInfoData from the button text.
            if(houseInfoData.getFitStarter()){
                radioGroup.check(R.id.rb_farmer_weaning);
            }
            else{
                radioGroup.check(R.id.rb_farmer_nursery);
            }
            if(this.farmer.isEnablePigpen()){
                // The listener is removed before Yes is checked, so restoring the stored state
                // does not pop the confirmation dialog.
                rbEnablePigpenYes.setOnCheckedChangeListener(null);
                enablePigpen = true;
                radioGroupEnablePigpen.check(R.id.rb_enablePigpen_yes);
                // With an existing feeding batch, the choice is locked to Yes by disabling the
                // group and both buttons. Otherwise the same confirm-on-Yes listener as in
                // onCreateView is attached again.
                if(this.farmer.isExitsFeedingBatch()){
                            radioGroupEnablePigpen.setEnabled(false);
                            rbEnablePigpenYes.setEnabled(false);
                            rbEnablePigpenNo.setEnabled(false);
                }else{
                    rbEnablePigpenYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {

                            // Confirmation shown each time Yes becomes checked.
                            AlertMsg alertMsg = new AlertMsg();
                            alertMsg.setTitle("系统提示");
                            alertMsg.setContent("1、启用前请先确认栏舍管理中是否已新建舍/栏位.");

                            alertMsg.setOk("开启");
                            alertMsg.setCancel("取消");
                            // enablePigpen becomes true as soon as Yes is checked; only the
                            // dialog's cancel button sets it back and checks No again.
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
                }
            }else{
                enablePigpen = false;
                radioGroupEnablePigpen.check(R.id.rb_enablePigpen_no);
            }
            // Each yes/no facility is restored only when its stored Boolean is non-null. Checking
            // a button fires that group's listener, which writes the same value back into
            // houseInfoData.
            if(houseInfoData.getEncloseWall() != null) {
                if (houseInfoData.getEncloseWall()) {
                    radioGroupEncloseWall.check(R.id.rb_encloseWall);
                } else {
                    radioGroupEncloseWall.check(R.id.rb_encloseWall_no);
                }
            }
            if(houseInfoData.getRegionDivision() != null) {
                if (houseInfoData.getRegionDivision()) {
                    radioGroupRegionDivision.check(R.id.rb_regionDivision);
                } else {
                    radioGroupRegionDivision.check(R.id.rb_regionDivision_no);
                }
            }
            if(houseInfoData.getAccessDoor() != null) {
                if (houseInfoData.getAccessDoor()) {
                    radioGroupAccessDoor.check(R.id.rb_accessDoor);
                } else {
                    radioGroupAccessDoor.check(R.id.rb_accessDoor_no);
                }
            }
            if(houseInfoData.getWasteTreatSystem() != null) {
                if (houseInfoData.getWasteTreatSystem()) {
                    radioGroupWasteTreatSystem.check(R.id.rb_wasteTreatSystem);
                } else {
                    radioGroupWasteTreatSystem.check(R.id.rb_wasteTreatSystem_no);
                }
            }
            if(houseInfoData.getAutoFeedSystem() != null) {
                if (houseInfoData.getAutoFeedSystem()) {
                    radioGroupAutoFeedSystem.check(R.id.rb_autoFeedSystem);
                } else {
                    radioGroupAutoFeedSystem.check(R.id.rb_autoFeedSystem_no);
                }
            }
            if(houseInfoData.getEcs() != null) {
                if (houseInfoData.getEcs()) {
                    radioGroupEcs.check(R.id.rb_ecs);
                } else {
                    radioGroupEcs.check(R.id.rb_ecs_no);
                }
            }
            if(houseInfoData.getHarmlessSystem() != null) {
                if (houseInfoData.getHarmlessSystem()) {
                    radioGroupHarmlessSystem.check(R.id.rb_harmlessSystem);
                } else {
                    radioGroupHarmlessSystem.check(R.id.rb_harmlessSystem_no);
                }
            }
            if(houseInfoData.getVideoMonitorSystem() != null) {
                if (houseInfoData.getVideoMonitorSystem()) {
                    radioGroupVideoMonitorSystem.check(R.id.rb_videoMonitorSystem);
                } else {
                    radioGroupVideoMonitorSystem.check(R.id.rb_videoMonitorSystem_no);
                }
            }
            // Extra addresses become edit-mode rows, which makes the later area callbacks find
            // their positions by uid.
            if(this.farmer.getPigPen().getAddressEx() != null){
                setDefaultExAddress(this.farmer.getPigPen().getAddressEx());
            }
        }
    }

    @Override
    public void showErrorMsg(int taskCode, String msg) {
        super.showErrorMsg(taskCode, msg);
        if(taskCode == FarmerInfoInteractor.FarmerDetailInfoDataLoader.class.hashCode())
        {
            farmer = null;
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast and false. Only
     * after every check passes are mSaveFarmerInfoRequest and houseInfoData filled and true
     * returned. The extra addresses are set on the request only after all rows have passed.
     */
    public boolean setFarmerInfoData(){

        // A spec must be chosen, either restored in setLouFengInfo or picked from the popup.
        if(louFengBanBean == null || TextUtils.isEmpty(louFengBanBean.getUid())){
            Toast.makeText(getActivity(),"请先选择漏粪板规格",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(edit_farmer_acreage.getText().toString())) {
            Toast.makeText(getActivity(), "请先填写圈舍面积信息", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Area and scale must both be non-blank after trimming; the empty if-branch is the success
        // path.
        if(!"".equals(edit_farmer_acreage.getText().toString().trim())&&!"".equals(edit_farmer_scale.getText().toString().trim())){

        }else{
            Toast.makeText(getActivity(),"请将信息填写完整~",Toast.LENGTH_SHORT).show();
            return false;
        }

        // Positions stay -1 until a picker confirm or a cascade match sets them, so an untouched
        // domestic or foreign address is rejected here.
        if(radioAddress.getCheckedRadioButtonId() == R.id.radio01){
            if(provPos == -1 || cityPos == -1 || countyPos == -1 || townPos == -1){
                Toast.makeText(getActivity(),"请选择地址",Toast.LENGTH_SHORT).show();
                return false;
            }
        }else{
            if(abroadCityPos == -1 || abroadCountryPos == -1){
                Toast.makeText(getActivity(),"请选择地址",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Distance is optional; when present it must not exceed 2000, so 2000 passes and 2001
        // fails.
        if(!"".equals(edit_farmer_distance.getText().toString().trim())){
            int distance = Integer.parseInt(edit_farmer_distance.getText().toString());
            if(distance>2000){
                Toast.makeText(getActivity(),"服务部距离不能超过2000",Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Without login info the user is sent to LoginActivity and nothing is filled.
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        if(info == null){
            Toast.makeText(getActivity(),"登陆失效，请重新登录",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), LoginActivity.class)); //登陆失效
            return false;
        }
        List<FarmerPigpenExAddressModel> addressModels = new ArrayList<>();
        // Each row needs coordinates, a selected region and a location text. The toast numbers
        // rows from 1, so a failure in the second row reports row 2.
        for(int i =0;i<addAddressBeans.size();i++){
            AddAddressBean addAddressBean = addAddressBeans.get(i);
            if(TextUtils.isEmpty(addAddressBean.getLat()) || TextUtils.isEmpty(addAddressBean.getLng())){
                ToastUtils.showShort("猪舍地址"+(i+1)+"地址经纬度不能为空");
                return false;
            }

            if(TextUtils.isEmpty(addAddressBean.getSelectedAddress())){
                ToastUtils.showShort("请先选择猪舍"+(i+1)+"的地址信息");
                return false;
            }

            if(TextUtils.isEmpty(addAddressBean.getLocationAddress())){
                ToastUtils.showShort("请先填写猪舍"+(i+1)+"的地址信息");
                return false;
            }
            FarmerPigpenExAddressModel exAddressModel = new FarmerPigpenExAddressModel();
            exAddressModel.setLatitude(addAddressBean.getLat());
            exAddressModel.setLongitude(addAddressBean.getLng());
            exAddressModel.setAddress(addAddressBean.getLocationAddress());
            // Region codes come from the AreaModel objects that the picker confirm or
            // setDefaultExAddress stored on the row.
            exAddressModel.setAddressProvCode(addAddressBean.getmProvData().getUid());
            exAddressModel.setAddressCityCode(addAddressBean.getmCityData().getUid());
            exAddressModel.setAddressTownCode(addAddressBean.getmTownData().getUid());
            exAddressModel.setAddressCountyCode(addAddressBean.getmCountyData().getUid());
            exAddressModel.setCreateMan(IAppState.Factory.build().getLoginInfo().getName());
            exAddressModel.setCreateTime(new Date());

            addressModels.add(exAddressModel);
        }

        mSaveFarmerInfoRequest.setAddressEx(addressModels);

        // The current user's uid is the only master id sent.
        List<String> masterIds = new ArrayList<>();
        masterIds.add(info.getUid());
        mSaveFarmerInfoRequest.setMasterIds(masterIds);


        // Scale is parsed from the trimmed text, which the check above requires to be non-blank.
        houseInfoData.setScale(Integer.parseInt(edit_farmer_scale.getText().toString().trim()));
        houseInfoData.setLeakType(louFengBanBean.getUid());
        // Domestic addresses store the four region uids confirmed in the picker. Foreign ones
        // reuse the province and city code fields for the country and city codes.
        if(radioAddress.getCheckedRadioButtonId() == R.id.radio01){
            String details = edit_farmer_address.getText().toString().trim();
            houseInfoData.setAddress(details);
            houseInfoData.setAddressProvCode(mainFarmerProvId);
            houseInfoData.setAddressCityCode(mainFarmerCityId);
            houseInfoData.setAddressCountyCode(mainFarmerCountyId);
            houseInfoData.setAddressTownCode(mainFarmerTownId);
            houseInfoData.setForeign(false);
        }else{
            String details = edit_farmer_address.getText().toString().trim();
            houseInfoData.setAddress(details);

            houseInfoData.setAddressProvCode(abroadCountryData.get(abroadCountryPos).getCode());
            houseInfoData.setAddressCityCode(abroadCityData.get(abroadCityPos).getCode());
            houseInfoData.setForeign(true);
        }

        // The group code and the address take the same detail text, and setFarmerDetailData reads
        // the group code back into that field.
        houseInfoData.setAddressGroupCode(edit_farmer_address.getText().toString());
        houseInfoData.setMeasureTime(new Date(System.currentTimeMillis()));
        // The acreage filter allows at most two decimals, so for example "120.5" becomes
        // BigDecimal 120.5.
        houseInfoData.setArea(new BigDecimal(edit_farmer_acreage.getText().toString().trim()));
        houseInfoData.setAddressVillageCode("");
        // Empty coordinate views leave the stored values as they were, and latitude is stored as
        // the dimension.
        if(!TextUtils.isEmpty(tvLongitude.getText())) {
            houseInfoData.setLongitude(Double.parseDouble(tvLongitude.getText().toString()));
        }
        if(!TextUtils.isEmpty(tvLatitude.getText())) {
            houseInfoData.setDimension(Double.parseDouble(tvLatitude.getText().toString()));
        }
        // Carries over the existing pig house uid when editing; a new entry leaves the uid unset.
        if(farmer != null && farmer.getPigPen() != null) {
            houseInfoData.setUid(farmer.getPigPen().getUid());
        }
        mSaveFarmerInfoRequest.setPigPen(houseInfoData);
        mSaveFarmerInfoRequest.setPigPenFileUri(mphoto.getPhotoData());

        return true;
    }

    /**
     * Works only with an AppCompatActivity host. The bar shows the farmer's name when editing and
     * a fixed prompt otherwise, and the up arrow is enabled.
     */
    public void initToolbar(){
        FragmentActivity activity = getActivity();
        if(activity instanceof AppCompatActivity){
            AppCompatActivity appCompatActivity = (AppCompatActivity)activity;
            if(farmer != null){
                toolbar.setTitle(farmer.getName());
            }
            else {
                toolbar.setTitle("养户信息录入");
            }
            toolbar.setTitleTextColor(Color.WHITE);
            appCompatActivity.setSupportActionBar(toolbar);
            appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
    }

    /**
     * Dialog for changing an existing farmer's scale. The cause defaults to "correct" and switches
     * to "extend" with the matching radio. OK copies a non-empty entry into the main scale field,
     * and only the buttons close the dialog.
     */
    private void showMyStyle(){
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_farmer_scale,null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(customView).create();

        Button btnCancel = (Button)customView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button)customView.findViewById(R.id.btn_ok);

        EditText editFarmerScale = customView.findViewById(R.id.edit_farmer_scale);

        RadioGroup radioGroup = customView.findViewById(R.id.radioGroup);
        RadioButton radioButton = customView.findViewById(R.id.rb_farmer_update);
        RadioButton radioButton1 = customView.findViewById(R.id.rb_farmer_extend);
        // The cause is reset each time the dialog opens, before any radio change.
        houseInfoData.setCause("correct");
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (radioButton1.isChecked()) {
                houseInfoData.setCause("extend");
            } else if (radioButton.isChecked()) {
                houseInfoData.setCause("correct");
            }
        });
        btnOk.setOnClickListener(v -> {
            if(editFarmerScale.getText()!=null&&!TextUtils.isEmpty(editFarmerScale.getText().toString())){
                edit_farmer_scale.setText(editFarmerScale.getText().toString());
                alertDialog.dismiss();
            }else{
                showMsg("请输入新养殖规模...");
            }
        });

        btnCancel.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.setCanceledOnTouchOutside(false);//触摸屏幕其余地方不消失
        alertDialog.setCancelable(false);   //不能点击返回键取消
        alertDialog.show();
    }

    // 初始化定位
    private void initLocation(){
        // For a new farmer, clears the spec choice and starts a high-accuracy location client
        // whose callbacks fill coordinates and address and start both area cascades. For an
        // existing farmer, makes the scale field open showMyStyle and asks the presenter for
        // details, which arrive in setFarmerDetailData.
        Activity activity = getActivity();
        showLoadingView(true,"正在获取您的位置");
        if(farmer == null) {
            setLouFengInfo(null);
            if (activity != null) {
                // The application context is used so the client does not hold on to the activity.
                mLocationClient = new LocationClient(activity.getApplicationContext());
                mLocationClient.registerLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {

                        // address keeps the last fix that had one, so a later fix without an
                        // address still shows the earlier province, city and district.
                        if (bdLocation.hasAddr()) {
                            address = bdLocation.getAddress();
                        }
                        // address != null 表示已获取地址
                        if (address != null) {
                            tvLatitude.setText("" + bdLocation.getLatitude());
                            tvLongitude.setText("" + bdLocation.getLongitude());
                            edit_farmer_address.setText(bdLocation.getAddrStr());

                            tvAddress.setText(address.province + " " + address.city
                                    + " " + address.district + " " + "请选择");
                        } else {
                            tvAddress.setText("请选择猪场地址");
                        }
                        // The area loads start from the location callback, so the cascades can
                        // match names against the fix's address.
                        AreaRequest request = new AreaRequest();
                        request.setSearchKind("PROV");
                        getPresenter().getAreaProvData(request);

                        getPresenter().getAbroadCountryData("");
                    }
                });

                // Asks for high accuracy with GPS and a resolved address, which hasAddr and
                // getAddress in the callback depend on.
                LocationClientOption option = new LocationClientOption();
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式为高精度

                option.setIsNeedAddress(true);

                option.setOpenGps(true); //使用gps

                option.setIgnoreKillProcess(true);

                mLocationClient.setLocOption(option);

                mLocationClient.start();
            }
        }else{
            edit_farmer_scale.setFocusable(false);
            edit_farmer_scale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMyStyle();
                }
            });
            getPresenter().getFarmerInfo(farmer.getUid());
        }
    }
    /**
     * Whether pig pens are enabled; the Yes/No radios and their confirmation dialog set it, and
     * onCommit passes it to the next step.
     */
    private boolean enablePigpen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every @Bind view is used below, so this call must come first.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        Tools.setEditTextFilters(editResidentDistance,2,8);
        // The request and house data are created again with each view, so edits from an earlier
        // view are not kept.
        mSaveFarmerInfoRequest = new SaveFarmerInfoRequest();
        houseInfoData = new HouseInfoData();

        abroadPickerView = new PickerView(getContext());
        initChannelData();
        spinner.setAdapter(new ArrayAdapter(getContext(),R.layout.item_spinner_sell,channelSpinnerData));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // The spinner holds ChannelData items, so the selected item's code is written
                 // straight into houseInfoData.
                 ChannelData channelData = (ChannelData)parent.getAdapter().getItem(position);
                 houseInfoData.setBaseType(channelData.getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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
                // An empty field sets the distance to null, not 0.
                if(s != null && !TextUtils.isEmpty(s)) {
                    houseInfoData.setDistance(Integer.parseInt(s.toString()));
                }else{
                    houseInfoData.setDistance(null);
                }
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
                // Same as the distance watcher, but parsed as a double for the road distance.
                if(s != null && !TextUtils.isEmpty(s)) {
                    houseInfoData.setDistanceFromRoad(Double.parseDouble(s.toString()));
                }else{
                    houseInfoData.setDistanceFromRoad(null);
                }
            }
        });
        // Changing the country resets the city index to 0 and reloads that country's cities. The
        // final confirm stores both indices and writes "country city" into the address label.
        abroadPickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            @Override
            public void on01Change(int newPos) {
                abroadCountryPos = newPos;
                abroadCityPos = 0;
                AreaRequest request = new AreaRequest();
                request.setCountryId(abroadCountryData.get(abroadCountryPos).getCode());
                getPresenter().getAbroadCityData(request);
            }

            @Override
            public void on02Change(int newPos) {
                abroadCityPos = newPos;
            }

            @Override
            public void on03Change(int newPos) {

            }

            @Override
            public void on04Change(int newPos) {

            }

            @Override
            public void onCurrentSelectedData(int dayPos01, int dayPos02, int dayPos03, int dayPos04) {
                abroadCountryPos = dayPos01;
                abroadCityPos = dayPos02;
                tvAddress.setText(abroadCountryData.get(dayPos01).getName()+" "+abroadCityData.get(dayPos02).getName());
            }
        });
        pickerView = new PickerView(getContext());
        // Dismissing the picker ends a scroll session, so later cascade callbacks for a row
        // restore its stored positions again.
        pickerView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                scrollChange = false;
            }
        });

        pickerView.setOnItemSelectedChangeListener(new PickerView.IItemSelectedChangeListener() {
            // While a row is selected, column changes leave the main positions alone. In both
            // cases the child level reloads for the new parent, and scrollChange tells the row
            // branch of setCityData and the next levels to reset lower columns to 0.
            @Override
            public void on01Change(int newPos) {
                if(selectedAddressBean != null){

                }else {
                    // For the main address, moving a column resets every lower position to 0,
                    // since the lists below are about to be replaced.
                    provPos = newPos;
                    cityPos = 0;
                    countyPos = 0;
                    townPos = 0;
                }
                scrollChange = true;
                AreaRequest areaRequest = new AreaRequest();
                areaRequest.setSearchKind("CITY");
                // For example, scrolling the province column to index 3 requests the cities whose
                // parent is the uid of mData01 entry 3.
                areaRequest.setParentCode(mData01.get(newPos).getUid());
                getPresenter().getAreaData(FarmerInfoPresenter.TYPE_CITY, areaRequest);
            }

            @Override
            public void on02Change(int newPos) {
                if(selectedAddressBean != null){

                }else {
                    cityPos = newPos;
                    countyPos = 0;
                    townPos = 0;
                }
                scrollChange = true;
                AreaRequest areaRequest = new AreaRequest();
                areaRequest.setSearchKind("COUNTY");
                areaRequest.setParentCode(mData02.get(newPos).getUid());
                getPresenter().getAreaData(FarmerInfoPresenter.TYPE_COUNTY, areaRequest);
            }

            @Override
            public void on03Change(int newPos) {
                if(selectedAddressBean != null){

                }else {
                    countyPos = newPos;
                    townPos = 0;
                }
                scrollChange = true;
                AreaRequest areaRequest = new AreaRequest();
                areaRequest.setSearchKind("TOWN");
                areaRequest.setParentCode(mData03.get(newPos).getUid());
                getPresenter().getAreaData(FarmerInfoPresenter.TYPE_TOWN, areaRequest);
            }

            @Override
            public void on04Change(int newPos) {
                if(selectedAddressBean != null){

                }else {
                    townPos = newPos;
                }
                scrollChange = true;
            }

            @Override
            public void onCurrentSelectedData(int dayPos01, int dayPos02, int dayPos03, int dayPos04) {
                // On confirm, the four indices are turned into AreaModels from the current lists,
                // stored either on the selected row or as the main ids and label.
                scrollChange = false;
                if(selectedAddressBean != null){

                    AreaModel areaModel01 = mData01.get(dayPos01);
                    selectedAddressBean.setmProvData(areaModel01);
                    selectedAddressBean.setmProvPos(dayPos01);

                    AreaModel areaModel02 = mData02.get(dayPos02);
                    selectedAddressBean.setmCityData(areaModel02);
                    selectedAddressBean.setmCityPos(dayPos02);

                    AreaModel areaModel03= mData03.get(dayPos03);
                    selectedAddressBean.setmCountyData(areaModel03);
                    selectedAddressBean.setmCountyPos(dayPos03);

                    AreaModel areaModel04 = mData04.get(dayPos04);
                    selectedAddressBean.setmTownData(areaModel04);
                    selectedAddressBean.setmTownPos(dayPos04);

                    int position = addAddressBeans.indexOf(selectedAddressBean);
                    if(position != -1) {
                        addAddressAdapter.notifyItemChanged(position);
                    }
                }else{
                    // The main ids saved here are the ones setFarmerInfoData writes into
                    // houseInfoData.
                    provPos = dayPos01;
                    cityPos = dayPos02;
                    countyPos = dayPos03;
                    townPos = dayPos04;
                    mainFarmerProvId = mData01.get(dayPos01).getUid();
                    mainFarmerCityId = mData02.get(dayPos02).getUid();
                    mainFarmerCountyId = mData03.get(dayPos03).getUid();
                    mainFarmerTownId = mData04.get(dayPos04).getUid();
                    tvAddress.setText(mData01.get(dayPos01).getDdName()+" "+mData02.get(dayPos02).getDdName()+" "+mData03.get(dayPos03).getDdName()+" "+mData04.get(dayPos04).getDdName());
                }

            }
        });
        initToolbar();
        initLocation();
        // Org choices come from the login's service departments, falling back to the login's own
        // organisation. The row is hidden when one or none is available.
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        List<OrganizeModel> orgLists = new ArrayList<>();
        if (info != null) {
            requestOrg = info.getOrganize(getContext());
            orgLists.clear();
            if (info.getServiceDepts() != null) {
                orgLists.addAll(info.getServiceDepts());
            }
            if (orgLists.size() == 0) {
                orgLists.add(requestOrg);
            }
        }
        if (orgLists.size() <= 1) {
            ll_org.setVisibility(View.GONE);
        } else {
            ll_org.setVisibility(View.VISIBLE);
        }
        ArrayAdapter deptAdapter = new ArrayAdapter(getBaseContext(), R.layout.item_spinner, orgLists);
        spinner_info_org.setAdapter(deptAdapter);
        // Selects the entry whose name equals requestOrg's; with duplicate names the last match
        // wins.
        for(int i = 0;i< orgLists.size();i++){
            if(orgLists.get(i).getName().equals(requestOrg.getName())){
                spinner_info_org.setSelection(i);
            }
        }
        spinner_info_org.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 requestOrg = (OrganizeModel) parent.getAdapter().getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Defaults to weaning pigs before the radio listener is set.
        houseInfoData.setFitNurse(false);
        houseInfoData.setFitStarter(true);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            // The pig type is read from the checked button's text, so renaming the labels changes
            // the mapping; any other text leaves the flags as they were.
            RadioButton radioButton = view.findViewById(group.getCheckedRadioButtonId());
            pigType = radioButton.getText().toString();
            if ("保育猪".equals(pigType)) {
                houseInfoData.setFitStarter(false);
                houseInfoData.setFitNurse(true);
            }
            if ("断奶猪".equals(pigType)) {
                houseInfoData.setFitNurse(false);
                houseInfoData.setFitStarter(true);
            }
        });
        // Checking after the listener is set runs it once, so houseInfoData matches the default
        // radio.
        radioGroup.check(R.id.rb_farmer_weaning);

        // The decimal filter runs first, then the 10-character limit.
        edit_farmer_acreage.setFilters(new InputFilter[]{lengthfilter,new InputFilter.LengthFilter(10)});
        // Checking Yes shows a confirmation. enablePigpen becomes true at once, and the cancel
        // button switches back to No.
        rbEnablePigpenYes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)
            {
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
            }else{
                enablePigpen = false;
            }
        });
        // Each facility group writes true when its Yes button is checked and false for any other
        // checked id.
        radioGroupEncloseWall.setOnCheckedChangeListener((group, checkedId) -> {
            if(group.getCheckedRadioButtonId() == rbEncloseWall.getId()){
                houseInfoData.setEncloseWall(true);
            }
            else{
                houseInfoData.setEncloseWall(false);
            }
        });
        radioGroupRegionDivision.setOnCheckedChangeListener((group, checkedId) -> {
            if(group.getCheckedRadioButtonId() == rbRegionDivision.getId()){
                houseInfoData.setRegionDivision(true);
            }
            else{
                houseInfoData.setRegionDivision(false);
            }
        });
        radioGroupAccessDoor.setOnCheckedChangeListener((group, checkedId) -> {
            if(group.getCheckedRadioButtonId() == rbAccessDoor.getId()){
                houseInfoData.setAccessDoor(true);
            }
            else{
                houseInfoData.setAccessDoor(false);
            }
        });
        radioGroupWasteTreatSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if(group.getCheckedRadioButtonId() == rbWasteTreatSystem.getId()){
                houseInfoData.setWasteTreatSystem(true);
            }
            else{
                houseInfoData.setWasteTreatSystem(false);
            }
        });
        radioGroupAutoFeedSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if(group.getCheckedRadioButtonId() == rbAutoFeedSystem.getId()){
                houseInfoData.setAutoFeedSystem(true);
            }
            else{
                houseInfoData.setAutoFeedSystem(false);
            }
        });
        radioGroupEcs.setOnCheckedChangeListener((group, checkedId) -> {
            if(group.getCheckedRadioButtonId() == rbEcs.getId()){
                houseInfoData.setEcs(true);
            }
            else{
                houseInfoData.setEcs(false);
            }
        });

        radioGroupHarmlessSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if(group.getCheckedRadioButtonId() == rbHarmlessSystem.getId()){
                houseInfoData.setHarmlessSystem(true);
            }
            else{
                houseInfoData.setHarmlessSystem(false);
            }
        });


        radioGroupVideoMonitorSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if(group.getCheckedRadioButtonId() == rbVideoMonitorSystem.getId()){
                houseInfoData.setVideoMonitorSystem(true);
            }
            else{
                houseInfoData.setVideoMonitorSystem(false);
            }
        });

        // At most four photos. onAddClick receives how many can still be added, and the picker is
        // limited to that number.
        mphoto.setMaxCount(4);
        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int leftCount) {

                // The result returns with request code 100 and is appended through addPhotoData.
                Matisse.from(FarmerInfoFragment.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .captureStrategy(new CaptureStrategy(true,"com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(leftCount)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(100);
            }

            @Override
            public void onItemClick(int index) {
                // The gallery gets a copy of the current paths and the tapped index; its "result"
                // list replaces the photos through request code 101.
                Intent intent = new Intent();
                intent.setClass(getActivity(), PhotoGalleryActivity.class);
                ArrayList<String> data = new ArrayList<>();
                data.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data",data);
                intent.putExtra("pos",index);
                startActivityForResult(intent,101);
            }

            @Override
            public void onRemoveClick(int index) {

            }
        });

        initAddAddressRecylerView();
        initLoufengBanViewInfo();
        return view;
    }

    private void initLoufengBanViewInfo(){
        // The scale is derived rather than typed, so it is made read-only here.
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
                // Every acreage edit is pushed into editFarmerAcreage, one input of the scale
                // computation.
                editFarmerAcreage.onNext(s.toString());
            }
        });

        // 面积或漏粪板规格变化时重新计算养殖规模
        Observable.combineLatest(editFarmerAcreage, modeChangeEvent, new BiFunction<String, String, String>() {
            @Override
            public String apply(String acreage, String configCode) throws Exception {
                // combineLatest emits only after both subjects have emitted once, so no scale
                // appears until a spec is chosen and the acreage has changed. The acreage is read
                // again from the field, and unparsable text counts as 0.
                String acreageText = edit_farmer_acreage.getText().toString();
                Double acreageValue = 0.0;
                if(!TextUtils.isEmpty(acreageText)){
                    try {
                        acreageValue = Double.parseDouble(acreageText);
                    } catch (NumberFormatException e) {
                        acreageValue = 0.0;
                    }
                }

                // Each known spec code maps to an area per head. For example, acreage 100 with
                // code "01" gives 100 / 1.2 = 83.3, rounded down to "83". An unknown code gives
                // "0".
                if("00".equals(configCode)){
                    return calCount(acreageValue,1D);
                }else if("01".equals(configCode)){
                    return calCount(acreageValue,1.2D);
                }else if("02".equals(configCode)){
                    return calCount(acreageValue,1.5D);
                }

                return "0";
            }
        }).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                // The computed scale overwrites whatever the field holds.
                edit_farmer_scale.setText(value);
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
     * Divides with BigDecimal to zero decimals, rounding toward zero, so 50 / 1.5 gives "33".
     * valueOf uses the doubles' decimal text, so 1.2 stays exactly 1.2.
     */
    private String calCount(double acreage,double unit){
        BigDecimal decimal = BigDecimal.valueOf(acreage);
        BigDecimal decimalUnit = BigDecimal.valueOf(unit);

        return String.valueOf(decimal.divide(decimalUnit,0,BigDecimal.ROUND_DOWN));
    }
    /**
     * PublishSubjects keep no past value, so anything emitted before the subscription in
     * initLoufengBanViewInfo is lost.
     */
    private PublishSubject<String> editFarmerAcreage = PublishSubject.create();
    private PublishSubject<String> modeChangeEvent = PublishSubject.create();

    private static final int DECIMAL_DIGITS= 2;

    /**
     * Limits the acreage to DECIMAL_DIGITS digits after the point. For input after the dot, diff =
     * digits already after the dot + 1 - 2. With "12.3" diff is 0 and a digit is accepted; with
     * "12.34" diff is 1 and a one-character insertion is cut to nothing. Deletions (empty source)
     * and edits before the dot pass unchanged.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if("".equals(source.toString())){
                return null;
            }
            String dValue = dest.toString();
            // split drops a trailing empty part, so "12." gives one part and the first decimal
            // digit is not limited.
            String[] splitArray = dValue.split("\\.");
            if(splitArray.length>1 && dstart > dValue.indexOf(".")){
                String dotValue = splitArray[1];
                int diff= dotValue.length()+1-DECIMAL_DIGITS;
                if(diff > 0){
                    return source.subSequence(start, end-diff);
                }
            }
            return null;
        }
    };

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_farmer_info,container,false);
    }

    @Override
    public void setError() {

    }

    /**
     * Region lists for each picker column, refilled by the presenter callbacks. A position of -1
     * means nothing is chosen yet, which setFarmerInfoData rejects.
     */
    private ArrayList<AbroadAreaData> abroadCountryData = new ArrayList<>();
    private ArrayList<AbroadAreaData> abroadCityData = new ArrayList<>();
    private ArrayList<AreaModel> mData01 = new ArrayList<>();
    private ArrayList<AreaModel> mData02 = new ArrayList<>();
    private ArrayList<AreaModel> mData03 = new ArrayList<>();
    private ArrayList<AreaModel> mData04 = new ArrayList<>();
    private int abroadCountryPos = -1;
    private int abroadCityPos = -1;
    private int provPos = -1;
    private int cityPos = -1;
    private int countyPos = -1;
    private int townPos = -1;
    /**
     * Uids of the main domestic address, set on picker confirm or when stored codes are matched.
     */
    private String mainFarmerProvId = "";
    private String mainFarmerCityId = "";
    private String mainFarmerCountyId = "";
    private String mainFarmerTownId = "";

    @Override
    public void setAbroadCountryData(List<AbroadAreaData> data) {
        abroadCountryData.clear();
        abroadCountryData.addAll(data);

        if(abroadCountryPos == -1)
        {
            if(address != null)
            {
                for(int i = 0;i<abroadCountryData.size();i++)
                {
                    if(abroadCountryData.get(i).getName().equals(address.country))
                    {
                        abroadCountryPos = i;
                        abroadPickerView.refreshAbroadCountryData(abroadCountryData,abroadCountryPos);
                        break;
                    }
                }
                if(abroadCountryPos == -1){
                    abroadPickerView.refreshAbroadCountryData(abroadCountryData,0);
                }
            }else{
                if(farmer != null && farmer.getPigPen() != null && !TextUtils.isEmpty(farmer.getPigPen().getAddressProvCode())) {
                    for(int i = 0;i<abroadCountryData.size();i++)
                    {
                        if(abroadCountryData.get(i).getCode().equals(farmer.getPigPen().getAddressProvCode()))
                        {
                            abroadCountryPos = i;
                            abroadPickerView.refreshAbroadCountryData(abroadCountryData,abroadCountryPos);
                            break;
                        }
                    }

                    if(abroadCountryPos == -1){
                        abroadPickerView.refreshAbroadCountryData(abroadCountryData,0);
                    }
                }else{
                    abroadPickerView.refreshAbroadCountryData(abroadCountryData,0);
                }
            }
        }else{
            abroadPickerView.refreshAbroadCountryData(abroadCountryData,0);
        }


        AreaRequest request = new AreaRequest();
        // Falls back to the first country when none was matched.
        request.setCountryId(abroadCountryData.get(abroadCountryPos == -1?0:abroadCountryPos).getCode());
        getPresenter().getAbroadCityData(request);
    }

    @Override
    public void setAbroadCityData(List<AbroadAreaData> data) {
        abroadCityData.clear();
        abroadCityData.addAll(data);

        if(abroadCityPos == -1)
        {
            if(address != null)
            {
                for(int i = 0;i<abroadCityData.size();i++)
                {
                    if(abroadCityData.get(i).getName().equals(address.city))
                    {
                        abroadCityPos = i;
                        abroadPickerView.refreshAbroadCityData(abroadCityData,abroadCityPos);
                        break;
                    }
                }
                if(abroadCityPos == -1){
                    abroadPickerView.refreshAbroadCityData(abroadCityData,0);
                }
            }else{
                if(farmer != null && farmer.getPigPen() != null && !TextUtils.isEmpty(farmer.getPigPen().getAddressCityCode())) {
                    for(int i = 0;i<abroadCityData.size();i++)
                    {
                        if(abroadCityData.get(i).getCode().equals(farmer.getPigPen().getAddressCityCode()))
                        {
                            abroadCityPos = i;
                            abroadPickerView.refreshAbroadCityData(abroadCityData,abroadCityPos);
                            // Fills the label only when editing a stored foreign address, since a
                            // location fix takes the other branch.
                            tvAddress.setText(abroadCountryData.get(abroadCountryPos== -1?0:abroadCountryPos).getName()+" "+abroadCityData.get(abroadCityPos== -1?0:abroadCityPos).getName());
                            break;
                        }
                    }

                    if(abroadCityPos == -1){
                        abroadPickerView.refreshAbroadCityData(abroadCityData,0);
                    }
                }else{
                    abroadPickerView.refreshAbroadCityData(abroadCityData,0);
                }
            }
        }else{
            abroadPickerView.refreshAbroadCityData(abroadCityData,0);
        }
    }


    /**
     * True while the user scrolls picker columns. It makes the row branch of the city, county and
     * town callbacks reset the lower column to 0 instead of restoring the row's stored positions.
     */
    private boolean scrollChange = false;
    @Override
    public void setProvData(List<AreaModel> data) {
        mData01.clear();
        mData01.addAll(data);
        AreaRequest request = new AreaRequest();
        if(selectedAddressBean != null && selectedAddressBean.getmProvData() != null) {

            if(selectedAddressBean.getmProvData() != null){
                request.setParentCode(selectedAddressBean.getmProvData().getUid());
                if(selectedAddressBean.getmProvPos() == -1){
                    pickerView.refreshData01(mData01, 0);
                    request.setParentCode(mData01.get(provPos == -1?0:provPos).getUid());
                }
                else
                    pickerView.refreshData01(mData01, selectedAddressBean.getmProvPos());
            }
        }
        else{
            if(provPos == -1)
            {
                if (address != null) {
                    for (int i = 0; i < mData01.size(); i++) {

                        if (mData01.get(i).getDdName().equals(address.province)) {

                            provPos = i;
                            pickerView.refreshData01(mData01, provPos);
                            break;
                        }
                    }
                    if (provPos == -1){
                        pickerView.refreshData01(mData01, 0);
                    }
                } else {
                    if(farmer != null && farmer.getPigPen() != null && !TextUtils.isEmpty(farmer.getPigPen().getAddressProvCode())) {

                        for (int i = 0; i < mData01.size(); i++) {
                            if (mData01.get(i).getUid().equals(farmer.getPigPen().getAddressProvCode())) {
                                provPos = i;
                                mainFarmerProvId = farmer.getPigPen().getAddressProvCode();
                                pickerView.refreshData01(mData01, provPos);
                                // A stored-code match also sets mainFarmerProvId and appends the
                                // name to the label, which the city, county and town levels extend
                                // in turn.
                                tvAddress.setText(tvAddress.getText().toString()+mData01.get(provPos).getDdName()+" ");
                                break;
                            }
                        }

                        if (provPos == -1){
                            pickerView.refreshData01(mData01, 0);
                        }
                    }
                    else{
                        pickerView.refreshData01(mData01, 0);
                    }
                }
            }
            else{
                // With a main position already set, the picker shows index 0, while the request
                // below still uses provPos.
                pickerView.refreshData01(mData01,0);
            }
            request.setParentCode(mData01.get(provPos==-1?0:provPos).getUid());
        }
        request.setSearchKind("CITY");

        getPresenter().getAreaData(FarmerInfoPresenter.TYPE_CITY, request);

    }

    @Override
    public void setCityData(List<AreaModel> data) {
        mData02.clear();
        mData02.addAll(data);
        AreaRequest request = new AreaRequest();
        if(selectedAddressBean != null && selectedAddressBean.getmCityData() != null){
            if(selectedAddressBean.getmCityData() != null){
                request.setParentCode(selectedAddressBean.getmCityData().getUid());
                if(scrollChange){
                    // While scrolling, children are requested for the main cityPos entry and the
                    // city column restarts at 0.
                    request.setParentCode(mData02.get(cityPos == -1?0:cityPos).getUid());
                    pickerView.refreshData02(mData02, 0);
                }
                else {
                    if(selectedAddressBean.isEditMode())
                        for(int i = 0;i<mData02.size();i++){
                            if(mData02.get(i).getUid().equals(selectedAddressBean.getmCityData().getUid())){
                                selectedAddressBean.setmCityPos(i);
                                break;
                            }
                        }
                    pickerView.refreshData02(mData02, selectedAddressBean.getmCityPos());
                }
            }
        }
        else {
            if(cityPos == -1)
            {
                if (address != null) {
                    for (int i = 0; i < mData02.size(); i++) {
                        if (mData02.get(i).getDdName().equals(address.city)) {
                            cityPos = i;
                            pickerView.refreshData02(mData02, cityPos);
                            break;
                        }
                    }
                    if (cityPos == -1){
                        pickerView.refreshData02(mData02, 0);
                    }
                } else {
                    if(farmer != null && farmer.getPigPen() != null && !TextUtils.isEmpty(farmer.getPigPen().getAddressCityCode())) {
                        for (int i = 0; i < mData02.size(); i++) {
                            if (mData02.get(i).getUid().equals(farmer.getPigPen().getAddressCityCode())) {
                                cityPos = i;
                                mainFarmerCityId = farmer.getPigPen().getAddressCityCode();
                                pickerView.refreshData02(mData02, cityPos);
                                tvAddress.setText(tvAddress.getText().toString()+mData02.get(cityPos).getDdName()+" ");
                                break;
                            }
                        }

                        if (cityPos == -1){
                            pickerView.refreshData02(mData02, 0);
                        }
                    }
                    else{
                        pickerView.refreshData02(mData02, 0);
                    }
                }
            }
            else{
                pickerView.refreshData02(mData02, 0);
            }
            request.setParentCode(mData02.get(cityPos == -1?0:cityPos).getUid());
        }
        request.setSearchKind("COUNTY");
        getPresenter().getAreaData(FarmerInfoPresenter.TYPE_COUNTY, request);
    }

    @Override
    public void setCountyData(List<AreaModel> data) {
        mData03.clear();
        mData03.addAll(data);
        AreaRequest request = new AreaRequest();
        if(selectedAddressBean != null && selectedAddressBean.getmCountyData() != null){
            if(selectedAddressBean.getmCountyData() != null){
                request.setParentCode(selectedAddressBean.getmCountyData().getUid());
                if(scrollChange)
                {

                    request.setParentCode(mData03.get(countyPos==-1?0:countyPos).getUid());

                    pickerView.refreshData03(mData03, 0);
                }

                else{
                    if(selectedAddressBean.isEditMode())
                        for(int i = 0;i<mData03.size();i++){
                            if(mData03.get(i).getUid().equals(selectedAddressBean.getmCountyData().getUid())){
                                selectedAddressBean.setmCountyPos(i);
                                break;
                            }
                        }
                    pickerView.refreshData03(mData03,selectedAddressBean.getmCountyPos());
                }
            }
        }
        else{
            if(countyPos == -1)
            {
                if (address != null) {
                    for (int i = 0; i < mData03.size(); i++) {
                        if (mData03.get(i).getDdName().equals(address.district)) {
                            countyPos = i;
                            pickerView.refreshData03(mData03, countyPos);
                            break;
                        }
                    }
                    if (countyPos == -1){
                        pickerView.refreshData03(mData03, 0);
                    }
                } else {
                    if(farmer != null && farmer.getPigPen() != null && !TextUtils.isEmpty(farmer.getPigPen().getAddressCountyCode())) {
                        for (int i = 0; i < mData03.size(); i++) {
                            if (mData03.get(i).getUid().equals(farmer.getPigPen().getAddressCountyCode())) {
                                countyPos = i;
                                mainFarmerCountyId = farmer.getPigPen().getAddressCountyCode();
                                pickerView.refreshData03(mData03, countyPos);
                                tvAddress.setText(tvAddress.getText().toString()+mData03.get(countyPos).getDdName()+" ");
                                break;
                            }
                        }

                        if (countyPos == -1){
                            pickerView.refreshData03(mData03, 0);
                        }
                    }
                    else{
                        pickerView.refreshData03(mData03, 0);
                    }
                }
            }
            else{
                pickerView.refreshData03(mData03,0);
            }
            request.setParentCode(mData03.get(countyPos==-1?0:countyPos).getUid());

        }
        request.setSearchKind("TOWN");
        getPresenter().getAreaData(FarmerInfoPresenter.TYPE_TOWN, request);
    }

    @Override
    public void setTownData(List<AreaModel> data) {
        mData04.clear();
        mData04.addAll(data);

        if(selectedAddressBean != null && selectedAddressBean.getmTownData() != null) {
            if(selectedAddressBean.getmTownData() != null){
                if (scrollChange) {
                    pickerView.refreshData04(mData04, 0);
                }
                else {
                    if(selectedAddressBean.isEditMode())
                        for(int i = 0;i<mData04.size();i++){
                            if(mData04.get(i).getUid().equals(selectedAddressBean.getmTownData().getUid())){
                                selectedAddressBean.setmTownPos(i);
                                break;
                            }
                        }
                    pickerView.refreshData04(mData04,selectedAddressBean.getmTownPos());
                }
            }
        }
        else{
            if (townPos == -1) {

                if(farmer != null && farmer.getPigPen() != null && !TextUtils.isEmpty(farmer.getPigPen().getAddressTownCode())) {
                    for (int i = 0; i < mData04.size(); i++) {
                        if (mData04.get(i).getUid().equals(farmer.getPigPen().getAddressTownCode())) {
                            townPos = i;
                            mainFarmerTownId = farmer.getPigPen().getAddressTownCode();
                            pickerView.refreshData04(mData04, townPos);

                            // No separator is added after the town, as it ends the label built by
                            // the upper levels.
                            tvAddress.setText(tvAddress.getText().toString()+mData04.get(townPos).getDdName());
                            break;
                        }

                        if (townPos == -1){
                            pickerView.refreshData04(mData04, 0);
                        }
                    }
                }
                else{
                    pickerView.refreshData04(mData04, 0);
                }
            }
            else{
                pickerView.refreshData04(mData04,0);
            }
        }
    }

    @Override
    public void commitSuccess(String ret) {
        throw new RuntimeException("Cannot commit Farmer In First Step");
    }

    @Override
    protected IFarmerInfoPresenter initPresenter() {
        return new FarmerInfoPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mLocationClient != null){
            mLocationClient.stop();
        }
        ButterKnife.unbind(this);
    }

    private AddAddressBean selectedAddressBean;
    /**
     * The row adapter shares addAddressBeans. Delete removes the row, and locate opens
     * GaoDePoiActivity. For a row that already has a city, the address button restores its
     * province index and reloads the cities under its province before the picker is shown.
     */
    private void initAddAddressRecylerView(){
        LinearLayoutManager addAddressLayoutManager = new LinearLayoutManager(getActivity());
        addAddressAdapter = new AddAddressAdapter(addAddressBeans);
        addAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click first makes that row selectedAddressBean, so the location and
                // picker results go to it.
                selectedAddressBean = addAddressBeans.get(position);
                switch (view.getId()){
                    case R.id.iv_delete:
                        if(addAddressAdapter != null) {
                            addAddressBeans.remove(position);
                            addAddressAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.tv_dingwei:
                        Intent intent = new Intent(getContext(),GaoDePoiActivity.class);
                        startActivityForResult(intent, REQUEST_DINGWEI);
                        break;
                    case R.id.tv_address:
                        if(selectedAddressBean.getmCityData()!= null){
                            if(selectedAddressBean.isEditMode())
                                for(int i = 0;i<mData01.size();i++){
                                    // Stops the search when the row has no province model.
                                    if(selectedAddressBean.getmProvData() == null)
                                        break;
                                    if(mData01.get(i).getUid().equals(selectedAddressBean.getmProvData().getUid())){
                                        selectedAddressBean.setmProvPos(i);
                                        break;
                                    }
                                }
                            pickerView.refreshData01(mData01,selectedAddressBean.getmProvPos());
                            AreaRequest areaRequest = new AreaRequest();
                            areaRequest.setSearchKind("CITY");
                            areaRequest.setParentCode(selectedAddressBean.getmProvData().getUid());
                            getPresenter().getAreaData(FarmerInfoPresenter.TYPE_CITY, areaRequest);
                        }
                        pickerView.showPickerDialog();
                        break;
                }
            }
        });
        rv_add_address.setLayoutManager(addAddressLayoutManager);
        rv_add_address.setAdapter(addAddressAdapter);
    }

    /**
     * Turns each stored extra address into a row, with AreaModels rebuilt from its codes and
     * names; only uid and name are set. The rows are marked edit mode, so the cascade finds their
     * positions by uid.
     */
    private void setDefaultExAddress(List<FarmerPigpenExAddressModel> addressModels){
        for(FarmerPigpenExAddressModel addressModel : addressModels){
            AddAddressBean addAddressBean = new AddAddressBean();
            addAddressBean.setLocationAddress(addressModel.getAddress());
            addAddressBean.setLat(addressModel.getLatitude());
            addAddressBean.setLng(addressModel.getLongitude());

            AreaModel provModel = new AreaModel();
            provModel.setUid(addressModel.getAddressProvCode());
            provModel.setDdName(addressModel.getAddressProvName());
            addAddressBean.setmProvData(provModel);

            AreaModel cityModel = new AreaModel();
            cityModel.setUid(addressModel.getAddressCityCode());
            cityModel.setDdName(addressModel.getAddressCityName());
            addAddressBean.setmCityData(cityModel);

            AreaModel countyModel = new AreaModel();
            countyModel.setUid(addressModel.getAddressCountyCode());
            countyModel.setDdName(addressModel.getAddressCountyName());
            addAddressBean.setmCountyData(countyModel);

            AreaModel townModel = new AreaModel();
            townModel.setUid(addressModel.getAddressTownCode());
            townModel.setDdName(addressModel.getAddressTownName());
            addAddressBean.setmTownData(townModel);

            addAddressBean.setEditMode(true);
            addAddressBeans.add(addAddressBean);
        }

        // Rows loaded before the adapter exists still appear, since the adapter is built on this
        // same list.
        if(addAddressAdapter != null)
        {
            addAddressAdapter.notifyDataSetChanged();
        }
    }

    private LouFengBanBean louFengBanBean;

    /**
     * Looks up the spec by uid in AppUtils.getLouFengBanConfig. On a match it is stored, its uid
     * goes to modeChangeEvent so the scale is recomputed, and its name is shown. null becomes an
     * empty string first, and a code without a match keeps the previous choice. The popup click
     * handler is set every time.
     */
    private void setLouFengInfo(String code){
        if(code == null){
            code = "";
        }
        final String currentCode = code;
        List<LouFengBanBean> louFengBanBeans = AppUtils.getLouFengBanConfig();
        for( int i = 0;i<louFengBanBeans.size();i++){
              LouFengBanBean louFengBanBean = louFengBanBeans.get(i);
              if(currentCode.equals(louFengBanBean.getUid())){
                  this.louFengBanBean = louFengBanBean;
                  modeChangeEvent.onNext(louFengBanBean.getUid());
                  tv_loufengban.setText(louFengBanBean.getName());
                  break;
              }
        }

        fl_loufengban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopSelectWindow();
            }
        });
    }

    private void showPopSelectWindow(){
        // The popup takes the spec row's measured width, so it should only open after layout.
        int width = fl_loufengban.getMeasuredWidth();
        View popContent = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_select, null, false);
        RecyclerView rvContent = popContent.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<LouFengBanBean> louFengBanBeans = AppUtils.getLouFengBanConfig();
        BaseQuickAdapter<LouFengBanBean,BaseViewHolder> popAdapter = new BaseQuickAdapter<LouFengBanBean, BaseViewHolder>(R.layout.popwindow_select_item,louFengBanBeans) {
            @Override
            protected void convert(BaseViewHolder helper, LouFengBanBean item) {
                helper.setText(R.id.tv_option,item.getName());
            }
        };
        rvContent.setAdapter(popAdapter);

        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setOutsideTouchable(false)
                .size(width, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setView(popContent)//显示的布局
                .create();
        // Elevation exists from Lollipop on; older devices get a shadow drawable instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            customPopWindow.getPopupWindow().setElevation(16f);
            customPopWindow.getPopupWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.spinner_drawable));
        }else
            customPopWindow.getPopupWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.drop_down_shadow));

        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(customPopWindow!= null){
                    customPopWindow.dissmiss();
                }

                // The chosen item becomes the spec, and its uid is emitted so the scale is
                // recomputed.
                louFengBanBean = louFengBanBeans.get(position);
                modeChangeEvent.onNext(louFengBanBean.getUid());

                tv_loufengban.setText(louFengBanBean.getName());
            }
        });
        customPopWindow.showAsDropDown(fl_loufengban);
    }
}
