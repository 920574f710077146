/*
 * Shows one card per QuotaDetailInfo with four production indices: feed conversion ratio, survival
 * rate, listing genuine rate and average daily gain. Beside each index is a warning label that
 * says whether the value lies inside its normal range. getView formats the figures, then
 * initWanrView fetches the range definitions from IAppState, matches each to one index by its
 * code, and sets the label text and visibility. Rates are stored as fractions and shown as
 * percentages. The survival and listing ranges are checked against the percentage, the other two
 * against the raw value.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.QuotaRange;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfo;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 我的工作 四大生产指标adapter
 */

public class MyWorkIndexInfoAdapter extends BaseAdapter {
    private Context mContext;
    private List<QuotaDetailInfo> mList;

    public MyWorkIndexInfoAdapter(Context mContext, List<QuotaDetailInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_indexinfo, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A missing or empty name falls back to the fixed heading meaning "production indices of
        // the last six months".
        if (TextUtils.isEmpty(mList.get(i).getName())) {
            holder.tvName.setText("近六个月生产指标");
        } else {
            holder.tvName.setText(mList.get(i).getName());
        }
        holder.tvFcr.setText("料肉比 " + Tools.cutNouseZero(Tools.bigIsNull(mList.get(i).getFcr()).doubleValue()));
        // Rates arrive as fractions: a survival rate of 0.97 shows as "97%" after the ×100
        // scaling.
        float f1 = Tools.bigIsNull(mList.get(i).getSurvivalRate()).floatValue() * 100;
        holder.tvSurvive.setText("成活率 " + Tools.cutNouseZero(f1) + "%");
        float f2 = Tools.bigIsNull(mList.get(i).getListingRate()).floatValue() * 100;
        holder.tvListing.setText("上市正品率 " + Tools.cutNouseZero(f2) + "%");
        // Daily gain is multiplied by 1000 before the "g" suffix, so 0.65 shows as 650 g. The
        // range check in initWanrView still uses the unscaled 0.65.
        holder.dayadd.setText("日均增重 " + Tools.cutNouseZero(Tools.bigIsNull(mList.get(i).getAveragedailyGain()).doubleValue() * 1000) + "g");
        // Argument order matters: initWanrView expects listing, FCR, daily gain, then survival,
        // which differs from the field order in ViewHolder.
        initWanrView(holder.tvListingWarn, holder.tvFcrWarn, holder.dayaddWarn, holder.tvSurviveWarn, i);
        return convertView;
    }

    /**
     * Fields are package-visible so the ButterKnife binder in the same package can assign them,
     * and the constructor fills them all at once.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvSurvive;
        TextView tvSurviveWarn;
        TextView tvListing;
        TextView tvListingWarn;
        TextView tvFcr;
        TextView tvFcrWarn;
        TextView dayadd;
        TextView dayaddWarn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * For each range definition whose code is one of four known ones, it finds the entries marked
     * normal and compares this row's value with their min and max. A value outside the range shows
     * "above normal range" or "below normal range". A value inside the range sets the text to
     * "normal range" and hides the label. Codes not listed are ignored. When several normal
     * entries exist, each one overwrites the label, so the last one decides.
     */
    private void initWanrView(TextView tv1, TextView tv2, TextView tv3, TextView tv4, int index) {
        // The definitions are read from app state again on every bind, for every row.
        List<DataDefineData> indexRange = IAppState.Factory.build().getIndexRange();
        for (int i = 0; i < indexRange.size(); i++) {
            List<QuotaRange> items = indexRange.get(i).getQuotaRangeList();
            if ("production_quota_SSZPL".equals(indexRange.get(i).getDdCode())) {//上市正品率
                float value = Tools.bigIsNull(mList.get(index).getListingRate()).floatValue();
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).isNormal()) {//正常值
                        float rangeMin = Tools.bigIsNull(items.get(j).getMinValue()).floatValue();
                        float rangeMax = Tools.bigIsNull(items.get(j).getMaxValue()).floatValue();
                        // This range is in percent, so the fraction is scaled first: 0.92 becomes
                        // 92, which is normal for a 90–95 range. Both bounds count as normal
                        // because only strictly greater or smaller values raise a warning.
                        float data = value * 100;
                        if (data > rangeMax) {
                            tv1.setText("高于正常范围");
                            tv1.setVisibility(View.VISIBLE);
                        } else if (data < rangeMin) {
                            tv1.setText("低于正常范围");
                            tv1.setVisibility(View.VISIBLE);
                        } else {
                            tv1.setText("正常范围");
                            // A normal value hides the label instead of displaying its text.
                            tv1.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if ("production_quota_CHL".equals(indexRange.get(i).getDdCode())) {//成活率
                float value = Tools.bigIsNull(mList.get(index).getSurvivalRate()).floatValue();
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).isNormal()) {//正常值
                        float rangeMin = Tools.bigIsNull(items.get(j).getMinValue()).floatValue();
                        float rangeMax = Tools.bigIsNull(items.get(j).getMaxValue()).floatValue();
                        // Same percent scaling as the listing rate: 0.85 becomes 85 before the
                        // comparison.
                        float data = value * 100;
                        if (data > rangeMax) {
                            tv4.setText("高于正常范围");
                            tv4.setVisibility(View.VISIBLE);
                        } else if (data < rangeMin) {
                            tv4.setText("低于正常范围");
                            tv4.setVisibility(View.VISIBLE);
                        } else {
                            tv4.setText("正常范围");
                            tv4.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if ("production_quota_LRB".equals(indexRange.get(i).getDdCode())) {//料肉比
                float value = Tools.bigIsNull(mList.get(index).getFcr()).floatValue();
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).isNormal()) {//正常值
                        float rangeMin = Tools.bigIsNull(items.get(j).getMinValue()).floatValue();
                        float rangeMax = Tools.bigIsNull(items.get(j).getMaxValue()).floatValue();
                        // The feed conversion ratio is compared unscaled, so 2.6 against a 2.4–2.8
                        // range is normal.
                        if (value > rangeMax) {
                            tv2.setText("高于正常范围");
                            tv2.setVisibility(View.VISIBLE);
                        } else if (value < rangeMin) {
                            tv2.setText("低于正常范围");
                            tv2.setVisibility(View.VISIBLE);
                        } else {
                            tv2.setText("正常范围");
                            tv2.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if ("production_quota_RJZZ".equals(indexRange.get(i).getDdCode())) {//日均增重
                float value = Tools.bigIsNull(mList.get(index).getAveragedailyGain()).floatValue();
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).isNormal()) {//正常值
                        float rangeMin = Tools.bigIsNull(items.get(j).getMinValue()).floatValue();
                        float rangeMax = Tools.bigIsNull(items.get(j).getMaxValue()).floatValue();
                        // The check uses the stored unit, not the grams shown in the row: a gain
                        // of 0.65 is compared as 0.65.
                        if (value > rangeMax) {
                            tv3.setText("高于正常范围");
                            tv3.setVisibility(View.VISIBLE);
                        } else if (value < rangeMin) {
                            tv3.setText("低于正常范围");
                            tv3.setVisibility(View.VISIBLE);
                        } else {
                            tv3.setText("正常范围");
                            tv3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
