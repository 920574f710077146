/*
 * Shows the nursery part of the host activity's current sales data as a pie chart of quantity per
 * level, plus a list of rows with per-level price and weight. All data is read from the attached
 * SaleOutActivity's currentSalesInfo, so onAttach must run with that activity before onCreateView
 * builds the views. update() is the entry point that refreshes the chart, rows and summary texts
 * once data is present. Tapping a slice turns it green, computes its share of the total and shows
 * it in a popup. isFirstShow lets a hint popup appear only until the first slice tap.
 */
package com.brireno.pig.manage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.github.mikephil.charting.components.Legend;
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

public class ConservationFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener, View.OnClickListener {

    private PieChart mChart;

    private String mParam1;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Set in onAttach only when the host is a SaleOutActivity. Every data method reads
     * currentSalesInfo through this field, so the fragment expects that activity as its host.
     */
    private SaleOutActivity saleOutActivity;

    private LinearLayout mDieOutLl;
    private RelativeLayout mDieOutTitleRl;
    private ImageView mArrowImg;
    // 分割线
    private View mDivideLineTx;
    private TextView mSaleOutNumberTx;
    private TextView mGoodQualityCountTx;
    private TextView mSaleOutTitleTx;
    private LinearLayout mNoDataLl;

    /**
     * Stays true until the first slice tap in onValueSelected; while it is true, update() and
     * showPopUp() show the tap hint over the chart.
     */
    private boolean isFirstShow=true;

    /**
     * Passes param1 through the arguments Bundle so that it survives fragment re-creation;
     * onCreate reads it back into mParam1.
     */
    public static ConservationFragment newInstance(String param1) {
        ConservationFragment fragment = new ConservationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with its constructor instead of
        // newInstance, and mParam1 then stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_conservation, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        mChart = view.findViewById(R.id.chart1);
        mDieOutLl = view.findViewById(R.id.die_out_detail_ll);
        mDieOutTitleRl = view.findViewById(R.id.die_out_title_rl);
        mArrowImg = view.findViewById(R.id.die_out_arrow_img);
        mDivideLineTx = view.findViewById(R.id.divide_line_v1);
        mSaleOutNumberTx = view.findViewById(R.id.die_out_tx);
        mGoodQualityCountTx = view.findViewById(R.id.good_quality_rate_tx);
        mSaleOutTitleTx = view.findViewById(R.id.die_out_title_tx);
        mNoDataLl = view.findViewById(R.id.no_data_ll);

        // The chart is built before the rows. Both read activity data that may not be loaded yet;
        // in that case each returns early, and update() fills them later.
        initCart();
        initDieOutView();

        mDieOutTitleRl.setOnClickListener(this);

        // 1: 本月, 2: 本周
        switch (SaleOutActivity.type){
            case 2:
                mSaleOutTitleTx.setText(getResources().getString(R.string.this_week_sale_out));
                break;

            case 1:
                mSaleOutTitleTx.setText(getResources().getString(R.string.this_month_sale_out));
                break;
        }
    }

    public void initCart() {

        // Percent mode converts slice values to shares of the total, but setChartData later turns
        // value text off, so no percentage is drawn on the slices.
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
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        // A tap on a slice reaches onValueSelected through the listener registered below.
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);

