/*
 * Lists production indicators, one row per farmer: survival rate, listing quality rate, feed
 * conversion ratio and daily gain, each with a warning label for values outside the normal range.
 * getView formats the four values for display. initWanrView then checks the same item against the
 * ranges from IAppState.Factory.build().getIndexRange(), matched by their getDdCode value. Rates
 * are shown as percentages and daily gain in grams, and rows are recycled through a
 * ButterKnife-filled ViewHolder on each row's tag.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfo;
import com.brireno.pig.manage.data.modelv1.QuotaRange;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class MyWorkIndex2InfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<QuotaFarmerInfo> mList;

    public MyWorkIndex2InfoAdapter(Context context, List<QuotaFarmerInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_indexinfo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The more image is hidden on every row, whether new or recycled.
        holder.imgMore.setVisibility(View.GONE);
        // An item whose farmer name is null or empty gets a fixed heading for the last six months
        // of production indicators instead.
        if (TextUtils.isEmpty(mList.get(position).getFarmerName())) {
            holder.tvName.setText("近六个月生产指标");
        } else {
            holder.tvName.setText(mList.get(position).getFarmerName());
        }
        holder.tvFcr.setText("料肉比 " + Tools.cutNouseZero(Tools.bigIsNull(mList.get(position).getFcr()).doubleValue()));
        // Survival rate is stored as a fraction and scaled to a percent for display. For example,
        // 0.95 becomes 95 and is shown with a % sign after Tools.cutNouseZero.
        float survivalRate = Tools.bigIsNull((mList.get(position).getSurvivalRate())).floatValue() * 100;
        holder.tvSurvive.setText("成活率 " + Tools.cutNouseZero(survivalRate) + "%");
        float listingrate = Tools.bigIsNull((mList.get(position).getListingRate())).floatValue() * 100;
        holder.tvListing.setText("上市正品率 " + Tools.cutNouseZero(listingrate) + "%");
        // Daily gain is multiplied by 1000 for a gram value, so 0.65 becomes 650 followed by g.
        // The range check below uses the unscaled value.
        double daily = Tools.bigIsNull(mList.get(position).getDailyGain()).doubleValue() * 1000;
        holder.dayadd.setText("日均增重 " + Tools.cutNouseZero(daily) + "g");
        // Warnings are set after the texts, on the holder's four warning views, and the position
        // is passed so the same item's values are checked.
        initWanrView(holder.tvListingWarn, holder.tvFcrWarn, holder.dayaddWarn, holder.tvSurviveWarn, position);
        return convertView;
    }

    /**
     * The fields are package-private so the ButterKnife ViewBinder in this package can assign
     * them, and the constructor binds all ten from the row view.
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
        ImageView imgMore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Walks every entry of the index range list and, for four codes (listing rate, survival rate,
     * feed conversion ratio and daily gain), checks item i against each range marked normal. A
     * value above max or below min shows a higher-than-normal or lower-than-normal label. A value
     * inside the range, bounds included, hides the label. When one code has several normal ranges,
     * the last one checked decides.
     */
    private void initWanrView(TextView tvListingWarn, TextView tvFcrWarn, TextView dayaddWarn, TextView tvSurviveWarn, int i) {
        List<DataDefineData> indexRange = IAppState.Factory.build().getIndexRange();
        for (int k = 0; k < indexRange.size(); k++) {
            List<QuotaRange> quotaRangeList = indexRange.get(k).getQuotaRangeList();
            if ("production_quota_SSZPL".equals(indexRange.get(k).getDdCode())) {
                // The bounds are compared with the listing rate times 100. For example, 0.88
                // against a normal range of 90 to 100 gives 88, which is below min and shows the
                // lower-than-normal label.
                float listingrate = Tools.bigIsNull(mList.get(i).getListingRate()).floatValue();
                for (int j = 0; j < quotaRangeList.size(); j++) {
                    if (quotaRangeList.get(j).isNormal()) {
                        float min = Tools.bigIsNull(quotaRangeList.get(j).getMinValue()).floatValue();
                        float max = Tools.bigIsNull(quotaRangeList.get(j).getMaxValue()).floatValue();
                        float v = listingrate * 100;
                        if (v > max) {
                            tvListingWarn.setText("高于正常范围");
                            tvListingWarn.setVisibility(View.VISIBLE);
                        } else if (v < min) {
                            tvListingWarn.setText("低于正常范围");
                            tvListingWarn.setVisibility(View.VISIBLE);
                        } else {
                            tvListingWarn.setText("正常范围");
                            tvListingWarn.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if ("production_quota_CHL".equals(indexRange.get(k).getDdCode())) {
                float survivalRate = Tools.bigIsNull((mList.get(i).getSurvivalRate())).floatValue();
                for (int j = 0; j < quotaRangeList.size(); j++) {
                    if (quotaRangeList.get(j).isNormal()) {
                        float min = Tools.bigIsNull(quotaRangeList.get(j).getMinValue()).floatValue();
                        float max = Tools.bigIsNull(quotaRangeList.get(j).getMaxValue()).floatValue();
                        // Survival rate is scaled the same way. For example, 0.97 against 90 to
                        // 100 gives 97, inside the range, so the warning is hidden.
                        float v = survivalRate * 100;
                        if (v > max) {
                            tvSurviveWarn.setText("高于正常范围");
                            tvSurviveWarn.setVisibility(View.VISIBLE);
                        } else if (v < min) {
                            tvSurviveWarn.setText("低于正常范围");
                            tvSurviveWarn.setVisibility(View.VISIBLE);
                        } else {
                            tvSurviveWarn.setText("正常范围");
                            tvSurviveWarn.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if ("production_quota_LRB".equals(indexRange.get(k).getDdCode())) {
                // Feed conversion ratio is compared unscaled. For example, 2.8 against a range of
                // 2.4 to 2.7 is above max and shows the higher-than-normal label.
                float fcr = Tools.bigIsNull(mList.get(i).getFcr()).floatValue();
                for (int j = 0; j < quotaRangeList.size(); j++) {
                    if (quotaRangeList.get(j).isNormal()) {
                        float min = Tools.bigIsNull(quotaRangeList.get(j).getMinValue()).floatValue();
                        float max = Tools.bigIsNull(quotaRangeList.get(j).getMaxValue()).floatValue();
                        if (fcr > max) {
                            tvFcrWarn.setText("高于正常范围");
                            tvFcrWarn.setVisibility(View.VISIBLE);
                        } else if (fcr < min) {
                            tvFcrWarn.setText("低于正常范围");
                            tvFcrWarn.setVisibility(View.VISIBLE);
                        } else {
                            tvFcrWarn.setText("正常范围");
                            tvFcrWarn.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if ("production_quota_RJZZ".equals(indexRange.get(k).getDdCode())) {
                // Daily gain is compared in its stored unit, not in the grams shown by getView.
                // For example, 0.55 against 0.6 to 0.9 is below min.
                float daily = Tools.bigIsNull(mList.get(i).getDailyGain()).floatValue();
                for (int j = 0; j < quotaRangeList.size(); j++) {
                    if (quotaRangeList.get(j).isNormal()) {
                        float min = Tools.bigIsNull(quotaRangeList.get(j).getMinValue()).floatValue();
                        float max = Tools.bigIsNull(quotaRangeList.get(j).getMaxValue()).floatValue();
                        if (daily > max) {
                            dayaddWarn.setText("高于正常范围");
                            dayaddWarn.setVisibility(View.VISIBLE);
                        } else if (daily < min) {
                            dayaddWarn.setText("低于正常范围");
                            dayaddWarn.setVisibility(View.VISIBLE);
                        } else {
                            dayaddWarn.setText("正常范围");
                            dayaddWarn.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
