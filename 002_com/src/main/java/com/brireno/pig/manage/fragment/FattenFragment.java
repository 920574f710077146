/*
 * Shows the fattening part of the sales figures held in SaleOutActivity.currentSalesInfo. It draws
 * a pie chart of head counts per level, plus a row per level with unit price, weight, average
 * weight and amount, the total head count and a good-quality rate. onAttach stores the activity.
 * onCreateView calls initView, which finds the views, configures and fills the chart, builds the
 * rows and picks the title from SaleOutActivity.type. update() redraws everything with the first
 * level selected. Tapping a slice recolors the chart and opens a popup with that level's count and
 * its share of the total, computed by calculateQunaity.
 */
package com.brireno.pig.manage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.SaleOutActivity;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSalesItemInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSalesItemLevelsInfo;
import com.brireno.pig.manage.utils.DensityUtil;
import com.brireno.pig.manage.utils.PopupWindowUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FattenFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener,
        OnChartValueSelectedListener, View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    /*上半部分饼图*/
    private PieChart mChart;
    /*下半部分列表类容LinearLayout低*/
    private LinearLayout mDieOutLl;
    /*下半部分列表标题RelativeLayout低，包括标题，箭头，销售销售总头数，好材料率*/
    private RelativeLayout mDieOutTitleRl;
    private ImageView mArrowImg;
    /*总销售数*/
    private TextView mSaleOutNumberTx;
    /*好材料率*/
    private TextView mGoodQualityCountTx;
    /*销售出栏标题*/
    private TextView mSaleOutTitleTx;
    /*没有数据占位*/
    private LinearLayout mNoDataLl;
    /*分割线*/
    private View mDivideLineTx;
    /*总的销售头数，根据选中level计算百分比*/
    private float allQuality;

    /**
     * Stays true until the first slice tap in onValueSelected. While it is true, update and
     * showPopUp show the hint popup over the chart.
     */
    private boolean isFirstShow = true;
    /**
     * Set in onAttach. initView reaches setChartData and initDieOutView during onCreateView, so it
     * must already be set by then.
     */
    private SaleOutActivity saleOutActivity;

    public static FattenFragment newInstance(String param1) {
        FattenFragment fragment = new FattenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public FattenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fatten, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        mChart = (PieChart) view.findViewById(R.id.chart1);
        mDieOutLl = (LinearLayout) view.findViewById(R.id.die_out_detail_ll);
        mDieOutTitleRl = (RelativeLayout) view.findViewById(R.id.die_out_title_rl);
        mArrowImg = (ImageView) view.findViewById(R.id.die_out_arrow_img);
        mSaleOutNumberTx = (TextView) view.findViewById(R.id.die_out_tx);
        mGoodQualityCountTx = (TextView) view.findViewById(R.id.good_quality_rate_tx);
        mSaleOutTitleTx = (TextView) view.findViewById(R.id.die_out_title_tx);
        mNoDataLl = (LinearLayout) view.findViewById(R.id.no_data_ll);
        mDivideLineTx = view.findViewById(R.id.divide_line_v1);
        initCart();
        initDieOutView();

        mDieOutTitleRl.setOnClickListener(this);
        // Type 0, and any value other than 1 or 2, keeps the title text from the layout.
        switch (SaleOutActivity.type) {
            case 0:
                break;
            case 1:
                mSaleOutTitleTx.setText(getResources().getString(R.string.this_month_sale_out));
                break;
            case 2:
                mSaleOutTitleTx.setText(getResources().getString(R.string.this_week_sale_out));
                break;
        }
    }

    /**
     * Percent mode makes the chart treat each slice as a share of the sum of all entries.
     * Highlighting per tap is what routes taps to onValueSelected.
     */
    public void initCart() {
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(false);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(FattenFragment.this);

        // The first draw selects index 0, so the first level is green before the Y animation
        // starts.
        setChartData(0);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // The legend and the entry labels are both off; level names appear only in the tap popup.
        mChart.getLegend().setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }



    /**
     * Rebuilds the pie from the fattening levels on each call. Position is the index painted
     * green, and all other slices are gray; for example, with three levels and position 1 the
     * colors are gray, green, gray. If the sales info, fattening or levels are null, the chart is
     * left as it was.
     */
    private void setChartData(int position) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        if (saleOutActivity.currentSalesInfo != null && saleOutActivity.currentSalesInfo.getFattening() != null
                && saleOutActivity.currentSalesInfo.getFattening().getLevels() != null) {
            int size = saleOutActivity.currentSalesInfo.getFattening().getLevels().size();
            for (int i = 0; i < size; i++) {
                CurrentSalesItemLevelsInfo dayAgeInfo = saleOutActivity.currentSalesInfo.getFattening().getLevels().get(i);
                if (dayAgeInfo != null) {
                    // Null level entries are skipped. The quantity becomes the slice value through
                    // intValue, and the level name becomes the slice label.
                    entries.add(new PieEntry(dayAgeInfo.getQuantity().intValue(), dayAgeInfo.getLevelName()));
                }
            }

            PieDataSet dataSet = new PieDataSet(entries, "Election Results");
            dataSet.setSliceSpace(1f);
            dataSet.setSelectionShift(5f);

            // 选中的级别为绿色，其余为灰色
            ArrayList<Integer> colors = new ArrayList<Integer>();

            // The color list is built from the full list size, one color per index, including any
            // null entries that were skipped above.
            for (int i = 0; i < size; i++) {
                if (i == position) {
                    colors.add(getResources().getColor(R.color.pie_green));
                } else {
                    colors.add(getResources().getColor(R.color.pie_gray));
                }
            }

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            mChart.setData(data);

            // undo all highlights
            mChart.highlightValues(null);
            // Hides the value text on every slice; percentages are shown only in the tap popup.
            for (IDataSet<?> set : mChart.getData().getDataSets()){
                set.setDrawValues(false);
            }
            mChart.setDrawEntryLabels(false);
            mChart.invalidate();
        }

    }


    /**
     * Clears the container and adds one inflated row per non-null level. It returns early, with
     * the container already empty, when levels is null or empty. A row is skipped when any of its
     * four numbers is null.
     */
    public void initDieOutView() {
        mDieOutLl.removeAllViews();
        if (saleOutActivity.currentSalesInfo != null && saleOutActivity.currentSalesInfo.getFattening() != null) {
            List<CurrentSalesItemLevelsInfo> dayAgeInfoList = saleOutActivity.currentSalesInfo.getFattening().getLevels();
            if (dayAgeInfoList == null || dayAgeInfoList.size() == 0) {
                return;
            }
            int size = saleOutActivity.currentSalesInfo.getFattening().getLevels().size();
            for (int i = 0; i < size; i++) {
                CurrentSalesItemLevelsInfo dayAgeInfo = saleOutActivity.currentSalesInfo.getFattening().getLevels().get(i);
                if (dayAgeInfo != null) {
                    // Inflated with a null parent; the row only gets layout parameters when
                    // addView attaches it to mDieOutLl.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.sale_out_item, null);
                    TextView levelTV = (TextView) view.findViewById(R.id.level_tv);

                    TextView unitPriceTV = (TextView) view.findViewById(R.id.unit_price_tv);
                    TextView weightTV = (TextView) view.findViewById(R.id.weight_tv);
                    TextView averageWeightTV = (TextView) view.findViewById(R.id.average_weight_tv);
                    TextView priceTv = (TextView) view.findViewById(R.id.price_tv);

                    View divedLineV = view.findViewById(R.id.divide_line_v);
                    BigDecimal bigDecimal = dayAgeInfo.getPrice();
                    BigDecimal bigDecimal1 = dayAgeInfo.getWeight();
                    BigDecimal bigDecimal2 = dayAgeInfo.getAvgWeight();
                    BigDecimal bigDecimal3 = dayAgeInfo.getAmount();

                    // Each value is rounded half-up to two decimals, for example 15.345 becomes
                    // "15.35" and 15.344 becomes "15.34". A null value becomes "", which the check
                    // below treats as missing data.
                    String maxString = bigDecimal == null ? "" : bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    String normalString = bigDecimal1 == null ? "" : bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    String minString = bigDecimal2 == null ? "" : bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    String maxCentString = bigDecimal3 == null ? "" : bigDecimal3.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

                    // 跳过缺少数据的条目
                    if ("".equals(maxString) || "".equals(normalString) || "".equals(minString) || "".equals(maxCentString)) {
                        continue;
                    }
                    levelTV.setText(dayAgeInfo.getLevelName());

                    unitPriceTV.setText(maxString);
                    weightTV.setText(normalString);
                    averageWeightTV.setText(minString);
                    priceTv.setText(maxCentString);
                    // The divider is hidden by index in the full level list, not by which row is
                    // added last, so it depends on whether the final entry was added.
                    if (i == size - 1) {
                        divedLineV.setVisibility(View.GONE);
                    } else {
                        divedLineV.setVisibility(View.VISIBLE);
                    }
                    mDieOutLl.addView(view);
                }

            }


        }
    }

    /**
     * 页面之间切换时数据联动
     */
    @Override
    public void update() {
        super.update();
        // Without fattening data only the placeholder is shown; the chart, rows and totals keep
        // their earlier contents.
        if (saleOutActivity.currentSalesInfo != null && saleOutActivity.currentSalesInfo.getFattening() != null) {
            mNoDataLl.setVisibility(View.GONE);
            // Each update resets the selection to the first level and rebuilds the rows from the
            // current data.
            setChartData(0);
            initDieOutView();

            CurrentSalesItemInfo fattening = saleOutActivity.currentSalesInfo.getFattening();
            // %d needs an integral value from getTotalQuantity. The unit string is appended
            // directly after it.
            mSaleOutNumberTx.setText(String.format(Locale.CHINA, "%d%s", fattening.getTotalQuantity(), getResources().getString(R.string.head_unit)));
            BigDecimal maxRate = fattening.getNormalRate();
            // The normal rate is a fraction that is scaled to a percentage. For example, 0.8765
            // times 100 gives 87.65, shown after the good-quality label and followed by "%".
            String maxRateString = maxRate.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            String maxRateCountString = String.format(Locale.CHINA, "%s%s%s", getResources().getString(R.string.good_quality_rate), maxRateString, "%");
            mGoodQualityCountTx.setText(maxRateCountString);
            // The hint popup is anchored to the chart at 200dp offsets. It is skipped once the
            // user has tapped a slice, or while the activity is finishing.
            if (isFirstShow && !this.getActivity().isFinishing()) {
                PopupWindowUtil.showPopup(saleOutActivity, mChart, DensityUtil.dip2px(saleOutActivity, 200), DensityUtil.dip2px(saleOutActivity, 200), getResources().getString(R.string.click_area), getResources().getString(R.string.look_detail));
            }
        } else {
            mNoDataLl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 计算所有的级别的总头数
     */
    public void calculateQunaity() {
        allQuality = 0;
        if (saleOutActivity.currentSalesInfo.getFattening().getLevels() == null) {
            return;
        }
        int size = saleOutActivity.currentSalesInfo.getFattening().getLevels().size();
        for (int i = 0; i < size; i++) {
            CurrentSalesItemLevelsInfo dayAgeInfo = saleOutActivity.currentSalesInfo.getFattening().getLevels().get(i);
            if (dayAgeInfo != null) {
                allQuality += dayAgeInfo.getQuantity().intValue();
            }
        }

    }

    @Override
    public void showPopUp() {
        super.showPopUp();
        if (saleOutActivity.SHOW_POP_UP) {
            if (saleOutActivity.currentSalesInfo != null && saleOutActivity.currentSalesInfo.getFattening() != null) {
                if (isFirstShow && !this.getActivity().isFinishing()) {
                    PopupWindowUtil.showPopup(saleOutActivity, mChart, DensityUtil.dip2px(saleOutActivity, 200), DensityUtil.dip2px(saleOutActivity, 200), getResources().getString(R.string.click_area), getResources().getString(R.string.look_detail));
                }
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SaleOutActivity) {
            saleOutActivity = (SaleOutActivity) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // For a pie chart the highlight's x is the entry index, which is used both to recolor the
        // chart and to look up the level.
        int position = (int) h.getX();
        // Redrawing also clears the tap highlight, because setChartData calls
        // highlightValues(null).
        setChartData(position);
        PieEntry maxEntry = (PieEntry) e;
        String levelName = maxEntry.getLabel();
        // Holds the slice value, which is the head count set in setChartData, truncated to int.
        int level = (int) maxEntry.getY();
        String qualityRate = "";
        if (saleOutActivity.currentSalesInfo !=null && saleOutActivity.currentSalesInfo.getFattening() != null
                && saleOutActivity.currentSalesInfo.getFattening().getLevels() != null
                && saleOutActivity.currentSalesInfo.getFattening().getLevels().size() > position) {
            calculateQunaity();
            CurrentSalesItemLevelsInfo dayAgeInfo = saleOutActivity.currentSalesInfo.getFattening().getLevels().get(position);
            // The share is divided to four decimals half-up, multiplied by 100 and rounded to two
            // decimals. For example, 30 of 100 gives 0.3000, then "30.00", then "30.00%"; 1 of 3
            // gives 0.3333, then "33.33%".
            qualityRate = new BigDecimal(dayAgeInfo.getQuantity().intValue()).divide(new BigDecimal(allQuality), 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            qualityRate = String.format(Locale.CHINA, "%s%s", qualityRate, "%");
        }
        // The popup text is the head count, the unit, then the percentage. The percentage stays
        // empty when the level list check above fails.
        String popupText = String.format(Locale.CHINA, "%d%s%s", level, getResources().getString(R.string.head_unit), qualityRate);
        // The popup is placed at the tapped slice's pixel position, shifted by 70dp horizontally
        // and 100dp vertically.
        int x = (int) h.getXPx();
        int y = (int) h.getYPx();
        if (!this.getActivity().isFinishing()) {
            PopupWindowUtil.showPopup(saleOutActivity, mChart, x + DensityUtil.dip2px(saleOutActivity, 70), y + DensityUtil.dip2px(saleOutActivity, 100), levelName, popupText);
        }

        // Set even if the popup was not shown, so any tap stops update and showPopUp from showing
        // the hint again for this fragment instance.
        isFirstShow = false;
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onClick(View v) {

    }
}
