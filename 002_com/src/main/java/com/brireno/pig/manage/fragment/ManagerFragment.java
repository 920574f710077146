/*
 * Shows a breakdown of death and cull counts held by the hosting DieOutActivity. It draws a pie
 * chart with one slice per item of positive quantity, a list of rows giving each item's name,
 * count and percentage, and a total. All data is read from the activity captured in onAttach, so
 * the fragment must be attached to a DieOutActivity before initView runs. onCreateView builds the
 * views and an empty chart. Each update call then either shows the no-data panel or rebuilds the
 * chart, rows and total from the activity's current data. Slice colors and row swatches are both
 * picked by item position, so they line up.
 */
package com.brireno.pig.manage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.DieOutActivity;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDeathCullsItemsInfo;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

public class ManagerFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Key for the string argument. newInstance writes it and onCreate reads it back from the
     * arguments bundle, which Android keeps when the fragment is recreated.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    private Toolbar mToolbar;
    private PieChart mChart;
    /**
     * Sum of all item quantities, recomputed by calculateTotal on each update and shown in
     * mDieOutNumberTx.
     */
    private int total = 0;
    private LinearLayout mDieOutLl;
    private RelativeLayout mDieOutTitleRl;
    private View mDivideLineTx;
    private TextView mDieOutNumberTx;
    /**
     * Host activity, set in onAttach. Its currentDeathCullsInfo is the only data source for the
     * chart, the rows and the total.
     */
    private DieOutActivity dieOutActivity;
    private LinearLayout mNoDataLl;
    private TextView mDieOutTitleTx;
    private ImageView mArrowImg;
    private boolean isFirstShow = true;

    public ManagerFragment() {
    }

    public static ManagerFragment newInstance(String param1) {
        ManagerFragment fragment = new ManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        initView(view);
        return view;
    }

    /**
     * Looks up the views, gives the chart an empty data set and builds rows from any data already
     * present. The title comes from the static DieOutActivity.type: 1 selects the month title, 2
     * the week title, and any other value leaves the layout's own text.
     */
    protected void initView(View contentView) {

        mToolbar = contentView.findViewById(R.id.tb_die_out);
        mChart = contentView.findViewById(R.id.chart1);

        mDieOutLl = contentView.findViewById(R.id.die_out_detail_ll);
        mDieOutTitleRl = contentView.findViewById(R.id.die_out_title_rl);
        mArrowImg = contentView.findViewById(R.id.die_out_arrow_img);
        mDieOutNumberTx = contentView.findViewById(R.id.die_out_tx);
        mDieOutTitleTx = contentView.findViewById(R.id.die_out_title_tx);
        mNoDataLl = contentView.findViewById(R.id.no_data_ll);
        mDivideLineTx = contentView.findViewById(R.id.divide_line_v1);

        initPieChart();
        initDieOutView();
        // 添加整个标题栏的监听事件
        mDieOutTitleRl.setOnClickListener(this);

        //根据类型设置标题
        switch (DieOutActivity.type) {
            case 1:
                mDieOutTitleTx.setText(getResources().getString(R.string.this_month_die_out));
                break;

            case 2:
                mDieOutTitleTx.setText(getResources().getString(R.string.this_week_die_out));
                break;
        }
    }

    /**
     * Gives the chart an empty data set so it has data before the first update. The chart has no
     * hole, no center text and no legend, and highlightValues(null) clears any selected slice.
     */
    private void initPieChart() {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        PieData pieData = new PieData(dataSet);
        mChart.setData(pieData);
        mChart.setDescription("");
        mChart.setTouchEnabled(true);
        mChart.setRotationEnabled(true);
        mChart.setDrawCenterText(false);
        mChart.setDrawHoleEnabled(false);

        mChart.highlightValues(null);
        dataSet.setValueTextSize(28);
        mChart.setDrawEntryLabels(true);
        mChart.getLegend().setEnabled(false);
        mChart.invalidate();

    }

    private void setChartData() {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        // With no data, an empty data set replaces the old one, so earlier slices are cleared
        // rather than left on screen.
        if (dieOutActivity.currentDeathCullsInfo == null || dieOutActivity.currentDeathCullsInfo.getDayRates() == null) {
            PieDataSet dataSet = new PieDataSet(yVals1, "");
            PieData pieData = new PieData(dataSet);
            mChart.setData(pieData);
            mChart.invalidate();
            return;
        }
        int size = dieOutActivity.currentDeathCullsInfo.getDayRates().size();

        //设置添加的饼图显示的颜色
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        // Palette indexed by item position, in the same order as background_img_01 to
        // background_img_07 in initDieOutView, so each slice color matches its row swatch.
        ArrayList<Integer> datas = new ArrayList<>();
        datas.add(Color.parseColor("#D8D8D8"));
        datas.add(Color.parseColor("#4A90E2"));
        datas.add(Color.parseColor("#00BC8D"));
        datas.add(Color.parseColor("#8B572A"));
        datas.add(Color.parseColor("#4A4A4A"));
        datas.add(Color.parseColor("#F8E71C"));
        datas.add(Color.parseColor("#F9A2A2"));

        //获取实际数据
        ArrayList<Integer> colors = new ArrayList<>();
        // Items whose quantity is not positive get no slice, but the color is still taken by the
        // item's index, so every slice keeps its position color. For example, quantities 0, 3, 5
        // give two slices colored with palette entries 1 and 2.
        for (int i = 0; i < size; i++) {
            CurrentDeathCullsItemsInfo info = dieOutActivity.currentDeathCullsInfo.getDayRates().get(i);
            if (info.getQuantity() > 0) {
                PieEntry pieEntry = new PieEntry(info.getQuantity(), "");
                yVals1.add(pieEntry);
                colors.add(datas.get(i));
            }
        }
        dataSet.setColors(colors);
        // Label text is the slice value as a string, passed through Tools.subZeroAndDot, with the
        // head-count unit appended.
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return   Tools.subZeroAndDot(String.valueOf(value)) + "头";
            }
        });
        dataSet.setValueTextSize(14);
        // Values are drawn outside the slices at the end of a two-part connector line.
        dataSet.setValueLinePart1OffsetPercentage(80);
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setValueLineColor(Color.parseColor("#6E6E6E"));
        dataSet.setValueTextColor(Color.parseColor("#6E6E6E"));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        mChart.setData(pieData);
        mChart.invalidate();
    }

    public void initDieOutView() {
        // With no data the method returns without touching existing rows, so old rows stay in
        // place. In that case update shows the no-data panel.
        if (dieOutActivity.currentDeathCullsInfo == null || dieOutActivity.currentDeathCullsInfo.getDayRates() == null || dieOutActivity.currentDeathCullsInfo.getDayRates().size() == 0) {
            return;
        }
        // Clears earlier rows so that repeated update calls do not add duplicates.
        mDieOutLl.removeAllViews();
        int size = dieOutActivity.currentDeathCullsInfo.getDayRates().size();
        for (int i = 0; i < size; i++) {
            CurrentDeathCullsItemsInfo info = dieOutActivity.currentDeathCullsInfo.getDayRates().get(i);
            // Null items are skipped but keep their index, so later items still get the swatch
            // that matches their chart color.
            if (info != null) {
                View ItemView = LayoutInflater.from(getActivity()).inflate(R.layout.die_out_item, null);
                View colorView = ItemView.findViewById(R.id.color_v);
                switch (i) {
                    case 0:
                        colorView.setBackgroundResource(R.drawable.background_img_01);
                        break;
                    case 1:
                        colorView.setBackgroundResource(R.drawable.background_img_02);
                        break;
                    case 2:
                        colorView.setBackgroundResource(R.drawable.background_img_03);
                        break;
                    case 3:
                        colorView.setBackgroundResource(R.drawable.background_img_04);
                        break;
                    case 4:
                        colorView.setBackgroundResource(R.drawable.background_img_05);
                        break;
                    case 5:
                        colorView.setBackgroundResource(R.drawable.background_img_06);
                        break;
                    case 6:
                        colorView.setBackgroundResource(R.drawable.background_img_07);
                        break;
                }
                TextView dateTx = ItemView.findViewById(R.id.date_tx);
                TextView countTx = ItemView.findViewById(R.id.count_tx);
                TextView proportionTx = ItemView.findViewById(R.id.proportion_tx);
                View divideLineView = ItemView.findViewById(R.id.divide_line_v);
                dateTx.setText(info.getName());
                countTx.setText(String.format(Locale.CHINA, "%d%s", info.getQuantity(), getResources().getString(R.string.head_unit)));

                BigDecimal proportionDecimal = info.getProportion();
                // The proportion is a fraction scaled to a percent with two decimals, rounded half
                // up: 0.12345 becomes 12.345, then "12.35". It is shown after the rate label and
                // followed by "%". A null proportion gives only the label and "%".
                String proportion = proportionDecimal == null ? "" : proportionDecimal.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                proportionTx.setText(String.format(Locale.CHINA, "%s%s%s", getResources().getString(R.string.rate), proportion, "%"));
                //当前分割线是否显示
                if (i == size - 1) {
                    divideLineView.setVisibility(View.GONE);
                } else {
                    divideLineView.setVisibility(View.VISIBLE);
                }

                // Assumes the parent of mDieOutLl is a RelativeLayout, or the cast fails. The same
                // top margin of 20 pixels is applied on every pass.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDieOutLl.getLayoutParams();
                layoutParams.topMargin = 20;
                mDieOutLl.setLayoutParams(layoutParams);
                mDieOutLl.addView(ItemView);
            }
        }
    }

    @Override
    public void update() {
        super.update();
        // If SHOW_POP_UP is false or there are no items, only the no-data panel is shown and the
        // chart, rows and total keep their earlier state. Otherwise all three are rebuilt, and
        // calculateTotal runs before the text is set so the fresh sum is displayed.
        if (!dieOutActivity.SHOW_POP_UP || dieOutActivity.currentDeathCullsInfo == null || dieOutActivity.currentDeathCullsInfo.getDayRates() == null || dieOutActivity.currentDeathCullsInfo.getDayRates().size() <= 0) {
            mNoDataLl.setVisibility(View.VISIBLE);
            return;
        } else {
            mNoDataLl.setVisibility(View.GONE);
            setChartData();
            initDieOutView();
            calculateTotal();
            mDieOutNumberTx.setText(String.format(Locale.CHINA, "%d%s", total, getResources().getString(R.string.head_unit)));
        }
    }

    /**
     * Resets total first so repeated calls do not accumulate. It sums every item, including those
     * with zero quantity. The caller must ensure the data and list are non-null, as update does.
     */
    public void calculateTotal() {
        total = 0;
        for (int i = 0; i < dieOutActivity.currentDeathCullsInfo.getDayRates().size(); i++) {
            CurrentDeathCullsItemsInfo dieOutInfo = dieOutActivity.currentDeathCullsInfo.getDayRates().get(i);
            total += dieOutInfo.getQuantity();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // dieOutActivity stays null if the host is not a DieOutActivity.
        if (context instanceof DieOutActivity) {
            dieOutActivity = (DieOutActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
