/*
 * Builds a five-row contract timeline for one farmer: contract, piglet intake, feeding, slaughter
 * and settlement at positions 0 to 4. Each row has its own layout, shows figures from the
 * FarmerContractData at its own position, and passes taps on its action areas to a single
 * OnSlideItemClickListenr. The stage icon of each row is kept in a field once the row is built.
 * initImage then reads those fields across getView calls. It resets earlier icons and marks the
 * current stage with a _select drawable, so which icon ends up marked depends on the order in
 * which the rows are built.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

public class ContractMainListAdapter extends BaseAdapter {
    /**
     * Used only to build layout inflaters for the rows.
     */
    private Context mContext;
    /**
     * Each row reads the element at its own index, so row n shows listModels.get(n); the contract
     * row also checks the later-stage infos of element 0 itself.
     */
    private List<FarmerContractData> listModels;
    /**
     * May be null; when it is, the feeding row uses the sub layout and the sale-weight action is
     * hidden.
     */
    private FarmerInfoExData farmer;
    /**
     * Icons of the five stage rows in stage order. Each is assigned when its row is inflated and
     * then read by initImage from other rows' getView calls, so it stays null until its row has
     * been built once.
     */
    ImageView ht_img = null;
    ImageView jm_img = null;
    ImageView sw_img = null;
    ImageView cl_img = null;
    ImageView js_img = null;

    public ContractMainListAdapter(Context mContext,
                                   List<FarmerContractData> listModels, FarmerInfoExData farmer) {
        this.mContext = mContext;
        this.listModels = listModels;
        this.farmer = farmer;
    }

    @Override
    public int getCount() {
        // getView has branches only for positions 0 to 4, so only the first five elements get a
        // laid-out row.
        return listModels.size();
    }

    @Override
    public FarmerContractData getItem(int position) {
        return listModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since each row is tied to a fixed stage.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 合同
        if (position == 0) {
            try {
                //填充视图
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contractmain_hetong, null);
                ht_img = (ImageView) convertView.findViewById(R.id.img_icon);
                TextView tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
                TextView time = (TextView) convertView.findViewById(R.id.time);
                RelativeLayout relative_contract = (RelativeLayout) convertView.findViewById(R.id.relative_contract);
                //合同页面
                relative_contract.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipContract();
                    }
                });
                ht_img.setImageResource(R.drawable.contractmain_hetong);
                // The contract icon is marked when contract info is missing or when none of the
                // waiting-piglet, feed and slaughter infos is present; e.g. an element with only
                // contract info shows the selected icon.
                if ((getItem(position).getContractInfo() == null) || (getItem(position).getWaitPigletInfo() == null && getItem(position).getFeedInfo() == null && getItem(position).getSlaughterInfo() == null))
                    ht_img.setImageResource(R.drawable.contractmain_hetong_select);

                // Without contract info only the count is hidden; the time field keeps the text
                // from its layout.
                if ((getItem(position).getContractInfo() != null)) {
                    time.setText(Tools.getDateString(getItem(position).getContractInfo().getAwardDate()));
                    // E.g. a porker quantity of 200 shows as 猪苗数量200头.
                    tv_sum.setText("猪苗数量" + getItem(position).getContractInfo().getPorkerQuantity() + "头");
                    tv_sum.setVisibility(View.VISIBLE);
                } else {
                    tv_sum.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {

            }

            // 进苗
        } else if (position == 1) {
            try {
                //填充视图
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contractmain_jinmiao, null);
                TextView tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
                jm_img = (ImageView) convertView.findViewById(R.id.img_icon);
                TextView time = (TextView) convertView.findViewById(R.id.time);
                TextView tv_day = (TextView) convertView.findViewById(R.id.tv_day);
                TextView tv_avgWeight = (TextView) convertView.findViewById(R.id.tv_avgWeight);
                //进猪
                RelativeLayout relative_intoPig = (RelativeLayout) convertView.findViewById(R.id.relative_intoPig);
                relative_intoPig.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipIntoPig();
                    }
                });
                //添加药品
                RelativeLayout relative_addDrug = (RelativeLayout) convertView.findViewById(R.id.relative_addDrug);
                relative_addDrug.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipAddDrug();
                    }
                });
                RelativeLayout relative_add_meeting = (RelativeLayout) convertView.findViewById(R.id.relative_add_meeting);
                relative_add_meeting.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.goAddMeeting();
                    }
                });
                //添加饲料
                RelativeLayout relative_addFeed = (RelativeLayout) convertView.findViewById(R.id.relative_addFeed);
                relative_addFeed.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipAddFeed();
                    }
                });
                // The intake icon starts unselected; initImage below may switch it to the selected
                // drawable.
                jm_img.setImageResource(R.drawable.contractmain_jinmiao);

                if (getItem(position).getWaitPigletInfo() != null) {
                    // With index 1 this resets the contract icon and selects the intake icon only
                    // while the feed, slaughter and settlement icons have not been captured yet.
                    initImage(1,ht_img,jm_img,sw_img,cl_img,js_img);
                    time.setText(Tools.getDateString(getItem(position).getWaitPigletInfo().getFisrtBoughtDate()) + " (加权进苗日期)");
                    tv_sum.setText("数量" + getItem(position).getWaitPigletInfo().getQuantity() + "头");
                    tv_day.setText("初始日龄" + getItem(position).getWaitPigletInfo().getAgeDay() + "天");
                    // The weight is turned into a double and formatted by Tools.cutNouseZero
                    // before the kg unit is appended.
                    tv_avgWeight.setText("均重" + Tools.cutNouseZero(Tools.bigIsNull(getItem(position).getWaitPigletInfo().getAvgWeight()).doubleValue()) + "kg");
                    tv_sum.setVisibility(View.VISIBLE);
                    tv_avgWeight.setVisibility(View.VISIBLE);
                    tv_day.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the space of the hidden fields, so the row keeps the same
                    // height with or without intake data.
                    tv_sum.setVisibility(View.INVISIBLE);
                    tv_avgWeight.setVisibility(View.INVISIBLE);
                    tv_day.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
            }
            //饲喂
        } else if (position == 2) {
            try {
                // Whether the farmer has pigpens enabled picks between two layouts; only the full
                // one holds the column-input action.
                if (farmer != null && farmer.isEnablePigpen()) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contractmain_siwei, null);
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contractmain_siwei_sub, null);
                }
                TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                TextView tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
                sw_img = (ImageView) convertView.findViewById(R.id.img_icon);
                TextView tv_death = (TextView) convertView.findViewById(R.id.tv_death);
                TextView tv_deathRatio = (TextView) convertView.findViewById(R.id.tv_deathRatio);
                RelativeLayout relative_death = (RelativeLayout) convertView.findViewById(R.id.relative_death);
                //录栏，只有启用栏舍的布局才有
                if (farmer != null && farmer.isEnablePigpen()) {
                    RelativeLayout relative_inputColumn = (RelativeLayout) convertView.findViewById(R.id.relative_inputColumn);
                    relative_inputColumn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onSlideItemClickListenr != null)
                                onSlideItemClickListenr.inputColumn();
                        }
                    });
                }
                //死亡
                relative_death.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipDeath();
                    }
                });
                //查栏
                RelativeLayout relative_check = (RelativeLayout) convertView.findViewById(R.id.relative_check);
                relative_check.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipCheck();
                    }
                });
                //饲料
                RelativeLayout relative_feed = (RelativeLayout) convertView.findViewById(R.id.relative_feed);
                relative_feed.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipFeed();
                    }
                });
                //饲喂结存
                RelativeLayout relative_feedingBalance = (RelativeLayout) convertView.findViewById(R.id.relative_feedingBalance);
                relative_feedingBalance.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipFeedingBalance();
                    }
                });
                // Starts unselected; initImage with index 2 may mark it when no slaughter or
                // settlement icon exists yet.
                sw_img.setImageResource(R.drawable.contractmain_siwei);

                if (getItem(position).getFeedInfo() != null) {
                    // Resets the contract and intake icons to unselected before deciding whether
                    // to mark the feeding icon.
                    initImage(2,ht_img,jm_img,sw_img,cl_img,js_img);
                    tv_time.setText("饲喂" + getItem(position).getFeedInfo().getFeedDay() + "天");
                    tv_sum.setText("存栏" + getItem(position).getFeedInfo().getPigHerds() + "头");
                    // The death count goes through Tools.intIsNull before it is concatenated into
                    // the label.
                    tv_death.setText("死淘" + Tools.intIsNull(getItem(position).getFeedInfo().getPigDeaths()) + "头");
                    // The dead rate is scaled by 100 for display; e.g. a rate of 0.035 becomes 3.5
                    // and is shown as 死淘率 plus the formatted 3.5 and %.
                    tv_deathRatio.setText("死淘率" + Tools.cutNouseZero(Tools.bigIsNull(getItem(position).getFeedInfo().getDeadRate()).doubleValue() * 100) + "%");
                    tv_time.setVisibility(View.VISIBLE);
                    tv_sum.setVisibility(View.VISIBLE);
                    tv_death.setVisibility(View.VISIBLE);
                    tv_deathRatio.setVisibility(View.VISIBLE);
                } else {
                    tv_time.setVisibility(View.INVISIBLE);
                    tv_sum.setVisibility(View.INVISIBLE);
                    tv_death.setVisibility(View.INVISIBLE);
                    tv_deathRatio.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
            }
            // 出栏
        } else if (position == 3) {
            try {
                //填充视图
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contractmain_chulan, null);
                TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                TextView tv_avgWeight = (TextView) convertView.findViewById(R.id.tv_avgWeight);
                cl_img = (ImageView) convertView.findViewById(R.id.img_icon);
                TextView tv_marketRatio = (TextView) convertView.findViewById(R.id.tv_marketRatio);
                //出售
                RelativeLayout relative_sell = (RelativeLayout) convertView.findViewById(R.id.relative_sell);
                relative_sell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipSell();
                    }
                });
                //添加卖重
                RelativeLayout rl_sale_weight = (RelativeLayout) convertView.findViewById(R.id.relative_sale_weight);
                rl_sale_weight.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.saleweight();
                    }
                });
                // The sale-weight action appears only when farmer is set and enables it. GONE
                // removes its space, unlike the INVISIBLE used for the text fields.
                if (farmer != null && farmer.isShowSaleWeightVisiable()) {
                    rl_sale_weight.setVisibility(View.VISIBLE);
                } else {
                    rl_sale_weight.setVisibility(View.GONE);
                }

                //转栏
                RelativeLayout relative_Transfer = (RelativeLayout) convertView.findViewById(R.id.relative_Transfer);
                relative_Transfer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipTransfer();
                    }
                });
                //售猪
                RelativeLayout relative_sell1 = (RelativeLayout) convertView.findViewById(R.id.relative_sell1);
                relative_sell1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipSellList();
                    }
                });
                // Starts unselected; initImage with index 3 marks it only while the settlement
                // icon has not been captured.
                cl_img.setImageResource(R.drawable.contractmain_chulan);

                if (getItem(position).getSlaughterInfo() != null) {
                    // Resets the contract, intake and feeding icons to their unselected drawables.
                    initImage(3,ht_img,jm_img,sw_img,cl_img,js_img);
                    if (getItem(position).getSlaughterInfo().getBeginSale() != null && getItem(position).getSlaughterInfo().getEndSale() != null) {
                        if (getItem(position).getSlaughterInfo().getBeginSale().getTime() > getItem(position).getSlaughterInfo().getEndSale().getTime()) {
                            tv_time.setText(Tools.getDateString(getItem(position).getSlaughterInfo().getBeginSale()));
                        } else {
                            tv_time.setText(Tools.getDateString(getItem(position).getSlaughterInfo().getBeginSale()) + "~" + Tools.getDateString(getItem(position).getSlaughterInfo().getEndSale()));
                        }
                    }
                    tv_time.setText(Tools.getDateString(getItem(position).getSlaughterInfo().getBeginSale()) + " (出栏日期)");
                    tv_avgWeight.setText("均重" + Tools.cutNouseZero(Tools.bigIsNull(getItem(position).getSlaughterInfo().getAvgweight()).doubleValue()) + "kg");
                    // The certified rate is scaled by 100 for display; e.g. 0.92 shows as 92
                    // followed by %.
                    tv_marketRatio.setText("上市正品率" + Tools.cutNouseZero(Tools.bigIsNull(getItem(position).getSlaughterInfo().getCertifiedRate()).doubleValue() * 100) + "%");
                    tv_avgWeight.setVisibility(View.VISIBLE);
                    tv_marketRatio.setVisibility(View.VISIBLE);
                } else {
                    tv_avgWeight.setVisibility(View.INVISIBLE);
                    tv_marketRatio.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {

            }
            // 结算
        } else if (position == 4) {
            try {
                //填充视图
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contractmain_jiesuan, null);
                // Captured here so that initImage calls from earlier rows see the settlement icon
                // and no longer mark their own stage.
                js_img = (ImageView) convertView.findViewById(R.id.img_icon);
                TextView js_avgWeight = (TextView) convertView.findViewById(R.id.js_avgWeight);
                TextView js_fac = (TextView) convertView.findViewById(R.id.js_fac);
                //结存
                RelativeLayout relative_balances = (RelativeLayout) convertView.findViewById(R.id.relative_balances);
                relative_balances.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipBalances();
                    }
                });
                //盘点
                RelativeLayout relative_Stocktakings = (RelativeLayout) convertView.findViewById(R.id.relative_Stocktakings);
                relative_Stocktakings.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSlideItemClickListenr != null)
                            onSlideItemClickListenr.skipStocktakings();
                    }
                });
                // Only the presence of settlement info is checked; the two labels then show fixed
                // zero values, not figures from the settlement data.
                if (getItem(position).getStatusOfSettlementInfo() != null) {
                    // Resets the contract, intake, feeding and slaughter icons and marks the
                    // settlement icon.
                    initImage(4,ht_img,jm_img,sw_img,cl_img,js_img);
                    js_avgWeight.setText("日均增重 0kg");
                    js_fac.setText("料肉比 0");
                    js_avgWeight.setVisibility(View.VISIBLE);
                    js_fac.setVisibility(View.VISIBLE);
                } else {
                    js_avgWeight.setVisibility(View.INVISIBLE);
                    js_fac.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {

            }
        }
        // For positions above 4 no branch runs, so the convertView passed in is returned
        // unchanged.
        return convertView;
    }

    //侧滑项点击监听器
    private OnSlideItemClickListenr onSlideItemClickListenr;

    //设置监听器
    public void setOnSlideItemClickListenr(OnSlideItemClickListenr listenr) {
        // Replaces any earlier listener. Rows already built pick up the new one, because their
        // handlers read this field when they are tapped.
        this.onSlideItemClickListenr = listenr;
    }

    public OnSlideItemClickListenr getOnSlideItemClickListenr() {
        return onSlideItemClickListenr;
    }

    //侧滑项点击监听器
    public interface OnSlideItemClickListenr {

        void skipAddDrug();

        void goAddMeeting();

        void skipAddFeed();

        void skipContract();

        void skipIntoPig();

        void skipFeed();

        void skipFeedingBalance();

        void skipCheck();

        void skipDeath();

        void inputColumn();

        void skipSellList();

        void skipTransfer();

        void skipSell();

        void skipStocktakings();

        void skipBalances();

        void saleweight();
    }

    /**
     * view holds the five stage icons in order. For index n it sets icons 0 to n-1 to their
     * unselected drawables and gives icon n its selected drawable only if icon n exists and every
     * later icon is still null. Earlier icons are used without a null check, so rows before n must
     * already have been built. Example: row 2 with feed info, after rows 0 and 1 were built and
     * before rows 3 and 4: contract and intake icons are reset and the feeding icon is selected.
     */
    private void initImage(int index, ImageView... view) {
        switch (index) {
            case 0:
                if (view[0] != null && view[1] == null
                        && view[2] == null && view[3] == null
                        && view[4] == null) {
                    view[0].setImageResource(R.drawable.contractmain_hetong_select);
                }
                break;
            case 1:
                view[0].setImageResource(R.drawable.contractmain_hetong);
                if (view[1] != null && view[2] == null
                        && view[3] == null && view[4] == null) {
                    view[1].setImageResource(R.drawable.contractmain_jinmiao_select);
                }
                break;
            case 2:
                view[0].setImageResource(R.drawable.contractmain_hetong);
                view[1].setImageResource(R.drawable.contractmain_jinmiao);
                if (view[2] != null && view[3] == null
                        && view[4] == null) {
                    view[2].setImageResource(R.drawable.contractmain_siwei_select);
                }
                break;
            case 3:
                view[0].setImageResource(R.drawable.contractmain_hetong);
                view[1].setImageResource(R.drawable.contractmain_jinmiao);
                view[2].setImageResource(R.drawable.contractmain_siwei);
                if (view[3] != null && view[4] == null) {
                    view[3].setImageResource(R.drawable.contractmain_chulan_select);
                }
                break;
            case 4:
                view[0].setImageResource(R.drawable.contractmain_hetong);
                view[1].setImageResource(R.drawable.contractmain_jinmiao);
                view[2].setImageResource(R.drawable.contractmain_siwei);
                view[3].setImageResource(R.drawable.contractmain_chulan);
                if (view[4] != null) {
                    view[4].setImageResource(R.drawable.contractmain_jiesuan_select);
                }
                break;
            default:
                break;
        }

    }
}
