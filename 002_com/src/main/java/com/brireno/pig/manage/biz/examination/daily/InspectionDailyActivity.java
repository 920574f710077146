/*
 * Runs an inspection form. It asks the presenter for a farmer's inspection data and turns the
 * reply into typed list rows. It keeps two answer lists, one for previous advices and one for
 * current inspection items, which the adapter callbacks, photo pickers and text edits fill in.
 * Location callbacks supply coordinates and an address for both the header row and the submission.
 * The submit button is gated by subCon, which itemSubmit recomputes as answers change; a tap
 * rebuilds the request from the current lists and hands it to a confirmation screen under request
 * code 12, and when that screen returns OK this one finishes with OK too.
 */
package com.brireno.pig.manage.biz.examination.daily;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andexert.expandablelayout.library.ExpandableLayoutListView;
import com.andexert.expandablelayout.library.ExpandableLayoutScrollListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.InspectionDailyAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.examination.daily.submit.DailySubmitActivity;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;
import com.brireno.pig.manage.data.model.InpectionDetailsRequeset;
import com.brireno.pig.manage.data.model.InspectionDailyData;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InspectionDailyActivity extends AppBaseActivity<IinspectionDailyPresenter> implements IinspectionDailyView {
    ExpandableLayoutListView reviewNowList;
    /**
     * Created in onCreate, started at the end of onCreate and stopped in onDestroy; setOpion needs
     * it non-null.
     */
    public LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    private LocationClientOption option = new LocationClientOption();
    private InspectionDailyAdapter adapter;
    /**
     * The adapter is built on this same list, so rows appended in setData appear after
     * notifyDataSetChanged.
     */
    private List<ItemData> dataList = new ArrayList<>();
    TextView btn_ok;
    TextView title_tv;
    /**
     * One entry per previous advice, filled in setData; an entry counts as answered once its
     * improved text is non-empty.
     */
    private List<InpectionCreateRequeset.LastAdvicesBean> advicesList = new ArrayList<>();
    /**
     * One entry per inspection define, plus one extra_info entry and at most one image entry,
     * because onActivityResult removes any old image entry before adding a new one.
     */
    private List<InpectionCreateRequeset.InspectionsBean> inspectionsList = new ArrayList<>();
    /**
     * Latitude, longitude and AddressStr stay null until the first location callback, so a
     * submission before then carries null location fields.
     */
    private String latitudeStr;
    private String longitudeStr;
    private String name;
    String AddressStr;
    private InpectionCreateRequeset submitData = new InpectionCreateRequeset();
    /**
     * Gate for the submit button: set by itemSubmit, cleared when a submission is launched, and
     * set again when the confirmation screen returns.
     */
    private boolean subCon = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_inspection_daily);
    }


    /**
     * Handles three request codes: 12 from the confirmation screen, 100 from the Matisse picker
     * and 101 from the photo gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The confirmation succeeded, so the OK result is passed on to whoever started this
            // screen.
            if (requestCode == 12) {
                setResult(RESULT_OK);
                finish();
            } else {
                // The photo answer is kept as a single image entry with qualified -1, and any
                // earlier image entry is dropped first so the new one replaces it.
                InpectionCreateRequeset.InspectionsBean InspectionsBean = new InpectionCreateRequeset.InspectionsBean();
                InspectionsBean.setCode("image");
                InspectionsBean.setQualified(-1);
                for (Iterator<InpectionCreateRequeset.InspectionsBean> iterator = inspectionsList.iterator(); iterator.hasNext(); ) {
                    if ("image".equals(iterator.next().getCode())) {
                        iterator.remove();
                    }
                }
                if (requestCode == 100) {
                    // Newly picked paths are appended to the photo view that opened the picker;
                    // mphotoActivity must have been set by onAddClick.
                    List<String> mSelected = Matisse.obtainPathResult(data);

                    mphotoActivity.addPhotoData(mSelected);
                    List<String> allPhotos = new ArrayList<>(mphotoActivity.getPhotoData());
                    // The result is the list's toString with the brackets cut off, so paths a.jpg
                    // and b.jpg give "a.jpg, b.jpg", and an empty list gives an empty string.
                    InspectionsBean.setResult(allPhotos.toString().substring(1, allPhotos.toString().length() - 1));
                    inspectionsList.add(InspectionsBean);
                } else if (requestCode == 101) {
                    // The gallery's list under "result" replaces the view's photos instead of
                    // adding to them.
                    ArrayList<String> photoList = data.getStringArrayListExtra("result");
                    mphotoActivity.setPhotoData(photoList);
                    InspectionsBean.setResult(photoList.toString().substring(1, photoList.toString().length() - 1));
                    inspectionsList.add(InspectionsBean);
                }
            }
        }
        // Runs for any result code, so cancelling the confirmation screen re-enables the submit
        // button that onViewClicked disabled before launching it.
        if (requestCode == 12) {
            subCon = true;
        }
    }

    @Override
    protected IinspectionDailyPresenter initPresenter() {
        return new InspectionDailyPresenter();
    }

    /**
     * Fills the shared option object and applies it to mLocationClient, so it must run after the
     * client is created. The settings ask for bd09ll coordinates with GPS on, address text
     * included, a scan span of 0 and no simulated GPS.
     */
    private void setOpion() {
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");

        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);

        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);

        //需要返回地址信息
        option.setIsNeedAddress(true);

        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);

        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);

        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);

        //不允许模拟GPS结果
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills reviewNowList, btn_ok and title_tv and wires the click handlers; everything below
        // uses those fields, so this call must stay before them.
        ButterKnife.bind(this);
        // The listener is registered and the options are applied here, but locating only begins
        // with start() at the end of this method.
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        setOpion();
        name = getIntent().getStringExtra("name");
        // The adapter and the activity share dataList; the callbacks below are how row views
        // report answers back here.
        adapter = new InspectionDailyAdapter(getContext(), dataList);
        adapter.setClickCallBack(new InspectionDailyAdapter.clickCallBack() {
            // Recomputes subCon after an answer changes. Every advice needs improved text, and
            // every inspection entry except extra_info needs a result, so an image entry with no
            // result keeps the button gray here, unlike the check in onViewClicked.
            @Override
            public void itemSubmit() {
                boolean b = true;
                for (InpectionCreateRequeset.LastAdvicesBean bean : advicesList) {
                    if (TextUtils.isEmpty(bean.getImproved())) {
                        b = false;
                    }
                }
                for (InpectionCreateRequeset.InspectionsBean bean : inspectionsList) {
                    if (TextUtils.isEmpty(bean.getResult()) && !"extra_info".equals(bean.getCode())) {
                        b = false;
                    }
                }
                if (b) {
                    subCon = true;
                    btn_ok.setBackgroundResource(R.drawable.area_bg_green);
                } else {
                    subCon = false;
                    btn_ok.setBackgroundResource(R.drawable.area_bg_gray);
                }
            }

            // Attaches a watcher to the supplement field; each keystroke copies the full text into
            // every extra_info entry, and setData creates that entry once.
            @Override
            public void itemSupplement(final EditText extra_info_et, boolean s) {
                extra_info_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        for (InpectionCreateRequeset.InspectionsBean bean : inspectionsList) {
                            if ("extra_info".equals(bean.getCode())) {
                                bean.setResult(s.toString());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            }

            @Override
            public void itemShow(int i) {
                reviewNowList.setPosition(i);
            }
        });
        adapter.setPicCallBack(new InspectionDailyAdapter.PicCallBack() {
            // Remembers which photo view asked, then opens the Matisse image picker with camera
            // capture through the app's file provider, limited to size selections; the paths come
            // back under request code 100.
            @Override
            public void onAddClick(int size, AddPhotoBiggerView photo_addbigger_view) {
                mphotoActivity = photo_addbigger_view;
                Matisse.from(InspectionDailyActivity.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(size)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(100);
            }

            // Opens the gallery on a copy of the view's photos, starting at pos; the list comes
            // back under "result" with request code 101.
            @Override
            public void onItemClick(int pos, AddPhotoBiggerView photo_addbigger_view) {
                mphotoActivity = photo_addbigger_view;
                Intent intent = new Intent();
                intent.setClass(getContext(), PhotoGalleryActivity.class);
                List<String> photoList = new ArrayList<>();
                photoList.addAll(photo_addbigger_view.getPhotoData());
                // photoList is created as an ArrayList, so the cast holds.
                intent.putStringArrayListExtra("data", (ArrayList<String>) photoList);
                intent.putExtra("pos", pos);
                startActivityForResult(intent, 101);
            }
        });
        reviewNowList.setAdapter(adapter);
        reviewNowList.setExpandableLayoutScrollListener(new ExpandableLayoutScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
        // The title follows operationType; any value other than the three named types, including a
        // missing extra, falls through to the last title.
        String operationType = getIntent().getStringExtra("operationType");
        if ("daily_inspection".equals(operationType)) {
            title_tv.setText("日常检查");
        } else if ("preparing_inspection".equals(operationType)) {
            title_tv.setText("上猪检查");
        } else if ("rinse_inspection".equals(operationType)) {
            title_tv.setText("冲栏检查");
        } else {
            title_tv.setText("专项检查");
        }

        // The request carries farmerId and operationType from the intent and is sent in its
        // toString form; setData runs when the presenter's load succeeds.
        InpectionDetailsRequeset reuqset = new InpectionDetailsRequeset();
        reuqset.setFarmerId(getIntent().getStringExtra("farmerId"));
        reuqset.setOperationType(getIntent().getStringExtra("operationType"));
        getPresenter().getData(reuqset.toString());
        // Started after the data request, so a fix may arrive before or after setData;
        // MyLocationListener and the header row setup cover both orders.
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the listener and the client started in onCreate before the base class tears the
        // activity down.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Click target for back_btn and btn_ok, as wired by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_ok:
                // Taps are ignored while subCon is false, which includes the time the confirmation
                // screen launched below is open.
                if (!subCon) return;
                // A fresh request is built on each tap from the current answer lists and the
                // latest location values.
                submitData = new InpectionCreateRequeset();
                submitData.setAddress(AddressStr);
                submitData.setLastAdvices(advicesList);
                submitData.setFarmerId(getIntent().getStringExtra("farmerId"));
                submitData.setInspections(inspectionsList);
                submitData.setLatitude(latitudeStr);
                submitData.setLongitude(longitudeStr);
                submitData.setType(getIntent().getStringExtra("operationType"));
                // Final check: advices need improved text, and inspection entries need a result
                // unless they are extra_info or image, so photos and the supplement are optional
                // at submission.
                boolean b = true;
                for (InpectionCreateRequeset.LastAdvicesBean bean : advicesList) {
                    if (TextUtils.isEmpty(bean.getImproved())) {
                        b = false;
                    }
                }
                for (InpectionCreateRequeset.InspectionsBean bean : inspectionsList) {
                    if (TextUtils.isEmpty(bean.getResult()) && !("extra_info".equals(bean.getCode()) || "image".equals(bean.getCode()))) {
                        b = false;
                    }
                }
                if (b) {
                    // Cleared so repeated taps do nothing until the confirmation screen returns
                    // and onActivityResult sets it again.
                    subCon = false;
                    Intent intent = new Intent(this, DailySubmitActivity.class);
                    // Passing submitData as an extra requires InpectionCreateRequeset to be
                    // Serializable or Parcelable.
                    intent.putExtra("data", submitData);
                    intent.putExtra("titleTv", title_tv.getText().toString());
                    startActivityForResult(intent, 12);
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * UI的界面设置
     *
     * @param bean
     */

    @Override
    public void setData(InspectionDailyData bean) {
        // index ends as the row to open: 1 for the advice row, or 2 for the first category when
        // there is no advice. It stays -1 when there is no advice and no category.
        int index = -1;
        // Row 0 is the header, with the farmer name and whatever address has arrived so far.
        ItemData In0 = new ItemData();
        In0.setType(0);
        In0.setName(name);
        In0.setAddress(AddressStr);
        dataList.add(In0);
        boolean isToatle = false;//判断是否有上次意见
        // With previous advice, row 1 lists it under title number 1, and each advice gets an
        // answer entry keyed by its uid.
        if (bean.getAdvice() != null && bean.getAdvice().size() > 0) {
            ItemData In1 = new ItemData();
            In1.setType(1);
            In1.setTitleNum("1");
            In1.setTitleList(bean.getAdvice());
            In1.setLastInspectionDate(bean.getLastInspectionDate());
            In1.setRowCon(true);
            reviewNowList.setPosition(1);
            dataList.add(In1);
            isToatle = true;
            index = 1;
            for (int i = 0; i < bean.getAdvice().size(); i++) {
                InpectionCreateRequeset.LastAdvicesBean lastAdvicesBean = new InpectionCreateRequeset.LastAdvicesBean();
                lastAdvicesBean.setUid(bean.getAdvice().get(i).getUid());
                lastAdvicesBean.setTitle(bean.getAdvice().get(i).getAdvice());
                advicesList.add(lastAdvicesBean);
            }
        } else {
            reviewNowList.setPosition(2);
        }
        ItemData In2 = new ItemData();
        In2.setType(2);
        int a = 0;
        // a is 0, so nowNum is just the category count as text; for 3 categories it is "3".
        In2.setNowNum(a + bean.getCategories().size() + "");
        dataList.add(In2);
        for (int i = 0; i < bean.getCategories().size(); i++) {
            ItemData itemData = new ItemData();
            itemData.setType(1);
            // Category titles are numbered after the advice row when it exists: with advice, 3
            // categories become 2, 3 and 4; without it they are 1, 2 and 3.
            if (isToatle) {
                itemData.setBeforeCon(true);
                itemData.setTitleNum((i + 1) + 1 + "");
            } else {
                itemData.setTitleNum((i + 1) + "");
            }
            itemData.setDataList(bean.getCategories().get(i));
            // Only the first category row gets rowCon. With 2 advices and 3 categories the rows
            // are header, advice, count, three categories and photos, seven in all, and index 1 is
            // the advice row. Without advice there are six rows, and index 2 is the first
            // category, which also gets noTitltCon.
            if (i == 0) {
                if (bean.getAdvice() != null && bean.getAdvice().size() > 0) {

                } else {
                    itemData.setNoTitltCon(true);
                    index = 2;
                }
                itemData.setRowCon(true);
            } else {
                itemData.setRowCon(false);
            }
            dataList.add(itemData);
            // Each define becomes one inspection entry with its code and description; its result
            // starts empty, so itemSubmit keeps the button gray until it is answered.
            for (int j = 0; j < bean.getCategories().get(i).getDefines().size(); j++) {
                InpectionCreateRequeset.InspectionsBean inspectionsBean = new InpectionCreateRequeset.InspectionsBean();
                inspectionsBean.setCode(bean.getCategories().get(i).getDefines().get(j).getCode());
                inspectionsBean.setTitle(bean.getCategories().get(i).getDefines().get(j).getDescription());
                inspectionsList.add(inspectionsBean);
            }
        }
        // The last row is the photo row, starting with an empty url list.
        ItemData in3 = new ItemData();
        in3.setType(3);
        List<String> photoList = new ArrayList<>();
        in3.setUrls(photoList);
        dataList.add(in3);
        // The supplement entry is added once with qualified -1; both completeness checks exempt
        // it.
        InpectionCreateRequeset.InspectionsBean inspectionsBean = new InpectionCreateRequeset.InspectionsBean();
        inspectionsBean.setCode("extra_info");
        inspectionsBean.setQualified(-1);
        inspectionsList.add(inspectionsBean);
        // The adapter receives the answer lists that itemSubmit and onViewClicked later check.
        if (adapter != null) {
            adapter.setInspectionsList(inspectionsList);
            adapter.setLastAdvicesList(advicesList);
        }
        adapter.notifyDataSetChanged();
        // Opens the chosen row; index is -1 when setData found neither advice nor categories.
        reviewNowList.testClick(index);
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Stores each location as strings for the next submission and shows its address in the
         * header row.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            latitudeStr = latitude + "";
            longitudeStr = longitude + "";
            AddressStr = location.getAddrStr();
            // More than one row means setData has built the list, so the header exists; before
            // that, setData copies AddressStr into the header itself.
            if (dataList.size() > 1) {
                dataList.get(0).setAddress(AddressStr);
                adapter.notifyDataSetChanged();
            }

        }
    }

    private int currentIndex;
    /**
     * The photo view that last opened the picker or gallery; onActivityResult writes the returned
     * photos into it.
     */
    private AddPhotoBiggerView mphotoActivity;

    public class ItemData {
        private String name;
        private String address;
        private List<InspectionDailyData.AdviceBean> titleList;
        /**
         * Holds one category from the loaded data for category rows.
         */
        private InspectionDailyData.CategoriesBean dataList;
        /**
         * Set only on the first category row when there is no advice row.
         */
        private boolean noTitltCon = false;
        private boolean showCon = false;
        /**
         * True for the advice row and the first category row.
         */
        private boolean rowCon = false;
        /**
         * True on category rows when an advice row comes before them.
         */
        private boolean beforeCon = false;
        /**
         * Row kind set in setData: 0 header, 1 advice or category block, 2 category count, 3 photo
         * row.
         */
        private int type;
        private String lastInspectionDate;
        private int conType;
        private String nowNum;
        /**
         * Section number shown on type 1 rows, kept as text.
         */
        private String titleNum;
        private List<String> urls;

        public boolean isShowCon() {
            return showCon;
        }

        public void setShowCon(boolean showCon) {
            this.showCon = showCon;
        }

        public boolean isNoTitltCon() {
            return noTitltCon;
        }

        public void setNoTitltCon(boolean noTitltCon) {
            this.noTitltCon = noTitltCon;
        }

        public boolean isRowCon() {
            return rowCon;
        }

        public void setRowCon(boolean rowCon) {
            this.rowCon = rowCon;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }

        public String getNowNum() {
            return nowNum;
        }

        public void setNowNum(String nowNum) {
            this.nowNum = nowNum;
        }

        public String getTitleNum() {
            return titleNum;
        }

        public void setTitleNum(String titleNum) {
            this.titleNum = titleNum;
        }

        public boolean isBeforeCon() {
            return beforeCon;
        }

        public void setBeforeCon(boolean beforeCon) {
            this.beforeCon = beforeCon;
        }

        public String getLastInspectionDate() {
            return lastInspectionDate;
        }

        public void setLastInspectionDate(String lastInspectionDate) {
            this.lastInspectionDate = lastInspectionDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<InspectionDailyData.AdviceBean> getTitleList() {
            return titleList;
        }

        public void setTitleList(List<InspectionDailyData.AdviceBean> titleList) {
            this.titleList = titleList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getConType() {
            return conType;
        }

        public void setConType(int conType) {
            this.conType = conType;
        }

        public InspectionDailyData.CategoriesBean getDataList() {
            return dataList;
        }

        public void setDataList(InspectionDailyData.CategoriesBean dataList) {
            this.dataList = dataList;
        }
    }
}
