/*
 * Displays one farmer's inspection record, with four inspection types offered as tabs: daily,
 * veterinarian patrol, rinse and preparing. onCreate reads farmerId from the intent, asks the
 * presenter for the farmer's info and for the first details page, and the presenter answers
 * through setUserInfo and setDetailsInfo. The type and times fields together make up each request
 * that pageWeb builds. times is null after entry or a tab switch, which makes setDetailsInfo
 * rebuild the history popup, and it holds a number once a history entry is picked. setDetailsInfo
 * refills the lists behind the three adapters, and clearData empties them when the tab changes.
 */
package com.brireno.pig.manage.biz.examination.daily.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.DailySubmitFailedAdapter;
import com.brireno.pig.manage.adapter.DetailsPicAdpater;
import com.brireno.pig.manage.adapter.ImproveAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.examination.daily.details.batch.BatchActivity;
import com.brireno.pig.manage.data.model.InpectionDetailsData;
import com.brireno.pig.manage.data.model.InpectionDetailsRequeset;
import com.brireno.pig.manage.data.model.InpectionUserDetailsData;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.NoScrollGridView;
import com.brireno.pig.manage.view.NoScrollListView;
import com.brireno.pig.manage.view.PhotoScannerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gets its presenter through AppBaseActivity and implements IDetailsView, so the presenter can
 * push user info and inspection details back into this screen.
 */