        // Starts with index 0 selected, so the first level is green and the rest are gray.
        setChartData(0);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        // With the legend off, the dataset label set in setChartData is never displayed.
        l.setEnabled(false);


        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

    }

    /**
     * Rebuilds the whole pie from the nursery levels on each call, colouring the slice at position
     * green and all others gray; for example, three levels with position 1 give gray, green, gray.
     * If the data or levels are missing, it returns before touching the chart, so the previous
     * chart data stays.
     */
    private void setChartData(int position) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        if(saleOutActivity.currentSalesInfo==null||saleOutActivity.currentSalesInfo.getNursery()==null||saleOutActivity.currentSalesInfo.getNursery().getLevels()==null) {
            return;
        }
        int length = saleOutActivity.currentSalesInfo.getNursery().getLevels().size();
        for (int i=0;i<length;i++){
            CurrentSalesItemLevelsInfo currentSalesItemLevelsInfo = saleOutActivity.currentSalesInfo.getNursery().getLevels().get(i);
            if(currentSalesItemLevelsInfo==null){
                continue;
            }
            // The slice value is the quantity truncated by intValue, so 12.7 becomes 12; the label
            // is the level name, which onValueSelected reads back for the popup title.
            entries.add(new PieEntry(currentSalesItemLevelsInfo.getQuantity().intValue(), currentSalesItemLevelsInfo.getLevelName()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        // 选中的扇区为绿色，其余为灰色
        ArrayList<Integer> colors = new ArrayList<>();

        // Colours are built per index over the full levels list, with the selected index green.
        for (int i=0;i<length;i++){
            if(i==position){
                colors.add(ContextCompat.getColor(getContext(),R.color.pie_green));
            }else {
                colors.add(ContextCompat.getColor(getContext(),R.color.pie_gray));
            }
        }


        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        // Turns off value text on every dataset after setData. Together with
        // setDrawEntryLabels(false), the slices carry no text, and the details appear only in the
        // popup.
        List<? extends IDataSet> dataSets = mChart.getData()
                .getDataSets();
        for (IDataSet iSet : dataSets) {
            iSet.setDrawValues(false);
        }
        mChart.setDrawEntryLabels(false);
        mChart.invalidate();
    }


    /**
     * Builds one row per nursery level from its getPrice, getWeight, getAvgWeight and getAmount
     * values, each rounded to 2 decimals HALF_UP; for example, 105.675 is shown as 105.68.
     */
    public void initDieOutView() {

        // Removes earlier rows first, so repeated calls from update() do not stack duplicates;
        // when data is missing, the list is left empty.
        mDieOutLl.removeAllViews();

        if(saleOutActivity.currentSalesInfo==null||saleOutActivity.currentSalesInfo.getNursery()==null||saleOutActivity.currentSalesInfo.getNursery().getLevels()==null||saleOutActivity.currentSalesInfo.getNursery().getLevels().size()==0) {
            return;
        }

        int length = saleOutActivity.currentSalesInfo.getNursery().getLevels().size();

        for (int position=0;position<length;position++) {
            final CurrentSalesItemLevelsInfo currentSalesItemLevelsInfo = saleOutActivity.currentSalesInfo.getNursery().getLevels().get(position);
            if(currentSalesItemLevelsInfo==null) {
                continue;
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.sale_out_item, null);
            TextView levelTv = view.findViewById(R.id.level_tv);
            TextView unitPriceTv = view.findViewById(R.id.unit_price_tv);
            TextView weightTv = view.findViewById(R.id.weight_tv);
            TextView averageWeightTv = view.findViewById(R.id.average_weight_tv);
            TextView priceTv = view.findViewById(R.id.price_tv);
            View divideV = view.findViewById(R.id.divide_line_v);

            levelTv.setText(currentSalesItemLevelsInfo.getLevelName());

            BigDecimal price = currentSalesItemLevelsInfo.getPrice();
            BigDecimal weight = currentSalesItemLevelsInfo.getWeight();
            BigDecimal avgWeight = currentSalesItemLevelsInfo.getAvgWeight();
            BigDecimal totalPrice = currentSalesItemLevelsInfo.getAmount();

            String priceStr = price==null?"":price.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            String weightStr = weight==null?"":weight.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            String avgWeightStr = avgWeight==null?"":avgWeight.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            String totalPriceStr = totalPrice==null?"":totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            // A level that lacks any of the four values is skipped completely, not shown with
            // blanks.
            if("".equals(priceStr)||"".equals(weightStr)||"".equals(avgWeightStr)||"".equals(totalPriceStr)) continue;

            unitPriceTv.setText(priceStr);
            weightTv.setText(weightStr);
            averageWeightTv.setText(avgWeightStr);
            priceTv.setText(totalPriceStr);

            // The divider is hidden only on the row at the last index of the levels list.
            if(position==length-1) {
                divideV.setVisibility(View.GONE);
            }else {
                divideV.setVisibility(View.VISIBLE);
            }

            mDieOutLl.addView(view);
        }
    }

    /**
     * The SeekBar callbacks are empty no-ops.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * When nursery data is present, it hides the empty notice, redraws the chart with the first
     * slice selected, rebuilds the rows and fills the summary texts. Otherwise it only shows the
     * empty notice.
     */
    @Override
    public void update() {
        super.update();
        if(saleOutActivity.currentSalesInfo!=null&&saleOutActivity.currentSalesInfo.getNursery()!=null) {
            mNoDataLl.setVisibility(View.GONE);
            setChartData(0);
            initDieOutView();

            CurrentSalesItemInfo currentSalesItemInfo = saleOutActivity.currentSalesInfo.getNursery();

            // Shows the total quantity followed by the head unit string, formatted with
            // Locale.CHINA.
            String qualityStr = String.format(Locale.CHINA,"%d%s", currentSalesItemInfo.getTotalQuantity(),getResources().getString(R.string.head_unit));
            mSaleOutNumberTx.setText(qualityStr);

            BigDecimal rateBig = currentSalesItemInfo.getNormalRate();
            // normalRate is a fraction that is multiplied by 100 and rounded to 2 decimals
            // HALF_UP, so 0.95678 becomes 95.678 and then 95.68, shown after the good-quality
            // label with a percent sign.
            String ratePrecen = rateBig.multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
            qualityStr = String.format(Locale.CHINA,"%s%s%s",getResources().getString(R.string.good_quality_rate),ratePrecen,"%");
            mGoodQualityCountTx.setText(qualityStr);

            // Skips the hint popup while the host activity is finishing, and also once any slice
            // has been tapped.
            if(isFirstShow&&!getActivity().isFinishing()) {
                PopupWindowUtil.showPopup(saleOutActivity, mChart, DensityUtil.dip2px(saleOutActivity, 200), DensityUtil.dip2px(saleOutActivity, 200),
                        getResources().getString(R.string.click_area), getResources().getString(R.string.look_detail));
            }
        }else {
            mNoDataLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sum of level quantities, filled by calculateQunaity just before onValueSelected divides by
     * it.
     */
    private float allQuality;

    /**
     * Resets the sum to 0 before adding, so repeated calls do not accumulate. Each quantity is
     * truncated by intValue to match the slice values. It expects currentSalesInfo and its nursery
     * to be non-null, which onValueSelected checks before calling it.
     */
    public void calculateQunaity() {
        allQuality= 0f;
        if(saleOutActivity.currentSalesInfo.getNursery().getLevels()==null) return;
        int length = saleOutActivity.currentSalesInfo.getNursery().getLevels().size();
        for (int i=0;i<length;i++) {
            CurrentSalesItemLevelsInfo currentSalesItemLevelsInfo = saleOutActivity.currentSalesInfo.getNursery().getLevels().get(i);
            if(currentSalesItemLevelsInfo==null) {
                continue;
            }
            allQuality += currentSalesItemLevelsInfo.getQuantity().intValue();
        }
    }

    /**
     * Shows the tap hint only when the activity's SHOW_POP_UP flag is set, nursery data exists and
     * no slice has been tapped yet.
     */
    @Override
    public void showPopUp() {
        super.showPopUp();
        if(saleOutActivity.SHOW_POP_UP) {
            if (saleOutActivity.currentSalesInfo != null && saleOutActivity.currentSalesInfo.getNursery() != null) {
                if (isFirstShow && !getActivity().isFinishing()) {
                    PopupWindowUtil.showPopup(saleOutActivity, mChart, DensityUtil.dip2px(saleOutActivity, 200), DensityUtil.dip2px(saleOutActivity, 200),
                            getResources().getString(R.string.click_area), getResources().getString(R.string.look_detail));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // For any other host, saleOutActivity keeps its previous value.
        if(context instanceof SaleOutActivity){
            this.saleOutActivity=(SaleOutActivity)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // For a pie chart, the highlight x is the index of the tapped entry; it is used both to
        // recolour the slices and to pick the level.
        int position = (int)h.getX();

        // Redraws with the tapped slice green; setChartData also clears the chart's highlights.
        setChartData(position);

        PieEntry pieEntry = (PieEntry) e;

        String rate="";
        String name = pieEntry.getLabel();
        int qualityInt = (int) pieEntry.getY();
        // The share text is added only when position lies inside the levels list; otherwise the
        // popup shows the count without a percentage.
        if(saleOutActivity.currentSalesInfo!=null&&saleOutActivity.currentSalesInfo.getNursery()!=null&&saleOutActivity.currentSalesInfo.getNursery().getLevels()!=null&&saleOutActivity.currentSalesInfo.getNursery().getLevels().size()>position) {
            calculateQunaity();
            CurrentSalesItemLevelsInfo currentSalesItemLevelsInfo = saleOutActivity.currentSalesInfo.getNursery().getLevels().get(position);
            BigDecimal qualityBigDecimal = new BigDecimal (currentSalesItemLevelsInfo.getQuantity().intValue());
            BigDecimal qualityBigDecimalAll = new BigDecimal (allQuality);

            // The share is quantity divided by total at 4 decimals, then times 100 at 2 decimals:
            // 30 of 120 gives 0.2500, then 25.0000, then 25.00%. This needs a non-zero total,
            // because BigDecimal.divide throws ArithmeticException when the divisor is zero.
            BigDecimal rateDecimal = qualityBigDecimal.divide(qualityBigDecimalAll,4,BigDecimal.ROUND_HALF_UP);
            BigDecimal preDecimal = rateDecimal.multiply(new BigDecimal(100));
            BigDecimal rateShow = preDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
            rate = rateShow.toString();
            rate = String.format(Locale.CHINA,"%s%s",rate,"%");
        }
        // The popup body is the slice count, the head unit and the share; for example, 30 with the
        // head unit and 25.00%.
        String show = String.format(Locale.CHINA,"%d%s%s",qualityInt,getResources().getString(R.string.head_unit),rate);

        // The popup is placed at the tap's pixel position, shifted 70dp right and 100dp down.
        int x = (int) h.getXPx();
        int y = (int) h.getYPx();

        if(!getActivity().isFinishing()) {
            PopupWindowUtil.showPopup(saleOutActivity, mChart, x + DensityUtil.dip2px(saleOutActivity, 70), y + DensityUtil.dip2px(saleOutActivity, 100), name, show);
        }
        // Cleared after the first tap, so later update() and showPopUp() calls no longer show the
        // hint.
        isFirstShow=false;
    }

    @Override
    public void onNothingSelected() {

    }

}
