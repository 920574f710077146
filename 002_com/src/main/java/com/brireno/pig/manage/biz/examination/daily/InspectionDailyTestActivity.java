/*
 * Runs an inspection checklist screen. The presenter loads the inspection definitions, and setData
 * turns them into collapsible sections: a review of the previous visit's improvement requests,
 * then one section per category. Each row's input is written straight into request beans kept in
 * four shared lists (advicesList, inspectionsList, underweightList, countFeedsList). Category
 * sections unlock one after another through each section's submit button. Photos come from Matisse
 * and the gallery screen and are stored as one "image" bean. A Baidu location fix supplies
 * coordinates and address, and the OK button packs everything into an InpectionCreateRequeset for
 * DailySubmitActivity, whose success also closes this screen.
 */
package com.brireno.pig.manage.biz.examination.daily;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.examination.daily.submit.DailySubmitActivity;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;
import com.brireno.pig.manage.data.model.InpectionDetailsRequeset;
import com.brireno.pig.manage.data.model.InspectionDailyData;
import com.brireno.pig.manage.utils.GifSizeFilter;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

/**
 * Implements IinspectionDailyView so the presenter created in initPresenter can push the loaded
 * definitions into setData.
 */
public class InspectionDailyTestActivity extends AppBaseActivity<IinspectionDailyPresenter> implements IinspectionDailyView {


    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.addressarticles)
    TextView addressTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.selectImg)
    ImageView selectImg;
    @BindView(R.id.supplement_btn)
    LinearLayout supplementBtn;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.content_et_layout)
    LinearLayout contentEtLayout;
    @BindView(R.id.addphoto)
    AddPhotoBiggerView addphoto;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.last_layout)
    LinearLayout lastLayout;
    @BindView(R.id.now_layout)
    LinearLayout nowLayout;
    @BindView(R.id.this_time_layout)
    LinearLayout thisTimeLayout;
    @BindView(R.id.now_num_tv)
    TextView nowNumTv;
    @BindView(R.id.review_now_list)
    LinearLayout reviewNowList;

    /**
     * Created in onCreate before setOpion runs, started at the end of onCreate, and unregistered
     * and stopped in onDestroy.
     */
    public LocationClient mLocationClient = null;

    private LocationClientOption option = new LocationClientOption();

    /**
     * Writes latitudeStr, longitudeStr and AddressStr, which the OK button requires before it
     * opens the submit screen.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private String latitudeStr;             //纬度
    private String longitudeStr;            //经度
    private String AddressStr;              //地址

    private String name;    //圈名

    private InpectionCreateRequeset submitData = new InpectionCreateRequeset();     //完成提交

    /**
     * Rows built by setData, in display order; the loop at the end of setData inflates sections
     * from it.
     */
    private List<ItemData> dataList = new ArrayList<>();

    /**
     * One entry per previous improvement request, keyed by uid; the yes/no radios fill its
     * improved field.
     */
    private List<InpectionCreateRequeset.LastAdvicesBean> advicesList = new ArrayList<>();
    /**
     * One bean per ordinary check item, keyed by code, plus the "extra_info" bean and at most one
     * "image" bean.
     */
    private List<InpectionCreateRequeset.InspectionsBean> inspectionsList = new ArrayList<>();
    /**
     * One bean per underweight batch uid; three text rows of that batch fill its weight, average
     * weight and checked pig count.
     */
    private List<InpectionCreateRequeset.UnderweightsBean> underweightList = new ArrayList<>();
    /**
     * One bean per feedstock define, matched by batch uid together with remark (fodder number).
     */
    private List<InpectionCreateRequeset.CountFeedDto> countFeedsList = new ArrayList<>();

    private List<Boolean> childClick = new ArrayList<>();
    /**
     * titleList, childLayout and btnLayout are parallel lists filled together in fatherView, so
     * index n refers to the n-th category section's header, item list and submit button.
     */
    private List<View> titleList = new ArrayList<>();
    private List<View> childLayout = new ArrayList<>();
    private List<View> btnLayout = new ArrayList<>();
    /**
     * Empty list handed to the photo view as its starting data in onCreate.
     */
    private List<String> urls = new ArrayList<>();


    /**
     * Handles three request codes: 12 from DailySubmitActivity, 100 from the Matisse picker and
     * 101 from the photo gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A successful submit screen closes this one as well and passes RESULT_OK back to the
            // caller.
            if (requestCode == 12) {
                setResult(RESULT_OK);
                finish();
            } else {
                InpectionCreateRequeset.InspectionsBean inspectionsBean = new InpectionCreateRequeset.InspectionsBean();
                inspectionsBean.setCode("image");
                inspectionsBean.setQualified(-1);
                // Any previous "image" bean is dropped first, so after a pick or delete
                // inspectionsList holds just one image entry, rebuilt from the full photo list.
                Iterator<InpectionCreateRequeset.InspectionsBean> imageIterator = inspectionsList.iterator();
                while (imageIterator.hasNext()) {
                    if ("image".equals(imageIterator.next().getCode())) {
                        imageIterator.remove();
                    }
                }
                List<String> urls;
                if (requestCode == 100) {//选照片
                    // New picks are appended to the photos already shown, and the bean stores the
                    // full list rather than just the new picks.
                    urls = Matisse.obtainPathResult(data);
                    if (urls != null && urls.size() > 0) {
                        addphoto.addPhotoData(urls);
                    }
                    String allPhotos = addphoto.getPhotoData().toString();
                    // List.toString gives "[a, b]", and cutting the first and last characters
                    // leaves a comma-separated string; for example [p1.jpg, p2.jpg] becomes
                    // "p1.jpg, p2.jpg".
                    inspectionsBean.setResult(allPhotos.substring(1, allPhotos.length() - 1));
                    inspectionsList.add(inspectionsBean);
                } else if (requestCode == 101) {//删除图片
                    // The gallery returns the photos that are left under the "result" extra, and
                    // these replace the photo view's data outright.
                    urls = data.getStringArrayListExtra("result");
                    addphoto.setPhotoData(urls);
                    inspectionsBean.setResult(urls.toString().substring(1, urls.toString().length() - 1));
                    inspectionsList.add(inspectionsBean);
                }
            }

        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_test_daily);

    }

    /**
     * 设置定位
     */
    private void setOpion() {
        // Must run after mLocationClient is created, because it ends by handing the option object
        // to that client.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要

        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false


        mLocationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用

    }


    @Override
    protected IinspectionDailyPresenter initPresenter() {
        return new InspectionDailyPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    public void setData(InspectionDailyData data) {
        // Builds the row model, seeds the request beans from the definitions, then inflates the
        // section views. It adds to the lists without clearing them, so it expects one call per
        // screen.
        ItemData itemData = new ItemData();
        itemData.setType(0);
        itemData.setName(name);
        itemData.setAddress(AddressStr);
        dataList.add(itemData);
        boolean isLast = false;
        // With previous improvement requests present, they form section 1, and every category
        // number is shifted up by one.
        if (data.getAdvice() != null && data.getAdvice().size() > 0) {
            ItemData titleData = new ItemData();
            titleData.setType(1);
            titleData.setTitleNum("1");
            titleData.setTitleList(data.getAdvice());
            titleData.setLastInspectionDate(data.getLastInspectionDate());
            titleData.setRowCon(true);
            dataList.add(titleData);
            isLast = true;
            // Each previous request gets a LastAdvicesBean with uid and title but no improved
            // value, so it counts as unanswered until a radio is chosen.
            for (int i = 0; i < data.getAdvice().size(); i++) {
                InpectionCreateRequeset.LastAdvicesBean lastAdvices = new InpectionCreateRequeset.LastAdvicesBean();
                lastAdvices.setUid(data.getAdvice().get(i).getUid());
                lastAdvices.setTitle(data.getAdvice().get(i).getAdvice());
                advicesList.add(lastAdvices);
            }

        }
        ItemData photoData = new ItemData();
        photoData.setType(2);
        // Stores the category count as text for the type 2 row.
        photoData.setNowNum(data.getCategories().size() + "");
        dataList.add(photoData);
        for (int i = 0; i < data.getCategories().size(); i++) {

            ItemData titleData = new ItemData();
            titleData.setType(1);
            // Numbering example: with previous requests and three categories the sections read 2,
            // 3 and 4; without requests they read 1, 2 and 3.
            if (isLast) {
                titleData.setBeforeCon(true);
                titleData.setTitleNum(i + 2 + "");
            } else {
                titleData.setTitleNum((i + 1) + "");
            }
            // Every branch sets rowCon to false, so every category section is created collapsed.
            if (i == 0) {
                if (data.getAdvice() != null && data.getAdvice().size() > 0) {
                    titleData.setRowCon(false);
                } else {
                    titleData.setRowCon(false);
                }
            } else {
                titleData.setRowCon(false);
            }
            for (int j = 0; j < data.getCategories().get(i).getDefines().size(); j++) {
                // Several defines of one underweight batch share a uid, and the count check keeps
                // a single UnderweightsBean per batch, seeded with the batch's surplus stock as
                // pig count.
                if ("underweight".equals(data.getCategories().get(i).getCategoryCode())){
                    int isHate = 0;
                    for (int y = 0; y < underweightList.size(); y++) {
                        if (underweightList.get(y).getBatchId().equals(data.getCategories().get(i).getDefines().get(j).getUid()))
                            isHate++;
                    }
                    if (isHate == 0) {
                        InpectionCreateRequeset.UnderweightsBean underweightBean = new InpectionCreateRequeset.UnderweightsBean();
                        underweightBean.setBatchId(data.getCategories().get(i).getDefines().get(j).getUid());
                        underweightBean.setPigNum(data.getCategories().get(i).getDefines().get(j).getSurplusStock());       //批次剩余存栏量
                        underweightList.add(underweightBean);
                    }
                } else if ("feedstock".equals(data.getCategories().get(i).getCategoryCode())) {
                    // Feedstock defines are not deduplicated: each gets its own CountFeedDto, told
                    // apart later by batch uid plus remark.
                    InpectionCreateRequeset.CountFeedDto feedDto = new InpectionCreateRequeset.CountFeedDto();
                    feedDto.setBatchId(data.getCategories().get(i).getDefines().get(j).getUid());
                    feedDto.setFeedQuantity(data.getCategories().get(i).getDefines().get(j).getSurplusStock());
                    feedDto.setFodderNumber(data.getCategories().get(i).getDefines().get(j).getRemark());
                    countFeedsList.add(feedDto);
                } else {
                    // Every other define becomes an inspection bean with code and title and an
                    // empty result, which the row listeners in getView fill in.
                    InpectionCreateRequeset.InspectionsBean inspectionBean = new InpectionCreateRequeset.InspectionsBean();
                    inspectionBean.setCode(data.getCategories().get(i).getDefines().get(j).getCode());
                    inspectionBean.setTitle(data.getCategories().get(i).getDefines().get(j).getDescription());
                    inspectionsList.add(inspectionBean);
                }
            }
            titleData.setDataList(data.getCategories().get(i));
            dataList.add(titleData);
        }

        ItemData pictureData = new ItemData();
        pictureData.setType(3);
        pictureData.setUrls(new ArrayList<>());
        dataList.add(pictureData);

        // The free-text supplement is always sent as a bean with qualified -1; the contentEt
        // watcher in onCreate writes its result.
        InpectionCreateRequeset.InspectionsBean inspectionsBean = new InpectionCreateRequeset.InspectionsBean();
        inspectionsBean.setCode("extra_info");
        inspectionsBean.setQualified(-1);
        inspectionsList.add(inspectionsBean);
        // Category rows go to nowLayout through fatherView, and the row holding previous requests
        // goes to lastLayout through fatherViewLast; the header, photo-count and picture rows
        // carry neither and add nothing here.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getDataList() != null) {
                nowLayout.addView(fatherView(dataList.get(i).getDataList(), dataList.get(i).getTitleNum(), dataList.get(i).isRowCon()));
            }
            if (dataList.get(i).getTitleList() != null && dataList.get(i).getTitleList().size() > 0) {
                lastLayout.addView(fatherViewLast(dataList.get(i).getTitleList(), dataList.get(i).getTitleNum()));
            }
        }
        // Only the first category header stays clickable at first; each later one is enabled by
        // the submit button of the section before it, which forces the categories to be completed
        // in order.
        for (int i = 1; i < titleList.size(); i++) {
            titleList.get(i).setClickable(false);
        }
    }

    /**
     * Builds the section for previous improvement requests. It starts expanded and is not added to
     * the shared section lists, so it takes no part in the ordered unlocking of categories.
     */
    private View fatherViewLast(List<InspectionDailyData.AdviceBean> titleList, String titleName) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_inspection_daily, null);
        TextView numTv = view.findViewById(R.id.num_tv);
        LinearLayout layout = view.findViewById(R.id.title_btn);
        TextView titleTv = view.findViewById(R.id.title_tv);
        ImageView numSelect = view.findViewById(R.id.num_select);
        LinearLayout timeLayout = view.findViewById(R.id.time_layout);
        TextView timeTv = view.findViewById(R.id.time_tv);
        TextView titleNumTv = view.findViewById(R.id.title_num_tv);
        ImageView arrowImg = view.findViewById(R.id.arrow_img);

        LinearLayout projectList = view.findViewById(R.id.project_list);
        LinearLayout submitLayout = view.findViewById(R.id.submit_layout);
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            View childView = getViewLaset(titleList.get(i));
            viewList.add(childView);
            projectList.addView(childView);
        }
        // The child rows are kept on the list view's tag so the submit handler can find each row
        // again and recolor it by its uid tag.
        projectList.setTag(viewList);
        projectList.setVisibility(View.VISIBLE);
        submitLayout.setVisibility(View.VISIBLE);
        numTv.setText(titleName);
        titleTv.setText("上次改进要求复核");
        timeLayout.setVisibility(View.GONE);
        titleNumTv.setText(titleList.size() + "项");
        // Header click only toggles this section open or closed, without touching other sections.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (projectList.getVisibility() == View.VISIBLE) {
                    projectList.setVisibility(View.GONE);
                    submitLayout.setVisibility(View.GONE);
                } else {
                    projectList.setVisibility(View.VISIBLE);
                    submitLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemSubmit changes no state, so validation below relies only on advicesList.
                itemSubmit();
                if (projectList.getVisibility() == View.VISIBLE) {

                    boolean dataBol = true;
                    // A request counts as answered once its LastAdvicesBean has a non-empty
                    // improved value, which the radio listener in getViewLaset sets to "true" or
                    // "false".
                    for (int y = 0; y < titleList.size(); y++) {
                        for (InpectionCreateRequeset.LastAdvicesBean advicesBean : advicesList) {
                            if (titleList.get(y).getUid().equals(advicesBean.getUid()) && TextUtils.isEmpty(advicesBean.getImproved())) {
                                dataBol = false;

                            }
                        }
                    }

                    // With all answered, the number badge is swapped for the check icon, any
                    // still-empty row is reset to the neutral colors, and the section collapses.
                    if (dataBol) {
                        numSelect.setVisibility(View.VISIBLE);
                        numTv.setVisibility(View.GONE);
                        List<View> list = (List<View>) projectList.getTag();
                        if (list != null) {
                            for (int y = 0; y < list.size(); y++) {
                                for (InpectionCreateRequeset.LastAdvicesBean advicesBean : advicesList) {
                                    if (TextUtils.isEmpty(advicesBean.getImproved()) && advicesBean.getUid().equals(String.valueOf(list.get(y).getTag()))) {
                                        try {
                                            EditText editText = list.get(y).findViewById(R.id.content_et);
                                            editText.setHintTextColor(Color.parseColor("#bbbbbb"));
                                        } catch (Throwable e) {

                                        }
                                        LinearLayout linearLayout = list.get(y).findViewById(R.id.item_layout);
                                        linearLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                                    }
                                }
                            }
                        }


                        projectList.setVisibility(View.GONE);
                        submitLayout.setVisibility(View.GONE);
                    } else {
                        // With something unanswered, each row whose bean is still empty is tinted
                        // with #F9F2F2, its hint turns #FB4545, and the number badge replaces the
                        // check icon.
                        List<View> list = (List<View>) projectList.getTag();
                        if (list != null) {
                            for (int y = 0; y < list.size(); y++) {
                                for (InpectionCreateRequeset.LastAdvicesBean advicesBean : advicesList) {
                                    if (TextUtils.isEmpty(advicesBean.getImproved()) && advicesBean.getUid().equals(String.valueOf(list.get(y).getTag()))) {
                                        try {
                                            EditText editText = list.get(y).findViewById(R.id.content_et);
                                            editText.setHintTextColor(Color.parseColor("#FB4545"));
                                        } catch (Throwable e) {

                                        }
                                        LinearLayout linearLayout = list.get(y).findViewById(R.id.item_layout);
                                        linearLayout.setBackgroundColor(Color.parseColor("#F9F2F2"));
                                    }
                                }
                            }
                        }
                        numSelect.setVisibility(View.GONE);
                        numTv.setVisibility(View.VISIBLE);
                    }


                } else {
                    // If the list was collapsed, the submit button only reopens it.
                    projectList.setVisibility(View.VISIBLE);
                    submitLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    /**
     * Builds one yes/no row for a previous improvement request, with the third radio and the
     * status text hidden.
     */
    private View getViewLaset(InspectionDailyData.AdviceBean dataList) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_inspection_daily_child_enter, null);
        TextView topicTv = view.findViewById(R.id.content_tv);
        TextView statusTv = view.findViewById(R.id.status_tv);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        LinearLayout itemLayout = view.findViewById(R.id.item_layout);
        RadioButton radioBtn1 = view.findViewById(R.id.one);
        RadioButton radioBtn2 = view.findViewById(R.id.two);
        RadioButton radioBtn3 = view.findViewById(R.id.three);
        int adviceIndex = 0;
        // The number shown is the request's position in advicesList plus one; if no uid matches,
        // the index stays 0 and the row reads "1.".
        for (int k = 0; k < advicesList.size(); k++) {
            if (dataList.getUid().equals(advicesList.get(k).getUid())) {
                adviceIndex = k;
                break;
            }
        }
        topicTv.setText((adviceIndex + 1) + ". " + dataList.getAdvice());

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The label of the checked button decides the value: "是" stores "true", and any
                // other label stores "false".
                RadioButton rb = view.findViewById(radioGroup.getCheckedRadioButtonId());
                String labelStr = rb.getText().toString();
                for (InpectionCreateRequeset.LastAdvicesBean advicesBean : advicesList) {
                    if (advicesBean.getUid().equals(dataList.getUid())) {

                        if ("是".equals(labelStr)) {
                            advicesBean.setImproved("true");
                        } else {
                            advicesBean.setImproved("false");
                        }
                        break;
                    }
                }
                itemLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));

            }
        });
        radioBtn3.setVisibility(View.GONE);
        statusTv.setVisibility(View.GONE);
        radioBtn1.setText("是");
        radioBtn2.setText("否");
        // The uid tag lets the section's submit handler match this row to its LastAdvicesBean.
        view.setTag(dataList.getUid());
        return view;
    }

    /**
     * Builds one category section: a header with number, title and item count, the item rows from
     * getView, and a submit button. It registers the header, list and button in the parallel lists
     * so that other sections can open them.
     */
    private View fatherView(InspectionDailyData.CategoriesBean dataList, String titleName, boolean defView) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_inspection_daily, null);
        TextView numTv = view.findViewById(R.id.num_tv);
        LinearLayout layout = view.findViewById(R.id.title_btn);
        TextView titleTv = view.findViewById(R.id.title_tv);
        ImageView numSelect = view.findViewById(R.id.num_select);
        LinearLayout timeLayout = view.findViewById(R.id.time_layout);
        TextView timeTv = view.findViewById(R.id.time_tv);
        TextView titleNumTv = view.findViewById(R.id.title_num_tv);
        ImageView arrowImg = view.findViewById(R.id.arrow_img);

        LinearLayout projectList = view.findViewById(R.id.project_list);
        LinearLayout submitLayout = view.findViewById(R.id.submit_layout);
        List<View> viewList = new ArrayList<>();

        String str = "";
        for (int i = 0; i < dataList.getDefines().size(); i++) {
            // For feedstock and underweight defines, a batch caption is inserted before a define
            // whose showTitle differs from the previous define's, so consecutive defines of one
            // batch sit under one caption.
            if ("feedstock".equals(dataList.getDefines().get(i).getCategoryCode())
                    || "underweight".equals(dataList.getDefines().get(i).getCategoryCode())) {
                // batch header shown whenever the batch title changes
                if (str != null && !str.equals(dataList.getDefines().get(i).getShowTitle())) {
                    TextView tv = new TextView(this);
                    tv.setBackgroundColor(Color.parseColor("#FAFAFA"));
                    tv.setPadding(16, 16, 0, 10);
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(15);
                    tv.setText(dataList.getDefines().get(i).getShowTitle() + " 批次");
                    projectList.addView(tv);
                    // getLayoutParams is read after addView because the parent LinearLayout
                    // supplies LinearLayout.LayoutParams only once the view is attached; before
                    // that the call would not give params to cast and change.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                    params.bottomMargin = 8;
                    tv.setLayoutParams(params);
                }
            }
            // str is updated for every define, batch or not, so the comparison is always with the
            // define just before.
            str = dataList.getDefines().get(i).getShowTitle();
            View childView = getView(dataList.getDefines().get(i), i);
            viewList.add(childView);
            projectList.addView(childView);
        }
        projectList.setTag(viewList);
        // defView comes from the row's rowCon flag, and setData passes false for every category.
        if (defView) {
            projectList.setVisibility(View.VISIBLE);
            submitLayout.setVisibility(View.VISIBLE);
        } else {
            projectList.setVisibility(View.GONE);
            submitLayout.setVisibility(View.GONE);
        }
        childLayout.add(projectList);
        titleList.add(layout);
        btnLayout.add(submitLayout);
        numTv.setText(titleName);
        titleTv.setText(dataList.getCategory());
        timeLayout.setVisibility(View.GONE);
        titleNumTv.setText(dataList.getDefines().size() + "项");
        // Opening a section first hides every registered category list and submit button, so only
        // one category section is open at a time.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (projectList.getVisibility() == View.VISIBLE) {
                    projectList.setVisibility(View.GONE);
                    submitLayout.setVisibility(View.GONE);
                } else {
                    for (int y = 0; y < childLayout.size(); y++) {
                        childLayout.get(y).setVisibility(View.GONE);
                        btnLayout.get(y).setVisibility(View.GONE);
                    }
                    projectList.setVisibility(View.VISIBLE);
                    submitLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSubmit();
                if (projectList.getVisibility() == View.VISIBLE) {


                    boolean dataBol = true;
                    // A section is complete when none of its defines has an empty inspection
                    // result, an underweight batch with any of its three weights empty, or a feed
                    // entry (same batch and remark) with an empty checked quantity.
                    for (int f = 0; f < dataList.getDefines().size(); f++) {
                        for (InpectionCreateRequeset.InspectionsBean inspectionsBean : inspectionsList) {
                            if (dataList.getDefines().get(f).getCode().equals(inspectionsBean.getCode()) && TextUtils.isEmpty(inspectionsBean.getResult())) {
                                dataBol = false;
                                break;
                            }
                        }
                        for (InpectionCreateRequeset.UnderweightsBean underweightsBean : underweightList) {
                            if ("underweight".equals(dataList.getDefines().get(f).getCategoryCode()) && dataList.getDefines().get(f).getUid().equals(underweightsBean.getBatchId())
                                    && (TextUtils.isEmpty(underweightsBean.getWeight()) || TextUtils.isEmpty(underweightsBean.getAverageWeight()) || TextUtils.isEmpty(underweightsBean.getCheckPigNum()))) {
                                dataBol = false;
                                break;
                            }
                        }
                        for (InpectionCreateRequeset.CountFeedDto countFeedDtosBean : countFeedsList) {
                            if ("feedstock".equals(dataList.getDefines().get(f).getCategoryCode()) && dataList.getDefines().get(f).getUid().equals(countFeedDtosBean.getBatchId())
                                    && dataList.getDefines().get(f).getRemark().equals(countFeedDtosBean.getFodderNumber())
                                    && TextUtils.isEmpty(countFeedDtosBean.getCheckFeedQuantity())) {
                                dataBol = false;
                                break;
                            }
                        }
                    }

                    if (dataBol) {
                        numSelect.setVisibility(View.VISIBLE);
                        numTv.setVisibility(View.GONE);
                        // The next section's submit button is shown; the last section maps to
                        // itself, for example with three sections y = 2 gives y + 1 = 3 > 2, so
                        // number stays 2.
                        for (int y = 0; y < btnLayout.size(); y++) {
                            if (btnLayout.get(y).equals(submitLayout)) {
                                int number = y;
                                if ((y + 1) > (btnLayout.size() - 1)) {
                                    number = y;
                                } else {
                                    number = y + 1;
                                }
                                btnLayout.get(number).setVisibility(View.VISIBLE);
                            }
                        }

                        // In the same way this opens the next section's list and makes its header
                        // clickable, which is how later categories are unlocked.
                        for (int y = 0; y < childLayout.size(); y++) {
                            if (childLayout.get(y).equals(projectList)) {
                                int number = y;
                                if ((y + 1) > (btnLayout.size() - 1)) {
                                    number = y;
                                } else {
                                    number = y + 1;
                                }
                                childLayout.get(number).setVisibility(View.VISIBLE);
                                titleList.get(number).setClickable(true);
                            }
                        }
                        // Rows are matched to empty inspection beans by their code tag, and these
                        // get the neutral colors again before the section collapses.
                        List<View> list = (List<View>) projectList.getTag();
                        if (list != null) {
                            for (int y = 0; y < list.size(); y++) {
                                for (InpectionCreateRequeset.InspectionsBean inspectionsBean : inspectionsList) {
                                    if (TextUtils.isEmpty(inspectionsBean.getResult()) && (inspectionsBean.getCode().equals(String.valueOf(list.get(y).getTag())))) {
                                        LinearLayout linearLayout = list.get(y).findViewById(R.id.item_layout);
                                        linearLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                                        // The catch keeps a row without a usable content_et field
                                        // from stopping the loop.
                                        try {
                                            EditText editText = list.get(y).findViewById(R.id.content_et);
                                            editText.setHintTextColor(Color.parseColor("#bbbbbb"));
                                        } catch (Throwable e) {

                                        }
                                    }
                                }


                            }
                        }


                        projectList.setVisibility(View.GONE);
                        submitLayout.setVisibility(View.GONE);
                    } else {
                        // Incomplete: each row whose inspection bean has an empty result is tinted
                        // with #F9F2F2, its hint turns #FB4545, and the section stays open.
                        List<View> list = (List<View>) projectList.getTag();
                        if (list != null) {
                            for (int y = 0; y < list.size(); y++) {
                                for (InpectionCreateRequeset.InspectionsBean inspectionsBean : inspectionsList) {
                                    if (TextUtils.isEmpty(inspectionsBean.getResult()) && (inspectionsBean.getCode().equals(String.valueOf(list.get(y).getTag())))) {
                                        try {
                                            EditText editText = list.get(y).findViewById(R.id.content_et);
                                            editText.setHintTextColor(Color.parseColor("#FB4545"));
                                        } catch (Throwable e) {

                                        }
                                        LinearLayout linearLayout = list.get(y).findViewById(R.id.item_layout);
                                        linearLayout.setBackgroundColor(Color.parseColor("#F9F2F2"));
                                    }
                                }


                            }
                        }
                        numSelect.setVisibility(View.GONE);
                        numTv.setVisibility(View.VISIBLE);
                    }


                } else {
                    projectList.setVisibility(View.VISIBLE);
                    submitLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    /**
     * Picks the row layout from the define's type: "text" gives a numeric input, "judgement" a
     * yes/no choice, and any other type up to three options taken from the remark. The text branch
     * returns early, so the following if acts as an else-if.
     */
    private View getView(InspectionDailyData.CategoriesBean.DefinesBean dataList, int position) {
        if ("text".equals(dataList.getType())) {
            int sort = dataList.getSort();
            View view = LayoutInflater.from(this).inflate(R.layout.item_inspection_daily_child_select, null);
            LinearLayout itemLayout = view.findViewById(R.id.item_layout);
            TextView topicTv = view.findViewById(R.id.content_tv);
            TextView statusTv = view.findViewById(R.id.status_tv);
            EditText editText = view.findViewById(R.id.content_et);
            editText.setSingleLine();
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            Tools.setEditTextFilters(editText, 2, 8);
            // The pass/fail label is shown only for items whose description contains "温度" or "湿度";
            // the qualified flag is computed for every text item.
            if (dataList.getDescription().indexOf("温度") != -1 || dataList.getDescription().indexOf("湿度") != -1) {
                statusTv.setVisibility(View.VISIBLE);
            } else {
                statusTv.setVisibility(View.GONE);
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A non-empty value goes to whichever targets match this define: the
                    // inspection bean with the same code (scored by examinationData against the
                    // define's standard), the underweight bean of the same batch, or the feed
                    // entry with the same batch and remark.
                    if (!TextUtils.isEmpty(s.toString())) {
                        for (InpectionCreateRequeset.InspectionsBean inspectionsBean : inspectionsList) {
                            if (inspectionsBean.getCode().equals(dataList.getCode())) {
                                inspectionsBean.setResult(s.toString());
                                if (examinationData(dataList.getStandard(), s.toString())) {
                                    inspectionsBean.setQualified(1);
                                    statusTv.setText("合格");
                                    statusTv.setTextColor(Color.parseColor("#00BC8D"));
                                } else {
                                    inspectionsBean.setQualified(0);
                                    statusTv.setText("不合格");
                                    statusTv.setTextColor(Color.parseColor("#FB4545"));
                                }
                                break;
                            }
                        }
                        for (InpectionCreateRequeset.UnderweightsBean underweightsBean : underweightList) {
                            if (underweightsBean.getBatchId().equals(dataList.getUid()) && "underweight".equals(dataList.getCategoryCode())) {
                                // The define code picks the underweight field: weight_check_3
                                // fills weight, weight_check_2 fills average weight, and
                                // weight_check_1 fills the checked pig count.
                                if ("weight_check_3".equals(dataList.getCode())) {
                                    underweightsBean.setWeight(s.toString());
                                    break;
                                } else if ("weight_check_2".equals(dataList.getCode())) {
                                    underweightsBean.setAverageWeight(s.toString());
                                    break;
                                } else if ("weight_check_1".equals(dataList.getCode())) {
                                    underweightsBean.setCheckPigNum(s.toString());
                                    break;
                                }

                            }
                        }
                        for (InpectionCreateRequeset.CountFeedDto countFeedDtosBean : countFeedsList) {
                            if ("feedstock".equals(dataList.getCategoryCode()) && countFeedDtosBean.getBatchId().equals(dataList.getUid()) && countFeedDtosBean.getFodderNumber().equals(dataList.getRemark())) {
                                countFeedDtosBean.setCheckFeedQuantity(s.toString());
                                break;
                            }
                        }
                        editText.setHintTextColor(Color.parseColor("#bbbbbb"));
                        itemLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));
                    } else {

                        // Clearing the field empties the same targets, so the section's submit
                        // check sees the item as missing again, and the row is tinted as
                        // incomplete right away.
                        for (InpectionCreateRequeset.InspectionsBean inspectionsBean : inspectionsList) {
                            if (inspectionsBean.getCode().equals(dataList.getCode())) {
                                inspectionsBean.setResult("");

                                break;
                            }
                        }
                        for (InpectionCreateRequeset.UnderweightsBean underweightsBean : underweightList) {
                            if ("underweight".equals(dataList.getCategoryCode()) && underweightsBean.getBatchId().equals(dataList.getUid())) {
                                if ("weight_check_3".equals(dataList.getCode())) {
                                    underweightsBean.setWeight("");
                                } else if ("weight_check_2".equals(dataList.getCode())) {
                                    underweightsBean.setAverageWeight("");
                                } else if ("weight_check_1".equals(dataList.getCode())) {
                                    underweightsBean.setCheckPigNum("");
                                }
                                break;
                            }
                        }
                        for (InpectionCreateRequeset.CountFeedDto countFeedDtosBean : countFeedsList) {
                            if ("feedstock".equals(dataList.getCategoryCode()) && countFeedDtosBean.getBatchId().equals(dataList.getUid()) && countFeedDtosBean.getFodderNumber().equals(dataList.getRemark())) {
                                countFeedDtosBean.setCheckFeedQuantity("");
                                break;
                            }
                        }
                        editText.setHintTextColor(Color.parseColor("#FB4545"));
                        itemLayout.setBackgroundColor(Color.parseColor("#F9F2F2"));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            editText.setHint("请输入" + dataList.getDescription());
            // Underweight items use the bare description as hint, without the "请输入" prefix.
            if ("underweight".equals(dataList.getCategoryCode())) {
                editText.setHint(dataList.getDescription());
            }
            editText.setHintTextColor(Color.parseColor("#BBBBBB"));
            topicTv.setText(dataList.getSort() + ". " + dataList.getDescription());
            // The define code is the tag that the section's submit handler uses to find this row's
            // inspection bean.
            view.setTag(dataList.getCode());

            return view;

        } if ("judgement".equals(dataList.getType())) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_inspection_daily_child_enter, null);
            TextView topicTv = view.findViewById(R.id.content_tv);
            TextView statusTv = view.findViewById(R.id.status_tv);
            LinearLayout itemLayout = view.findViewById(R.id.item_layout);
            RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
            RadioButton radioBtn1 = view.findViewById(R.id.one);
            RadioButton radioBtn2 = view.findViewById(R.id.two);
            RadioButton radioBtn3 = view.findViewById(R.id.three);
            topicTv.setText(dataList.getSort() + ". " + dataList.getDescription());



            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // For a judgement item "是" stores result "true" with qualified 1, and anything
                    // else stores "false" with qualified 0; every bean with this code is updated.
                    RadioButton rb = view.findViewById(radioGroup.getCheckedRadioButtonId());
                    String labelStr = rb.getText().toString();
                    for (InpectionCreateRequeset.InspectionsBean inspectionsBean : inspectionsList) {
                        if (inspectionsBean.getCode().equals(dataList.getCode())) {

                            if ("是".equals(labelStr)) {
                                inspectionsBean.setResult("true");
                                inspectionsBean.setQualified(1);
                            } else {
                                inspectionsBean.setResult("false");
                                inspectionsBean.setQualified(0);
                            }
                        }
                    }
                    itemLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));

                }
            });
            radioBtn3.setVisibility(View.GONE);
            statusTv.setVisibility(View.GONE);
            radioBtn1.setText("是");
            radioBtn2.setText("否");
            view.setTag(dataList.getCode());
            // The listener is registered before this call, so the preselected first option in the
            // first row of a section is recorded in its bean at once.
            if (position == 0) {
                radioBtn1.setChecked(true);
            }
            return view;
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.item_inspection_daily_child_enter, null);
            TextView topicTv = view.findViewById(R.id.content_tv);
            RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
            LinearLayout itemLayout = view.findViewById(R.id.item_layout);
            RadioButton radioBtn1 = view.findViewById(R.id.one);
            RadioButton radioBtn2 = view.findViewById(R.id.two);
            RadioButton radioBtn3 = view.findViewById(R.id.three);
            topicTv.setText(dataList.getSort() + ". " + dataList.getDescription());


            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rb = view.findViewById(radioGroup.getCheckedRadioButtonId());
                    String labelStr = rb.getText().toString();
                    for (InpectionCreateRequeset.InspectionsBean inspectionsBean : inspectionsList) {
                        if (inspectionsBean.getCode().equals(dataList.getCode())) {
                            // The result stores the chosen label itself, and qualified comes from
                            // evaluating the define's standard with that label as the value.
                            inspectionsBean.setResult(labelStr);
                            if (examinationData(dataList.getStandard(), labelStr)) {
                                inspectionsBean.setQualified(1);
                            } else {
                                inspectionsBean.setQualified(0);
                            }
                        }
                    }
                    itemLayout.setBackgroundColor(Color.parseColor("#FFFAFAFA"));

                }
            });
            // The remark holds comma-separated option labels, and they are applied only when there
            // are at least three, for example "好,中,差" labels the three buttons in order; with
            // fewer, the buttons keep their layout text.
            String[] enterRadioArray = dataList.getRemark().split(",");
            if (enterRadioArray.length > 2) {

                radioBtn1.setText(enterRadioArray[0]);
                radioBtn2.setText(enterRadioArray[1]);
                radioBtn3.setText(enterRadioArray[2]);
            }
            view.setTag(dataList.getCode());

            // As in the judgement branch, the first row of a section starts with its first option
            // checked, which the already-registered listener records.
            if (position == 0) {
                radioBtn1.setChecked(true);
            }

            return view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches nameTv, titleTv, contentEt or
        // addphoto.
        ButterKnife.bind(this);
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        setOpion();
        name = getIntent().getStringExtra("name");
        nameTv.setText(name);
        // The operationType extra picks the screen title, and any value other than the three
        // listed shows the special-inspection title; the same extra is also sent with the details
        // request and the final submission.
        String operationType = getIntent().getStringExtra("operationType"); //日常检查 1 上猪检查 2 冲栏检查3 专项检查
        if ("daily_inspection".equals(operationType)) {
            titleTv.setText("日常检查");
        } else if ("preparing_inspection".equals(operationType)) {
            titleTv.setText("上猪检查");
        } else if ("rinse_inspection".equals(operationType)) {
            titleTv.setText("冲栏检查");
        } else {
            titleTv.setText("专项检查");
        }
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Writes the supplement text into the "extra_info" bean on every change, including
                // an empty value once the text is erased.
                for (InpectionCreateRequeset.InspectionsBean inspectView : inspectionsList) {
                    if ("extra_info".equals(inspectView.getCode())) {
                        inspectView.setResult(s.toString());
                    }
                }
                String str = s.toString();
                // The counter shows the current length against 50, for example twelve characters
                // give "12/50".
                if (str.length() > 0) {
                    numTv.setText(str.length() + "/50");
                } else {
                    numTv.setText("0/50");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addphoto.setPhotoData(urls);
        // Adding opens the picker with the count the view passes in as the limit, and tapping a
        // photo opens the gallery; removals come back through request code 101 in
        // onActivityResult.
        addphoto.setCallback(new AddPhotoBiggerView.Callback() {

            @Override
            public void onAddClick(int c) {
                onAddClick1(c);

            }

            @Override
            public void onItemClick(int position) {
                onItemClick1(position);
            }

            @Override
            public void onRemoveClick(int position) {
            }
        });
        InpectionDetailsRequeset requeset = new InpectionDetailsRequeset();
        requeset.setFarmerId(getIntent().getStringExtra("farmerId"));
        requeset.setOperationType(getIntent().getStringExtra("operationType"));
        // The details request goes to the presenter in its string form; the answer arrives later
        // through setData.
        getPresenter().getData(requeset.toString());
        // Location starts last, after the listener and options are in place; the fix arrives
        // asynchronously in MyLocationListener.
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener before stopping the client keeps later callbacks from reaching
        // this closed activity.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Opens the Matisse picker for images with camera capture, limited to c selections; the chosen
     * paths return under request code 100.
     */
    public void onAddClick1(int c) {
        //调用Matisse开源框架自定义图片选择界面
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320,
                        5 * Filter.K * Filter.K))
                .captureStrategy(
                        new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                .maxSelectable(c)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(100);
    }


    /**
     * Opens the gallery on the tapped photo with a copy of the current photo list, since the
     * Intent extra takes an ArrayList; the edited list returns under request code 101.
     */
    public void onItemClick1(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), PhotoGalleryActivity.class);
        ArrayList<String> strs = new ArrayList<>();
        strs.addAll(addphoto.getPhotoData());
        intent.putStringArrayListExtra("data", strs);
        intent.putExtra("pos", position);

        startActivityForResult(intent, 101);
    }

    public void itemSubmit() {
        for (InpectionCreateRequeset.LastAdvicesBean advicesBean : advicesList) {
            if (TextUtils.isEmpty(advicesBean.getImproved())) {

            }
        }
        for (InpectionCreateRequeset.InspectionsBean inspectionsBean : inspectionsList) {
            if (TextUtils.isEmpty(inspectionsBean.getResult()) && (!"extra_info".equals(inspectionsBean.getCode()))) {

            }
        }
        for (InpectionCreateRequeset.UnderweightsBean underweightsBean : underweightList) {
            if (TextUtils.isEmpty(underweightsBean.getWeight()) || TextUtils.isEmpty(underweightsBean.getAverageWeight()) || TextUtils.isEmpty(underweightsBean.getCheckPigNum())) {

            }
        }
        for (InpectionCreateRequeset.CountFeedDto countFeedDtosBean : countFeedsList) {
            if (TextUtils.isEmpty(countFeedDtosBean.getCheckFeedQuantity())) {

            }
        }

    }

    @OnClick({R.id.back_btn, R.id.btn_ok, R.id.supplement_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_ok:
                // A new request object is built on every press, so nothing from an earlier attempt
                // carries over.
                submitData = new InpectionCreateRequeset();
                submitData.setAddress(AddressStr);
                submitData.setLastAdvices(advicesList);
                submitData.setFarmerId(getIntent().getStringExtra("farmerId"));
                submitData.setInspections(inspectionsList);
                submitData.setPigUnderweights(underweightList);
                // The same underweight list is given to both underweight fields of the request.
                submitData.setUnderweights(underweightList);
                submitData.setCountFeeds(countFeedsList);
                submitData.setLatitude(latitudeStr);
                submitData.setLongitude(longitudeStr);

                submitData.setType(getIntent().getStringExtra("operationType"));
                // Submission stops until a location fix has filled both coordinates and at least
                // one photo has been added.
                if (TextUtils.isEmpty(latitudeStr) || TextUtils.isEmpty(longitudeStr)) {
                    showMsg("获取定位信息失败，请在当前页面停留5秒，或者重新进入当前页面后再次定位.");
                    return;
                }
                if (addphoto.getPhotoData() == null || addphoto.getPhotoData().size() == 0) {
                    showMsg("请最少添加1张图片.");
                    return;
                }

                // Items with an empty result are dropped from a copy, keeping "extra_info" and
                // "image" even when empty; inspectionsList itself keeps every bean, so rows can
                // still be edited after returning.
                List<InpectionCreateRequeset.InspectionsBean> submitInspections = new ArrayList<>(inspectionsList);
                Iterator<InpectionCreateRequeset.InspectionsBean> jt = submitInspections.iterator();
                while (jt.hasNext()) {
                    InpectionCreateRequeset.InspectionsBean inspectionsBean = jt.next();
                    if (TextUtils.isEmpty(inspectionsBean.getResult()) && (!"extra_info".equals(inspectionsBean.getCode()))&& (!"image".equals(inspectionsBean.getCode()))) {
                        jt.remove();
                    }
                }
                submitData.setInspections(submitInspections);

                Intent intent = new Intent(this, DailySubmitActivity.class);
                intent.putExtra("data", submitData);
                intent.putExtra("titleTv", titleTv.getText().toString());
                // Request code 12 lets onActivityResult close this screen once the submit screen
                // reports success.
                startActivityForResult(intent, 12);
                break;
            case R.id.supplement_btn:
                // Toggles the supplement text box and swaps the toggle icon to match.
                if (contentEtLayout.getVisibility() == View.VISIBLE) {
                    contentEtLayout.setVisibility(View.GONE);
                    selectImg.setImageResource(R.drawable.supplement_on);
                } else {
                    selectImg.setImageResource(R.drawable.supplement_off);
                    contentEtLayout.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Row model for setData: type 0 is the pen header, type 1 a section (previous requests or one
     * category), type 2 the category count and type 3 the picture row. The section-building loop
     * reads back only getDataList, getTitleNum, isRowCon and getTitleList.
     */
    public class ItemData {
        private int type;
        private int conType;
        private String nowNum;
        private String lastInspectionDate;  //上次检查日期
        private String titleNum;             //标题序号
        private boolean noTitltCon = false;
        private boolean showCon = false;
        /**
         * Decides whether a category section starts expanded.
         */
        private boolean rowCon = false;      //默认展开
        private boolean beforeCon = false;
        private List<String> urls;              //图片列表
        /**
         * Set only on the previous-requests row; fatherViewLast is built from rows where it is
         * non-empty.
         */
        private List<InspectionDailyData.AdviceBean> titleList;         //上次改进要求list
        /**
         * Set only on category rows; fatherView is built from rows where it is non-null.
         */
        private InspectionDailyData.CategoriesBean dataList;        //本次数据
        private String name;                      //圈名
        private String address;                 //地址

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

    /**
     * Keeps a fix only when its type is GPS, network or offline; any other type returns early and
     * leaves the previous coordinates and address unchanged.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Coordinates are stored as decimal strings, the form the submission request takes.
            latitudeStr = latitude + "";
            longitudeStr = longitude + "";
            AddressStr = location.getAddrStr();
            addressTv.setText(AddressStr);
        }
    }
    /**
     * Evaluates a scoring expression as JavaScript after each "$value" in it is replaced by the
     * entered value as a quoted string literal. For example, standard "$value >= 20" with value
     * "25" is evaluated as "'25' >= 20", and a result whose text is "true" counts as qualified.
     */
    private boolean examinationData(String standard, String value) {
        try {
            // value is inserted as an escaped JS string literal
            String quoted = "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
            // quoteReplacement is needed because replaceAll would otherwise read the backslashes
            // in the quoted value as escape sequences in the replacement.
            standard = standard.replaceAll("\\$value", Matcher.quoteReplacement(quoted));
            ScriptEngineManager manager = new ScriptEngineManager();
            ScriptEngine engine = manager.getEngineByName("js");
            Object result = engine.eval(standard);
            // Any result whose string form is not "true", ignoring case, gives false.
            boolean b = Boolean.valueOf(result.toString());
            return b;
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
    }
}
