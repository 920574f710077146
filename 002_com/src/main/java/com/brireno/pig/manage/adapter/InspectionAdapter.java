/*
 * Shows one row per farmer inspection entry with name, address, daily and special inspection
 * counts, time since the last check and a nested non-scrolling list of its batches. The con mode,
 * set through setCon, chooses which buttons and sections are visible and is handed to each nested
 * InspectionChildAdapter. All taps go to one InspectionClick. Button taps use click with a type
 * string, while whole-row and nested-item taps use itemClick with the farmer id and a comma-joined
 * list of batch codes.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.adapter.universalAdapter.ViewHolder;
import com.brireno.pig.manage.data.model.InpectionData;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.NoScrollListView;

import java.util.List;

public class InspectionAdapter extends BaseCommAdapter<InpectionData.ObjectsBean> {

    private InspectionClick click;
    /**
     * Starts at -1. Mode 0 and mode 1 select the two single layouts below, and any other value, -1
     * included, shows both buttons. Only rows bound after setCon use a new value.
     */
    private int con = -1;

    public void setClick(InspectionClick click) {
        this.click = click;
    }

    public interface InspectionClick {
        /**
         * click gets the farmer name and "daily_inspection" or "veterinarian_patrol"; itemClick
         * gets the batch codes and "farmers".
         */
        void click(int position, String farmerId, String name, String type);
        void itemClick(int position, String farmerId, String batchCodes, String type);
    }

    public InspectionAdapter(List<InpectionData.ObjectsBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_inspection;
    }

    public void setCon(int con) {
        this.con = con;
    }

    @Override
    protected void setUI(ViewHolder holder, final int position, Context mContext) {
        final InpectionData.ObjectsBean data = mDatas.get(position);
        NoScrollListView dateList = holder.getItemView(R.id.date_list);
        LinearLayout specialItem = holder.getItemView(R.id.special_item);
        TextView distanceTv = holder.getItemView(R.id.distance_tv);
        TextView rightBtn = holder.getItemView(R.id.right_btn);
        LinearLayout item_layout = holder.getItemView(R.id.item_layout);
        TextView nameTv = holder.getItemView(R.id.name_tv);
        LinearLayout dailyLayout = holder.getItemView(R.id.daily_layout);
        TextView addressTv = holder.getItemView(R.id.address_tv);
        TextView dailyNumTv = holder.getItemView(R.id.daily_num_tv);
        TextView specialNumTv = holder.getItemView(R.id.special_num_tv);
        LinearLayout specialLayout = holder.getItemView(R.id.special_layout);
        TextView specialRightBtn = holder.getItemView(R.id.special_right_btn);

        // A null or empty count shows "0"; the appended empty string only makes the value a
        // String.
        specialNumTv.setText(TextUtils.isEmpty(data.getSpecialInspects()) ? "0" : data.getSpecialInspects() + "");
        dailyNumTv.setText(TextUtils.isEmpty(data.getDayInspects()) ? "0" : data.getDayInspects() + "");
        addressTv.setText(data.getAddress());
        nameTv.setText(data.getName());
        // Tools.getDateDiscrepancy turns getInspectionDate into the gap text shown after a fixed
        // label.
        distanceTv.setText("距离上次检查" + Tools.getDateDiscrepancy(data.getInspectionDate()));

        // A new child adapter is built on each bind so the nested list matches this row. With no
        // list, setting null clears any adapter left from an earlier bind of this view.
        if (data.getList() != null) {
            InspectionChildAdapter adapter = new InspectionChildAdapter(data.getList());
            adapter.setConType(con);
            adapter.setClickCallBack(new InspectionChildAdapter.itemClickCallBack() {
                @Override
                public void itemClick() {
                    if (click != null) {
                        // Joins the batch codes with commas and drops the trailing one, so codes
                        // A1 and B2 give "A1,B2". With an empty list the string stays "" and the
                        // trim is skipped.
                        String batchCodes = "";
                        if (data.getList() != null) {
                            for (InpectionData.ObjectsBean.ListBean listBean : data.getList()) {
                                batchCodes += (listBean.getBatchCode() + ",");
                            }
                            if (batchCodes.length() > 1) {
                                batchCodes = batchCodes.substring(0, batchCodes.length() - 1);
                            }
                        }
                        // A tap on any nested item reports the whole farmer row, with all its
                        // batch codes.
                        click.itemClick(position, data.getFarmerId(), batchCodes, "farmers");
                    }
                }
            });
            dateList.setAdapter(adapter);
        } else {
            dateList.setAdapter(null);
        }

        // Mode 0 shows the special item section, the distance and only the daily button.
        if (con == 0) { // 日检
            specialItem.setVisibility(View.VISIBLE);
            distanceTv.setVisibility(View.VISIBLE);
            specialLayout.setVisibility(View.GONE);
            dailyLayout.setVisibility(View.GONE);
            specialRightBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // The farmer id and name are read from mDatas at tap time rather than from
                        // the captured data.
                        click.click(position, mDatas.get(position).getFarmerId(), mDatas.get(position).getName(), "daily_inspection");
                    }
                }
            });
        } else if (con == 1) {  // 专项巡检
            // Mode 1 hides the special item section and the distance and shows only the special
            // button.
            specialItem.setVisibility(View.GONE);
            distanceTv.setVisibility(View.GONE);
            specialRightBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.GONE);
            specialRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.click(position, mDatas.get(position).getFarmerId(), mDatas.get(position).getName(), "veterinarian_patrol");
                    }
                }
            });
        } else {
            // Any other mode shows both sections and both buttons, each sending its own type
            // string.
            specialItem.setVisibility(View.VISIBLE);
            distanceTv.setVisibility(View.VISIBLE);
            specialLayout.setVisibility(View.VISIBLE);
            specialRightBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.click(position, mDatas.get(position).getFarmerId(), mDatas.get(position).getName(), "daily_inspection");
                    }
                }
            });
            specialRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.click(position, mDatas.get(position).getFarmerId(), mDatas.get(position).getName(), "veterinarian_patrol");
                    }
                }
            });
        }
        // A whole-row tap builds the same comma-joined batch codes as a nested-item tap and
        // reports the same itemClick.
        item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    String batchCodes = "";
                    if (data.getList() != null) {
                        for (InpectionData.ObjectsBean.ListBean listBean : data.getList()) {
                            batchCodes += (listBean.getBatchCode() + ",");
                        }
                        if (batchCodes.length() > 1) {
                            batchCodes = batchCodes.substring(0, batchCodes.length() - 1);
                        }
                    }
                    click.itemClick(position, data.getFarmerId(), batchCodes, "farmers");
                }
            }
        });
    }
}
