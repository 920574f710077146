/*
 * Lists inspection search results in one ListView that mixes two kinds of row: farmer rows, which
 * hold a nested list of batches, and seedling rows, which have rinse and preparing buttons. Each
 * item's getType picks the row layout, and the conType given to the constructor decides which
 * buttons and sections a row shows. getView recycles rows through a ButterKnife holder kept in the
 * view tag, refills the texts and reattaches the click listeners. Those listeners report to the
 * callback set by setClick: the position, the farmer id, either the name or a comma-joined list of
 * batch codes, and a jump-type string.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.universalAdapter.BaseCommAdapter;
import com.brireno.pig.manage.data.model.InpectionSeedlingData;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.NoScrollListView;

import java.util.List;

public class InspectionSearchAdapter extends BaseAdapter {
    private Context context;
    private List<InpectionSeedlingData.ObjectsBean> dataList;
    public static final int FARMERS = 0;
    public static final int SEEDLING = 1;
    /**
     * Null until setClick is called. Every listener checks it, so taps before then do nothing.
     */
    private InspectionAdapter.InspectionClick click;
    /**
     * Chooses which action buttons appear: 0 shows the daily inspection button, 1 the veterinarian
     * patrol button, and any other value both.
     */
    private int conType;

    public void setClick(InspectionAdapter.InspectionClick click) {
        this.click = click;
    }

    public InspectionSearchAdapter(Context context, List<InpectionSeedlingData.ObjectsBean> dataList, int conType) {
        this.dataList = dataList;
        this.context = context;
        this.conType = conType;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps an item of type 1 to FARMERS and type 2 to SEEDLING. getType must return 1 or 2,
        // because ListView only accepts view types from 0 to getViewTypeCount() - 1.
        return dataList.get(position).getType() - 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds of row means a recycled convertView handed to getView always has the layout
        // for that position's type, which the tag casts below rely on.
        return 2;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, and ListView then never asks getItem or getView for any
        // position.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final InpectionSeedlingData.ObjectsBean data = dataList.get(position);
        int type = getItemViewType(position);  //获取当前需要展示的条目类型
        System.out.println("type = " + type);
        if (type == FARMERS) {
            final ViewHolder holder;
            // A holder is inflated and tagged only for a fresh row. A recycled row already carries
            // a holder of the same kind, because getItemViewType keeps the two kinds apart.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_inspection, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The label is followed by whatever Tools.getDateDiscrepancy returns for the last
            // inspection date.
            holder.distanceTv.setText("距离上次检查" + Tools.getDateDiscrepancy(data.getInspectionDate()));
            holder.nameTv.setText(data.getName());
            // An empty or null count shows as "0". The + "" only turns the value into text.
            holder.dailyNumTv.setText(TextUtils.isEmpty(data.getDayInspects()) ? "0"
                : data.getDayInspects() + "");
            holder.specialNumTv.setText(TextUtils.isEmpty(data.getSpecialInspects()) ? "0"
                : data.getSpecialInspects() + "");
            holder.addressTv.setText(data.getAddress());
            // A new child adapter is built on every bind so the nested list shows this row's
            // batches. When there is no batch list, the adapter is cleared, so a recycled row does
            // not keep showing the previous farmer's batches.
            if (data.getList() != null) {
                InspectionChildAdapter coreAdapter = new InspectionChildAdapter(data.getList());
                // The child rows use this item's own typeCon, not the outer conType, to choose
                // between their daily and special sections.
                coreAdapter.setConType(dataList.get(position).getTypeCon());
                // Tapping any batch in the nested list reports the same thing as tapping the whole
                // farmer row: the farmer id together with all of this row's batch codes.
                coreAdapter.setClickCallBack(new
                    com.brireno.pig.manage.adapter.InspectionChildAdapter.itemClickCallBack() {
                        @Override
                        public void itemClick() {
                            if (click != null) {
                                String batchCodes = "";
                                if (data.getList() != null) {
                                    for (InpectionSeedlingData.ObjectsBean.ListBean
                                        listBean : data.getList()) {
                                        // Each code is appended with a trailing comma. For batches
                                        // "A1" and "B2" this builds "A1,B2,", and the trim below
                                        // leaves "A1,B2". An empty list leaves "" and skips the
                                        // trim.
                                        batchCodes += listBean.getBatchCode() + ",";
                                    }
                                    if (batchCodes.length() > 1) {
                                        batchCodes = batchCodes.substring(0, batchCodes.length()
                                            - 1);
                                    }
                                }
                                click.itemClick(position, data.getFarmerId(), batchCodes,
                                    "farmers");
                            }
                        }
                    });
                holder.dateList.setAdapter(coreAdapter);
            } else {
                holder.dateList.setAdapter(null);
            }

            // The listeners are set again on every bind, so position and data refer to the row now
            // shown and not to the item the recycled view last held.
            if (conType == 0) {
                holder.specialItem.setVisibility(View.VISIBLE);
                holder.distanceTv.setVisibility(View.VISIBLE);//距离
                holder.specialLayout.setVisibility(View.GONE); //专项
                holder.dailyLayout.setVisibility(View.GONE);//日常
                holder.special_right_btn.setVisibility(View.GONE);//兽医巡检
                holder.rightBtn.setVisibility(View.VISIBLE);//日常巡检
                holder.rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if (click != null) {
                            click.click(position, data.getFarmerId(), data.getName(),
                                "daily_inspection");
                        }
                    }
                });
            } else if (conType == 1) {
                // With conType 1 the special item and distance views are hidden, and only the
                // veterinarian patrol button is shown and wired.
                holder.specialItem.setVisibility(View.GONE);
                holder.distanceTv.setVisibility(View.GONE);
                holder.special_right_btn.setVisibility(View.VISIBLE);
                holder.rightBtn.setVisibility(View.GONE);
                holder.special_right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if (click != null) {
                            click.click(position, data.getFarmerId(), data.getName(),
                                "veterinarian_patrol");
                        }
                    }
                });
            } else {

                // Any other conType shows both buttons and wires each one to its own jump type.
                holder.specialItem.setVisibility(View.VISIBLE);
                holder.distanceTv.setVisibility(View.VISIBLE);
                holder.special_right_btn.setVisibility(View.VISIBLE);
                holder.rightBtn.setVisibility(View.VISIBLE);
                holder.rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if (click != null) {
                            click.click(position, data.getFarmerId(), data.getName(),
                                "daily_inspection");
                        }
                    }
                });
                holder.special_right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if (click != null) {
                            click.click(position, data.getFarmerId(), data.getName(),
                                "veterinarian_patrol");
                        }
                    }
                });
            }

            // A tap on the whole row reports itemClick with jump type "farmers" and the batch
            // codes. The buttons above instead report click with the farmer name.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (click != null) {
                        String batchCodes = "";
                        if (data.getList() != null) {
                            for (InpectionSeedlingData.ObjectsBean.ListBean listBean : data.getList()) {
                                batchCodes += listBean.getBatchCode() + ",";
                            }
                            // A length above 1 means at least one code and its comma were
                            // appended, so cutting the last character drops only the trailing
                            // comma. A lone "," from a single empty code is left as it is.
                            if (batchCodes.length() > 1) {
                                batchCodes = batchCodes.substring(0, batchCodes.length() - 1);
                            }
                        }
                        click.itemClick(position, data.getFarmerId(), batchCodes, "farmers");
                    }
                }
            });
        } else if (type == SEEDLING) {
            // The seedling branch uses its own holder and layout. Any recycled view arriving here
            // was built by this same branch.
            final ViewHolderSeeding viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_inspection_seeding, parent, false);
                viewHolder = new ViewHolderSeeding(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderSeeding) convertView.getTag();
            }
            viewHolder.addressTv.setText(data.getAddress());
            viewHolder.dataTv.setText(data.getPlanDate());
            viewHolder.nameTv.setText(data.getName());
            // The rinse and preparing buttons always get listeners. Whether the user can reach
            // them depends on the visibility of btnsLayout below.
            viewHolder.rushBarBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (click != null) {
                        click.click(position, data.getFarmerId(), data.getName(),
                            "rinse_inspection");
                    }
                }
            });
            viewHolder.addPigBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (click != null) {
                        click.click(position, data.getFarmerId(), data.getName(),
                            "preparing_inspection");
                    }
                }
            });
            // Only conType 1 hides the button bar and shows the rightIv image instead. Both 0 and
            // every other value show the buttons.
            if (conType == FARMERS) {
                viewHolder.btnsLayout.setVisibility(View.VISIBLE);
                viewHolder.rightIv.setVisibility(View.GONE);
            } else if (conType == 1) {
                viewHolder.btnsLayout.setVisibility(View.GONE);
                viewHolder.rightIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btnsLayout.setVisibility(View.VISIBLE);
                viewHolder.rightIv.setVisibility(View.GONE);
            }
            // Seedling rows report itemClick with jump type "seedling" and the same comma-joined
            // batch codes.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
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
        return convertView;
    }

    /**
     * Adapter for the batches nested inside a farmer row. BaseCommAdapter inflates
     * item_inspection_child and calls setUI for each batch held in mDatas.
     */
    public class InspectionChildAdapter
        extends BaseCommAdapter<InpectionSeedlingData.ObjectsBean.ListBean> {
        /**
         * Stays -1 until setConType is called, and setUI treats -1 like any other non-zero value.
         */
        private int conType = -1;
        private com.brireno.pig.manage.adapter.InspectionChildAdapter.itemClickCallBack clickCallBack;

        public void setClickCallBack(com.brireno.pig.manage.adapter.InspectionChildAdapter.itemClickCallBack clickCallBack) {
            this.clickCallBack = clickCallBack;
        }

        public InspectionChildAdapter(
            List<InpectionSeedlingData.ObjectsBean.ListBean> objectsBeen) {
            super(objectsBeen);
        }

        public void setConType(int conType) {
            this.conType = conType;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_inspection_child;
        }

        @Override
        protected void setUI(com.brireno.pig.manage.adapter.universalAdapter.ViewHolder holder,
            final int position, Context context) {
            final InpectionSeedlingData.ObjectsBean.ListBean listBean = mDatas.get(position);
            LinearLayout specialItemLayout = (LinearLayout) holder.getItemView(
                R.id.special_item_layout);
            LinearLayout dailyLayout = (LinearLayout) holder.getItemView(R.id.daily_layout);
            LinearLayout itemLayout = (LinearLayout) holder.getItemView(R.id.item_layout);
            TextView batch_number_tv = (TextView) holder.getItemView(R.id.batch_number_tv);
            TextView death_num_tv = (TextView) holder.getItemView(R.id.death_num_tv);
            TextView feed_deviation_rate_tv = (TextView) holder.getItemView(
                R.id.feed_deviation_rate_tv);
            // Empty values become "0%", "0头" and "0". Otherwise the raw value gets the suffix, so
            // a rate of "3.5" shows as "3.5%".
            feed_deviation_rate_tv.setText(TextUtils.isEmpty(listBean.getFeedDeviationRate()) ? "0%"
                : listBean.getFeedDeviationRate() + "%");
            death_num_tv.setText(TextUtils.isEmpty(listBean.getDeathNum()) ? "0头"
                : listBean.getDeathNum() + "头");
            batch_number_tv.setText(TextUtils.isEmpty(listBean.getBatchCode()) ? "0"
                : listBean.getBatchCode());

            // conType 0 shows the daily layout and hides the special one. Any other value,
            // including the default -1, does the reverse.
            if (conType == 0) {
                specialItemLayout.setVisibility(View.GONE);
                dailyLayout.setVisibility(View.VISIBLE);
            } else {
                specialItemLayout.setVisibility(View.VISIBLE);
                dailyLayout.setVisibility(View.GONE);
            }
            // A tap anywhere on a batch row goes to the single callback without saying which batch
            // was tapped. The parent builds the batch codes itself.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.itemClick();
                    }
                }
            });
        }
    }

    /**
     * Holds one farmer row's views. The fields are package-private, so the binder in the same
     * package can assign them through ButterKnife.bind.
     */
    static class ViewHolder {
        TextView nameTv;
        NoScrollListView dateList;
        TextView distanceTv;
        TextView rightBtn;
        TextView dailyNumTv;
        TextView specialNumTv;
        LinearLayout specialItem;
        TextView addressTv;
        LinearLayout itemLayout;
        TextView special_right_btn;
        LinearLayout specialLayout;
        LinearLayout dailyLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one seedling row's views, which its binder fills the same way.
     */
    static class ViewHolderSeeding {
        TextView nameTv;
        TextView dataTv;
        TextView rushBarBtn;
        TextView addPigBtn;
        LinearLayout btnsLayout;
        TextView addressTv;
        ImageView rightIv;
        LinearLayout itemLayout;

        ViewHolderSeeding(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares two events. click comes from a button and carries the farmer name; itemClick comes
     * from a whole row and carries comma-joined batch codes. JumpType is one of the strings the
     * adapters pass.
     */
    public interface InspectionClick {
        void click(int position, String farmerId, String farmerName, String JumpType);

        void itemClick(int position, String farmerId, String batchCodes, String JumpType);
    }
}
