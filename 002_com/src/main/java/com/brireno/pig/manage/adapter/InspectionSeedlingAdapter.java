/*
 * Shows seedling inspection items in a list, one item_inspection_seeding row each, with the same
 * look and click reporting as the seedling rows of InspectionSearchAdapter. BaseCommAdapter calls
 * setUI for each position. setUI looks up the row's views by id, fills in the name, plan date and
 * address, and wires the rinse, preparing and row taps to the callback from setClick. conType and
 * newPermission, both -1 until set, decide whether the button bar or the rightIv image shows. Rows
 * already bound keep their old visibility until they are bound again.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.adapter.universalAdapter.ViewHolder;
import com.brireno.pig.manage.data.model.InpectionSeedlingData;

import java.util.List;

public class InspectionSeedlingAdapter extends BaseCommAdapter<InpectionSeedlingData.ObjectsBean> {
    private int conType = -1;
    private InspectionAdapter.InspectionClick click;

    public void setClick(InspectionAdapter.InspectionClick click) {
        this.click = click;
    }

    public InspectionSeedlingAdapter(List<InpectionSeedlingData.ObjectsBean> objectsBeen) {
        super(objectsBeen);
    }

    public int getNewPermission() {
        return newPermission;
    }

    public void setNewPermission(int newPermission) {
        this.newPermission = newPermission;
    }

    /**
     * Stays -1 until setNewPermission is called. Only the value 0 changes anything, by forcing the
     * button bar on.
     */
    private int newPermission = -1;

    public int isConType() {
        return conType;
    }

    public void setConType(int conType) {
        this.conType = conType;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_inspection_seeding;
    }

    @Override
    protected void setUI(ViewHolder holder, final int position, Context context) {
        // data is captured for the row-tap listener. The button listeners instead read mDatas
        // again at the clicked position when they fire.
        final InpectionSeedlingData.ObjectsBean data = mDatas.get(position);
        LinearLayout btnsLayout = (LinearLayout) holder.getItemView(R.id.btns_layout);
        ImageView rightIv = (ImageView) holder.getItemView(R.id.right_iv);
        TextView nameTv = (TextView) holder.getItemView(R.id.name_tv);
        TextView dataTv = (TextView) holder.getItemView(R.id.data_tv);
        TextView addressTv = (TextView) holder.getItemView(R.id.address_tv);
        final LinearLayout itemLayout = (LinearLayout) holder.getItemView(R.id.item_layout);
        TextView rushBarBtn = (TextView) holder.getItemView(R.id.rush_bar_btn);
        TextView addPigBtn = (TextView) holder.getItemView(R.id.add_pig_btn);
        addressTv.setText(data.getAddress());
        dataTv.setText(data.getPlanDate());
        nameTv.setText(data.getName());
        // The two buttons report the farmer id and name under "rinse_inspection" and
        // "preparing_inspection".
        rushBarBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (click != null) {
                    click.click(position, mDatas.get(position).getFarmerId(),
                        mDatas.get(position).getName(), "rinse_inspection");
                }
            }
        });
        addPigBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (click != null) {
                    click.click(position, mDatas.get(position).getFarmerId(),
                        mDatas.get(position).getName(), "preparing_inspection");
                }
            }
        });
        // newPermission 0 overrides conType. With conType 1 and newPermission 0, the first test
        // passes and the buttons show. Only conType 1 with any other newPermission hides the
        // buttons in favour of rightIv.
        if (conType == 0 || newPermission == 0) {
            btnsLayout.setVisibility(View.VISIBLE);
            rightIv.setVisibility(View.GONE);
        } else if (conType == 1) {
            btnsLayout.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
        } else {
            btnsLayout.setVisibility(View.VISIBLE);
            rightIv.setVisibility(View.GONE);
        }
        // A row tap joins all the batch codes with commas and reports them with jump type
        // "seedling". For example, "A1" and "B2" give "A1,B2" once the trailing comma is cut. A
        // missing batch list sends "".
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (click != null) {
                    String batchCodes = "";
                    if (data.getList() != null) {
                        for (InpectionSeedlingData.ObjectsBean.ListBean listBean : data.getList()) {
                            batchCodes += listBean.getBatchCode() + ",";
                        }
                        if (batchCodes.length() > 1) {
                            batchCodes = batchCodes.substring(0, batchCodes.length() - 1);
                        }
                    }
                    click.itemClick(position, data.getFarmerId(), batchCodes, "seedling");
                }
            }
        });
    }
}