public class DetailsActivity
    extends AppBaseActivity<IDetailsPresenter>
    implements IDetailsView
{

    /**
     * These are the four operationType values sent to the server; the type field is only ever
     * assigned one of these constants, and the tab and branch checks compare against them.
     */
    private static final String DAILY_INSPECTION = "daily_inspection";
    private static final String VETERINARIAN_PATROL = "veterinarian_patrol";
    private static final String PREPARING_INSPECTION = "preparing_inspection";
    private static final String RINSE_INSPECTION = "rinse_inspection";

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.admin_name_tv)
    TextView adminNameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.seedlings_name_tv)
    TextView seedlingsNameTv;
    @BindView(R.id.seedlings_address_tv)
    TextView seedlingsAddressTv;

    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    @BindView(R.id.special_btn)
    LinearLayout specialBtn;
    @BindView(R.id.special_tv)
    TextView specialTv;
    @BindView(R.id.special_view)
    View specialView;

    @BindView(R.id.daily_btn)
    LinearLayout dailyBtn;
    @BindView(R.id.daily_tv)
    TextView dailyTv;
    @BindView(R.id.daily_view)
    View dailyView;

    @BindView(R.id.column_btn)
    LinearLayout columnBtn;
    @BindView(R.id.column_tv)
    TextView columnTv;
    @BindView(R.id.column_view)
    View columnView;

    @BindView(R.id.pig_btn)
    LinearLayout pigBtn;
    @BindView(R.id.pig_tv)
    TextView pigTv;
    @BindView(R.id.pig_view)
    View pigView;

    @BindView(R.id.null_one)
    LinearLayout nullOne;
    @BindView(R.id.null_two)
    LinearLayout nullTwo;

    @BindView(R.id.batch_btn)
    LinearLayout batchBtn;// 批次按钮
    @BindView(R.id.batch_tv)
    TextView batch_tv; // 栏舍名称

    @BindView(R.id.history_layout)
    LinearLayout historyLayout; // 历史记录按钮

    @BindView(R.id.examination_layout)
    LinearLayout examinationLayout; // 每日巡检 与 专项巡检
    @BindView(R.id.inspection_times_tv)
    TextView inspection_times_tv;  // 第 N 次检查
    @BindView(R.id.inspection_user_tv)
    TextView inspection_user_tv;    // 检查人
    @BindView(R.id.address_inspection_tv)
    TextView address_inspection_tv; // 地址
    @BindView(R.id.date_tv)
    TextView date_tv;               // 时间
    @BindView(R.id.improve_list)
    NoScrollListView improveList;   // 改善建议
    @BindView(R.id.improve_num_tv)
    TextView improve_num_tv;        // 改善建议条数
    @BindView(R.id.failed_list)
    NoScrollListView failedList;    // 不合格清单
    @BindView(R.id.failed_num_tv)
    TextView failed_num_tv;         // 不合格条数
    @BindView(R.id.pic_gv)
    NoScrollGridView picGv;         // 现场取证
    @BindView(R.id.supplement_tv)
    TextView supplement_tv;         // 补充说明
    @BindView(R.id.seedlings_layout)
    LinearLayout seedlingsLayout;   // 培猪路线 与 淋洗检查
    @BindView(R.id.seedlings_tv)
    TextView seedlingsTv;           // 计划日期
    /**
     * These lists back the failed, picture and improvement adapters; setDetailsInfo and clearData
     * change them in place and then notify the adapters.
     */
    private List<String> faileList = new ArrayList<>();
    private ArrayList<String> urlDatas = new ArrayList<>();
    private DailySubmitFailedAdapter failedAdapter;
    private DetailsPicAdpater picAdpater;
    private ImproveAdapter improveAdapter;
    /**
     * Holds one label per past inspection, newest first, such as "第3次检查"; it is batchAdapter's
     * data, and the popup's click handler reads a number out of the chosen label.
     */
    private List<String> historyList = new ArrayList<>();
    private List<InpectionDetailsData.AdviceBean> improveDats = new ArrayList<>();
    private String farmerIdStr; // 点击的 条目id
    private String typeCon;     // 上一个页面传过来的类型

    private ArrayAdapter batchAdapter;

    /**
     * Built again in setDetailsInfo each time times is empty, and null until the first details
     * response arrives.
     */
    private PopupWindow batchPopWindow; // 历史记录弹窗

    private String type = DAILY_INSPECTION; // 每日巡检
    /**
     * When null or empty, no times is sent and the next response rebuilds the history; a digit
     * string selects that numbered inspection.
     */
    private String times = null; // 第几次检查  进入初始是null

    int AllNum = 0;


    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_details);

        failedAdapter = new DailySubmitFailedAdapter(faileList);
        failedList.setAdapter(failedAdapter);

        picAdpater = new DetailsPicAdpater(urlDatas);
        // Tapping the picture grid opens the photo viewer with every evidence URL of the current
        // record, using request code 1.
        picAdpater.setClick(new DetailsPicAdpater.InspectionClick()
        {
            @Override
            public void click()
            {
                Intent intent = new Intent(DetailsActivity.this, PhotoScannerActivity.class);
                intent.putExtra("data", urlDatas);
                startActivityForResult(intent, 1);
            }
        });
        picGv.setAdapter(picAdpater);

        improveAdapter = new ImproveAdapter(improveDats);
        improveList.setAdapter(improveAdapter);
    }


    @Override
    protected IDetailsPresenter initPresenter()
    {
        return new DetailsPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the views used below are null until this call.
        ButterKnife.bind(this);

        farmerIdStr = getIntent().getStringExtra("farmerId");
        batch_tv.setText(getIntent().getStringExtra("batch_text"));
        // This local variable hides the type field and holds a JSON body with only farmerId, built
        // by concatenation: farmerId "12" gives {"farmerId":"12"}.
        String type = "{\"farmerId\":\"" + getIntent().getStringExtra("farmerId") + "\"}";
        // Starts from the rinse type; the seedling branch keeps it, and the else branch replaces
        // it with daily inspection.
        this.type = RINSE_INSPECTION;
        getPresenter().getUserInfo(type);
        typeCon = getIntent().getStringExtra("type");

        // For "seedling" the daily and special tabs are hidden, the nullOne and nullTwo layouts
        // are shown in their place, and the rinse tab is highlighted to match the preset type.
        if ("seedling".equals(typeCon))
        {// 当是 培猪 的时候显示与 每日巡检不同的布局
            dailyTv.setTextColor(Color.parseColor("#999999"));
            dailyView.setVisibility(View.GONE);
            specialTv.setTextColor(Color.parseColor("#999999"));
            specialView.setVisibility(View.GONE);
            columnTv.setTextColor(Color.parseColor("#333333"));
            columnView.setVisibility(View.VISIBLE);
            pigTv.setTextColor(Color.parseColor("#999999"));
            pigView.setVisibility(View.GONE);

            dailyBtn.setVisibility(View.GONE);
            specialBtn.setVisibility(View.GONE);
            nullOne.setVisibility(View.VISIBLE);
            nullTwo.setVisibility(View.VISIBLE);

            examinationLayout.setVisibility(View.GONE);
            seedlingsLayout.setVisibility(View.VISIBLE);

        } else
        {
            this.type = DAILY_INSPECTION; // 默认每日巡检
            dailyBtn.setVisibility(View.VISIBLE);
            specialBtn.setVisibility(View.VISIBLE);
            nullOne.setVisibility(View.GONE);
            nullTwo.setVisibility(View.GONE);

            examinationLayout.setVisibility(View.VISIBLE);
            seedlingsLayout.setVisibility(View.GONE);

        }
        // Runs after type is settled so that the first request carries the right operationType;
        // times is still null here, so no times is sent.
        pageWeb(); // 初次请求
    }

    /**
     * Builds the request from the intent's farmerId, the current type and an optional times,
     * serialises it with Gson and hands the JSON to the presenter, whose answer arrives in
     * setDetailsInfo.
     */
    private void pageWeb()
    { // 传递给 presenter 的参数
        InpectionDetailsRequeset requeset = new InpectionDetailsRequeset();
        requeset.setFarmerId(getIntent().getStringExtra("farmerId"));
        requeset.setOperationType(type);
        // A null or empty times leaves the field unset, which is the case on entry and after every
        // tab switch.
        if (!TextUtils.isEmpty(times))
        {
            requeset.setTimes(times);
        }
        // 以 json 传递给 服务器
        getPresenter().getDetailsInfo(new Gson().toJson(requeset));
    }


    /**
     * Routes clicks by view id. Each tab case runs only when isDoubleClick() returns true and the
     * tab is not already the current type, so tapping the active tab again sends no request.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back_btn:// 返回按钮
                finish();
                break;
            case R.id.special_btn:// 专项
                // The reset order matters. times is nulled and historyList cleared so the next
                // response rebuilds the popup list without duplicate entries, and clearData blanks
                // the screen before pageWeb asks for the new type.
                if (isDoubleClick() && !type.equals(VETERINARIAN_PATROL))
                {// 当不快速点击 且 与上次不同时切换
                    times = null;
                    historyList.clear();
                    dailyTv.setTextColor(Color.parseColor("#999999"));
                    dailyView.setVisibility(View.GONE);
                    specialTv.setTextColor(Color.parseColor("#333333"));
                    specialView.setVisibility(View.VISIBLE);
                    columnTv.setTextColor(Color.parseColor("#999999"));
                    columnView.setVisibility(View.GONE);
                    pigTv.setTextColor(Color.parseColor("#999999"));
                    pigView.setVisibility(View.GONE);
                    type = VETERINARIAN_PATROL;

                    examinationLayout.setVisibility(View.VISIBLE);
                    seedlingsLayout.setVisibility(View.GONE);
                    clearData();
                    pageWeb();
                }
                break;
            case R.id.daily_btn:// 每日
                if (isDoubleClick() && !type.equals(DAILY_INSPECTION))
                {// 当不快速点击 且 与上次不同时切换
                    times = null;
                    historyList.clear();
                    dailyTv.setTextColor(Color.parseColor("#333333"));
                    dailyView.setVisibility(View.VISIBLE);
                    specialTv.setTextColor(Color.parseColor("#999999"));
                    specialView.setVisibility(View.GONE);
                    columnTv.setTextColor(Color.parseColor("#999999"));
                    columnView.setVisibility(View.GONE);
                    pigTv.setTextColor(Color.parseColor("#999999"));
                    pigView.setVisibility(View.GONE);
                    type = DAILY_INSPECTION;

                    examinationLayout.setVisibility(View.VISIBLE);
                    seedlingsLayout.setVisibility(View.GONE);
                    clearData();
                    pageWeb();
                }
                break;
            // Rinse and preparing show seedlingsLayout instead of examinationLayout, the same
            // split setDetailsInfo uses when it fills the fields.
            case R.id.column_btn:// 淋洗检查
                if (isDoubleClick() && !type.equals(RINSE_INSPECTION))
                {// 当不快速点击 且 与上次不同时切换
                    times = null;
                    historyList.clear();
                    dailyTv.setTextColor(Color.parseColor("#999999"));
                    dailyView.setVisibility(View.GONE);
                    specialTv.setTextColor(Color.parseColor("#999999"));
                    specialView.setVisibility(View.GONE);
                    columnTv.setTextColor(Color.parseColor("#333333"));
                    columnView.setVisibility(View.VISIBLE);
                    pigTv.setTextColor(Color.parseColor("#999999"));
                    pigView.setVisibility(View.GONE);
                    type = RINSE_INSPECTION;

                    examinationLayout.setVisibility(View.GONE);
                    seedlingsLayout.setVisibility(View.VISIBLE);
                    clearData();
                    pageWeb();
                }
                break;
            case R.id.pig_btn:// 培猪路线
                if (isDoubleClick() && !type.equals(PREPARING_INSPECTION))
                {// 当不快速点击 且 与上次不同时切换
                    times = null;
                    historyList.clear();
                    dailyTv.setTextColor(Color.parseColor("#999999"));
                    dailyView.setVisibility(View.GONE);
                    specialTv.setTextColor(Color.parseColor("#999999"));
                    specialView.setVisibility(View.GONE);
                    columnTv.setTextColor(Color.parseColor("#999999"));
                    columnView.setVisibility(View.GONE);
                    pigTv.setTextColor(Color.parseColor("#333333"));
                    pigView.setVisibility(View.VISIBLE);
                    type = PREPARING_INSPECTION;

                    examinationLayout.setVisibility(View.GONE);
                    seedlingsLayout.setVisibility(View.VISIBLE);
                    clearData();
                    pageWeb();
                }
                break;
            case R.id.batch_btn:// 打开批次页面
                // Opens the batch page for the same farmer; no result is awaited.
                Intent intent = new Intent(this, BatchActivity.class);
                intent.putExtra("farmerId", farmerIdStr);
                startActivity(intent);
                break;
            case R.id.history_layout:// 历史记录
                // historyList only gains entries in setDetailsInfo after batchPopWindow has been
                // built, so a non-empty list also means the popup exists before isShowing is
                // called; with an empty history the click does nothing.
                if (historyList.size() > 0 && !batchPopWindow.isShowing())
                {
                    // Drops the popup directly below the history button with no offset; its width
                    // was taken from this layout when it was built.
                    batchPopWindow.showAsDropDown(historyLayout, 0, 0);
                }
                break;

        }
    }

    /**
     * 回显养户信息
     *
     * @param inpectionUserDetailsData 养户信息 bean
     */
    @Override
    public void setUserInfo(InpectionUserDetailsData inpectionUserDetailsData)
    {
        // A null bean leaves the three fields unchanged.
        if (inpectionUserDetailsData != null)
        {
            nameTv.setText(inpectionUserDetailsData.getName());  //  栏舍名称
            adminNameTv.setText(inpectionUserDetailsData.getAdminUserName()); // 栏舍管理员
            addressTv.setText(inpectionUserDetailsData.getAddress());         // 栏舍地址
        }

    }

    /**
     * 回显检查详情:(淋洗 或者培猪)
     * 回显检查详情:(每日 或者 专项)
     *
     * @param data 检查详情 bean
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setDetailsInfo(InpectionDetailsData data)
    {

        // An empty times means a fresh entry or a tab switch, so the popup and history list are
        // rebuilt and the server's total count is shown. Otherwise a history entry was picked, so
        // the existing list is kept and the label shows the chosen number.
        if (TextUtils.isEmpty(times))
        {// 进入后 或者切换type 都会触发

            // 实例化适配器
            batchAdapter
                = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, historyList);
            View popupView = getLayoutInflater().inflate(R.layout.popupwindow_pig_tag, null);                             // 实例化弹窗
            //获取popWindow中的控件
            ListView lv_pigItem = (ListView)popupView.findViewById(R.id.lv_pigItem);
            // Width matches historyLayout as measured when the response arrives; height wraps the
            // list.
            batchPopWindow = new PopupWindow(popupView, historyLayout.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT); // 实例化弹窗 完毕
            batchPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside touches dismiss the popup. PopupWindow handles outside touches together with
            // a background drawable, which is why the transparent one is set just above.
            batchPopWindow.setOutsideTouchable(true); // 点击外部可取消弹窗
            batchPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            lv_pigItem.setAdapter(batchAdapter);  // 设置适配器
            lv_pigItem.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
                {
                    // Removes every non-digit from the chosen label, so "第12次检查" becomes "12",
                    // which is then stored in times.
                    Pattern p = Pattern.compile("[^0-9]");
                    Matcher m = p.matcher(historyList.get(position));
                    times = m.replaceAll("").trim();

                    batchPopWindow.dismiss(); // 消失
                    // With times now set, the response goes to the else branch above and keeps the
                    // history list as it is.
                    pageWeb(); // 发起请求 获取第 N 次检查的数据
                }
            });
            // Shows the latest count reported by the server.
            inspection_times_tv.setText("第" + data.getInspectionTimes() + "次检查");
            // 设置适配器显示历史记录
            if (!TextUtils.isEmpty(data.getInspectionTimes()))
            {
                // A count n yields n labels from n down to 1; for example, 3 gives "第3次检查",
                // "第2次检查", "第1次检查". Zero or a negative count adds nothing, and non-numeric text
                // makes Integer.valueOf throw NumberFormatException.
                int num = Integer.valueOf(data.getInspectionTimes()); //返回历史检查总次数
                for (int i = 0; i < num; i++)
                {
                    historyList.add("第" + (num - i) + "次检查");
                }
            } else
            {
                // Without a count there is no history, so the history button will not open the
                // popup.
                historyList.clear();
            }
            batchAdapter.notifyDataSetChanged();
        } else
        {
            inspection_times_tv.setText("第" + times + "次检查");

        }

        // 主要的填充数据
        if (type != RINSE_INSPECTION && type != PREPARING_INSPECTION)
        { // 每日与专项
            // Daily and veterinarian patrol fill the examination fields, and rinse and preparing
            // fill the seedling fields; the branch is chosen by comparing type with the rinse and
            // preparing constants.
            inspection_user_tv.setText(data.getInspectionUser());           // 检查人
            address_inspection_tv.setText(data.getAddress());               // 检查地点
            // The date string is parsed and reformatted through the Tools HM helpers before it is
            // shown.
            date_tv.setText(Tools.getDateStringHM(Tools.getStringDateHM(data.getDate())));
        } else
        {// 淋洗与培猪
            if (data.getFarmer() != null)
            {
                // The plan date is set only when a farmer object is present; otherwise the earlier
                // text stays.
                seedlingsTv.setText(data.getFarmer().getPlanDate());
            }
            seedlingsNameTv.setText(data.getInspectionUser());
            seedlingsAddressTv.setText(data.getAddress());

        }

        // Everything is reset before filling, so a repeated response, such as one after picking a
        // history entry, replaces the old rows instead of appending; a count stays blank when its
        // list is null.
        improveDats.clear();
        urlDatas.clear();
        faileList.clear();
        improve_num_tv.setText("");
        failed_num_tv.setText("");
        supplement_tv.setText("");
        // 改善建议 有数据显示没有不显示
        if (data.getAdvice() != null)
        {
            for (InpectionDetailsData.AdviceBean advice : data.getAdvice())
            {
                improveDats.add(advice);
            }
            // The count mirrors the advice list size, so an empty list shows "0".
            improve_num_tv.setText("" + (data.getAdvice().size()));
        }
        // 现场取证 与 补充说明,有数据显示没有不显示
        if (data.getExtend() != null)
        {
            for (InpectionDetailsData.ExtendBean fileandtext : data.getExtend())
            {
                // Entries coded "extra_info" hold the supplementary text; if there are several,
                // the last one wins.
                if ("extra_info".equals(fileandtext.getCode()))
                {// 补充说明
                    supplement_tv.setText(fileandtext.getResult());
                } else
                {// 现场取证,以逗号分隔的图片地址放入 urlDatas
                    // Any other entry holds comma-separated picture URLs: "a.jpg,b.jpg" adds two,
                    // and an empty result adds one empty string.
                    String[] result = fileandtext.getResult().split(",");
                    for (int i = 0; i < result.length; i++)
                    {
                        urlDatas.add(result[i]);
                    }
                }
            }
        }
        // 不合格清单 ,有数据显示没有不显示
        if (data.getQualified() != null)
        {
            for (String faile : data.getQualified())
            {
                faileList.add(faile);
            }
            failed_num_tv.setText("" + data.getQualified().size());
        }

        // All three lists are filled before any adapter is notified, so each one redraws once with
        // its new rows.
        failedAdapter.notifyDataSetChanged();
        picAdpater.notifyDataSetChanged();
        improveAdapter.notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    private void clearData()
    {

        // Blanks every text field of both layouts and empties the three lists. It is called on a
        // tab switch before pageWeb, so stale data is not shown while the new request is pending;
        // the caller resets times and historyList.
        inspection_times_tv.setText("");
        seedlingsTv.setText("");
        seedlingsNameTv.setText("");
        seedlingsAddressTv.setText("");
        inspection_user_tv.setText("");
        address_inspection_tv.setText("");
        improve_num_tv.setText("");
        failed_num_tv.setText("");
        supplement_tv.setText("");
        date_tv.setText("");

        improveDats.clear();
        urlDatas.clear();
        faileList.clear();

        // The adapters are notified so the lists on screen become empty right away.
        failedAdapter.notifyDataSetChanged();
        picAdpater.notifyDataSetChanged();
        improveAdapter.notifyDataSetChanged();
    }


}
