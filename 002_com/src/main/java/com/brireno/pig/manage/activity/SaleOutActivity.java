/*
 * Shows sales-out figures for the logged-in user's organisation over the current month or week: a
 * pie chart, a per-level list and a totals line. onCreate reads the period and sales types from
 * the intent, binds the views, builds the pig-type drop-down, prepares an empty chart and then
 * calls initData. initData sends a request through a new SendOutPresenter. Its listener writes the
 * result into currentSalesInfo, mList, the title and the totals, then setChartData redraws the
 * chart from currentSalesInfo. Picking a type in the drop-down changes saleTypeId and repeats the
 * request, and the "more" icon opens SaleOut2InfoActivity with the period, org id and title.
 */
package com.brireno.pig.manage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.saleout2info.SaleOut2InfoActivity;
import com.brireno.pig.manage.adapter.PigTypeToListingPlanAdapter;
import com.brireno.pig.manage.adapter.SaleOutNoListAdapter;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSalesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSalesItemLevelsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.brireno.pig.manage.data.modelv1.mywork.KeyValueModel;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaleOutActivity extends CommonActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity; onCreate overwrites it
     * from the intent each time, defaulting to 1.
     */
    public static int type = 1;          // 1 : 本月    2 : 本周

    public boolean SHOW_POP_UP = false;

    public CurrentSalesInfo currentSalesInfo;

    /**
     * Tracks whether rlMenu is showing; only toOpen and toClose change it, which keeps it in step
     * with the arrow icon and the menu's visibility.
     */
    private boolean isOpen = false;

    // views are bound by SaleOutActivity$$ViewBinder
    PieChart mChart;

    Toolbar mToolbar;

    TextView txtClType;

    NoScrollListView lvMenu;

    RelativeLayout rlMenu;

    NoScrollListView listView;

    ScrollView scrollView;

    TextView tvCount;

    /**
     * Backing list for saleOutNoListAdapter; response and fail clear and refill this same object
     * before notifyDataSetChanged, so the reference is never replaced.
     */
    private List<CurrentSalesItemLevelsInfo> mList;

    private SaleOutNoListAdapter saleOutNoListAdapter;

    private ArrayList<KeyValueModel> salesTypes;
    /**
     * Stays empty until initView finds at least one pig type; in that case an empty id goes into
     * the request.
     */
    private String saleTypeId = "";
    /**
     * Set only from a successful response, so onSkipMore passes an empty title if it is tapped
     * before any data arrives.
     */
    private String mTitle = "";

    private ArrayList<DataDefineData> mDefineData_show = new ArrayList<>();
    private PigTypeToListingPlanAdapter pigTypeToListingPlanAdapter;

    /**
     * Passed as the event type of every request this screen makes.
     */
    private final int SEND_OUT = 6;
    /**
     * Filled once in onCreate from the login's org roles; initData uses its own local copy, while
     * onSkipMore sends this one.
     */
    private String orgId = "";

    /**
     * The period goes as a string, e.g. type 2 becomes "2".
     */
    public void onSkipMore(View view) {
        Intent intent = new Intent(this, SaleOut2InfoActivity.class);
        intent.putExtra("searchType", type + "");
        intent.putExtra("ID", orgId);
        intent.putExtra("pTitle", mTitle);
        startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_out);

        // Read before initView, which merges these key/value pairs into the drop-down labels.
        salesTypes = getIntent().getParcelableArrayListExtra("salesTypes");

        // Must come before initView, initPieChart and initToolbar, which all use the bound views.
        ButterKnife.bind(this);
        LoginInfo info = IAppState.Factory.build().getLoginInfo();
        if (info != null) {
            OrgRolesModel model = info.getOrgRolesModel(this);
            if (model != null) {
                orgId = model.getOrgId();
            }
        }
        SHOW_POP_UP = false;

        type = getIntent().getIntExtra("type", 1);

        initView();

        initPieChart();

        initToolbar();

        initData(type, SEND_OUT);
    }

    private void initToolbar() {
        mToolbar.setTitle("出栏情况");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        // Enables the up arrow, whose android.R.id.home click onOptionsItemSelected turns into
        // finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Gives the chart an empty data set and its styling before the first response arrives;
     * setChartData replaces the data later.
     */
    private void initPieChart() {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();


        final PieDataSet dataSet = new PieDataSet(entries, "");


        PieData data = new PieData(dataSet);

        mChart.setData(data);
        mChart.setDescription("");
        mChart.setTouchEnabled(true);
        mChart.setRotationEnabled(true);
        mChart.setDrawCenterText(false);
        mChart.setDrawHoleEnabled(false);
        mChart.highlightValues(null);
        dataSet.setValueTextSize(28f);
        mChart.setDrawEntryLabels(true);
        mChart.getLegend().setEnabled(false);
        mChart.invalidate();
    }

    private void setChartData() {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // A missing link anywhere in this chain shows an empty chart instead of leaving stale
        // slices.
        if (currentSalesInfo == null || currentSalesInfo.getFattening() == null || currentSalesInfo.getFattening().getLevels() == null) {
            PieDataSet dataSet = new PieDataSet(entries, "");
            PieData data = new PieData(dataSet);
            mChart.setData(data);
            mChart.invalidate();
        } else {
            // Each level whose id equals the fixed id string gets its own slice; all other levels
            // are summed into one trailing slice labelled 非一级. For levels of 30 (matching), 10 and
            // 5, the chart gets two slices, 30 and 15. With an empty level list, only a 0-valued
            // 非一级 slice is added.
            float nDouble = 0;
            int size = currentSalesInfo.getFattening().getLevels().size();
            for (int i = 0; i < size; i++) {
                CurrentSalesItemLevelsInfo info = currentSalesInfo.getFattening().getLevels().get(i);
                if (info != null) {
                    if ("4b478f1e-1b53-11e6-ab34-005056a7148c".equals(info.getLevelId())) {
                        // The label argument is empty and the level name goes in as entry data,
                        // which the value formatter prints before the number.
                        entries.add(new PieEntry(info.getQuantity().floatValue(), "", info.getLevelName()));
                    } else {
                        nDouble += info.getQuantity().floatValue();
                    }
                }
            }
            entries.add(new PieEntry(nDouble, "", "非一级"));

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Builds the slice text from the entry data, a space, the value string after
                    // Tools.subZeroAndDot, and the unit 头.
                    return entry.getData().toString() + " " + Tools.subZeroAndDot(String.valueOf(value)) + "头";
                }
            });
            // Colours are applied by entry index: the first slice gets the first colour, the
            // second slice gets the other, and with more slices the list repeats.
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(Color.parseColor("#F09148"));
            colors.add(Color.parseColor("#4A90E2"));
            dataSet.setColors(colors);

            dataSet.setValueTextSize(13f);

            dataSet.setValueLinePart1OffsetPercentage(80f);
            dataSet.setValueLinePart1Length(0.5f);
            dataSet.setValueLinePart2Length(0.6f);
            dataSet.setValueLineColor(Color.parseColor("#6E6E6E"));
            dataSet.setValueTextColor(Color.parseColor("#6E6E6E"));
            // Values are drawn outside the slices on leader lines shaped by the offset and lengths
            // set above.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


            PieData data = new PieData(dataSet);

            mChart.setData(data);
            mChart.invalidate();
        }
    }

    /**
     * Builds the drop-down entries as copies of the stored sell pig types, adding the matching
     * value from salesTypes in brackets; the first entry becomes the initial selection.
     */
    public void initView() {

        // If either list is null, no entries are built, the menu stays empty and saleTypeId stays
        // "".
        List<DataDefineData> sellPigType = IAppState.Factory.build().getSellPigType();
        if (sellPigType != null && salesTypes != null) {
            for (DataDefineData s : sellPigType) {
                DataDefineData data = new DataDefineData();
                data.setUid(s.getUid());
                data.setDdName(s.getDdName());
                for (KeyValueModel item : salesTypes) {
                    // Each match rebuilds the name from the original, so with duplicate keys only
                    // the last value is kept, e.g. "A(3)" rather than "A(2)(3)".
                    if (item.getKey().equals(s.getUid())) {
                        data.setDdName(s.getDdName() + "(" + item.getValue() + ")");
                    }
                }
                mDefineData_show.add(data);
            }
        }

        pigTypeToListingPlanAdapter = new PigTypeToListingPlanAdapter(this, mDefineData_show);
        // Index 0 is marked selected even when the list is empty; the label and saleTypeId are set
        // only when there is an entry.
        pigTypeToListingPlanAdapter.setSelectPosition(0);
        if (!mDefineData_show.isEmpty()) {
            saleTypeId = mDefineData_show.get(0).getUid();
            txtClType.setText(mDefineData_show.get(0).getDdName() + "出栏");
        }
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the label, highlight and menu first, then sets saleTypeId before
                // initData so the new request carries the chosen type.
                txtClType.setText(mDefineData_show.get(position).getDdName() + "出栏");
                pigTypeToListingPlanAdapter.setSelectPosition(position);
                pigTypeToListingPlanAdapter.notifyDataSetChanged();
                toClose();
                // Scrolls the content back to near its start once the menu is closed.
                scrollView.scrollTo(10, 10);
                saleTypeId = mDefineData_show.get(position).getUid();
                initData(type, SEND_OUT);
            }
        });
        lvMenu.setAdapter(pigTypeToListingPlanAdapter);

        listView.setOnItemClickListener(itemClickListener);
        mList = new ArrayList<>();
        saleOutNoListAdapter = new SaleOutNoListAdapter(this, mList);
        listView.setAdapter(saleOutNoListAdapter);

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        }
    };

    /**
     * Bound to clicks on txtClType; flips the drop-down between shown and hidden.
     */
    public void toClick() {
        if (isOpen) {
            toClose();
        } else {
            toOpen();
        }
    }

    private void toClose() {
        isOpen = false;
        // The resource-id form of setCompoundDrawablesRelativeWithIntrinsicBounds exists only from
        // API 17; older devices keep the current arrow while the menu still hides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            txtClType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrowchoice, 0);
        }
        rlMenu.setVisibility(View.GONE);
    }

    private void toOpen() {
        isOpen = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            txtClType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrowchoice_up, 0);
        }
        rlMenu.setVisibility(View.VISIBLE);
    }

    /**
     * The type parameter shadows the static field, and the callbacks use this parameter for the
     * 本月/本周 choice. Without a login the method returns and nothing on screen changes.
     */
    public void initData(int type, int EVENT_TYPE) {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo == null) {
            return;
        }
        String userId = loginInfo.getUid();
        String tenantId = loginInfo.getTenantId();

        OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(this);
        // Role and org stay empty strings when the login has no org roles model.
        String roleId = "";
        String orgId = "";
        if (orgRolesModel != null) {
            roleId = orgRolesModel.getRoleId();
            orgId = orgRolesModel.getOrgId();
        }

        CurrentWorkDetailDto dto = new CurrentWorkDetailDto();
        dto.setOrgId(orgId);
        dto.setRoleId(roleId);
        dto.setUserId(userId);
        dto.setTenantId(tenantId);
        dto.setSalesTypeId(saleTypeId);
        // The search date is today, turned into a string by Tools.getDateString and back by
        // Tools.getStringDate for the dto.
        Date dt = new Date();
        String strdt = Tools.getDateString(dt);
        dto.setSearchDate(Tools.getStringDate(strdt));
        dto.setSearchType(type);
        dto.setEventType(EVENT_TYPE);

        // A new presenter is created for each call with its own listener, so every call updates
        // the screen when its response returns.
        SendOutPresenter sendOutPresenter = new SendOutPresenter();
        sendOutPresenter.setResponseListener(new SendOutPresenter.ResponseListener() {
            @Override
            public void response(CurrentSalesInfo body) {

                // currentSalesInfo must be set here because setChartData at the end reads the
                // field, not body.
                currentSalesInfo = body;
                mList.clear();
                if (currentSalesInfo.getFattening() != null && currentSalesInfo.getFattening().getLevels() != null) {
                    mList.addAll(currentSalesInfo.getFattening().getLevels());
                }
                saleOutNoListAdapter.notifyDataSetChanged();
                mTitle = currentSalesInfo.getTitle() + "的出栏情况";
                mToolbar.setTitle(currentSalesInfo.getTitle() + "的出栏情况");

                if (body.getFattening() != null) {
                    // The rate is multiplied by 100 for display, e.g. 0.5 becomes 50.0 before
                    // Tools.cutNouseZero formats it.
                    tvCount.setText((type == 1 ? "本月" : "本周") + "出栏合计" + body.getFattening().getTotalQuantity() + "头 上市正品率" + Tools.cutNouseZero(Tools.bigIsNull(body.getFattening().getNormalRate()).doubleValue() * 100) + "%");
                } else {
                    // Without fattening data, the line shows zero totals, the same text that fail
                    // uses.
                    tvCount.setText((type == 1 ? "本月" : "本周") + "出栏合计" + 0 + "头 上市正品率" + 0 + "%");
                }
                setChartData();

            }

            @Override
            public void fail() {
                // Clearing currentSalesInfo makes setChartData take its empty branch; the title
                // and mTitle keep their earlier values.
                currentSalesInfo = null;
                mList.clear();
                saleOutNoListAdapter.notifyDataSetChanged();
                tvCount.setText((type == 1 ? "本月" : "本周") + "出栏合计" + 0 + "头 上市正品率" + 0 + "%");
                setChartData();
            }
        });
        sendOutPresenter.getCurrentSendOut(dto);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the toolbar up arrow by closing the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
