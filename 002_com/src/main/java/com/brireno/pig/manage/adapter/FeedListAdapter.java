/*
 * Binds a list of FeedInfo rows to editable feed-quantity rows and writes what the user types into
 * a parallel FeedingInfo list at the same positions. setFeedings must supply that list, at least
 * as long as mList, before the list view asks for rows, because getView and the text watchers
 * index both lists by position. A per-row TextWatcher converts the typed amount between the big
 * and the small unit with the row's unit factor, and switchUnit picks which unit is shown and
 * edited, then redraws every row. isUpdate, the auto-feed flag and the selected date decide
 * whether the input is enabled or visible, and getFeedings returns the edited list.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.event.FeedInfo;
import com.brireno.pig.manage.data.modelv1.feed.FeedingInfo;
import com.brireno.pig.manage.utils.DoDate;
import com.brireno.pig.manage.utils.InputFilterMinMax;
import com.brireno.pig.manage.utils.Tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

public class FeedListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Edited quantities and chosen unit ID per row; position i here belongs to mList position i.
	 */
	private List<FeedingInfo> feedings;
	private List<FeedInfo> mList;
	private Date currentSelectedDate;
	/**
	 * True shows and edits the big unit, false the small unit when the row has one.
	 */
	private boolean isChecked = true;// 是否使用大单位
	private boolean isUpdate = true;// 是否可修改重量
	private boolean materialTowerAutoFeedFlag = false;// 料塔自动下料标识
	/**
	 * Shared by every row's input; caps entries at 0 to 99999.99 with two decimals.
	 */
	private InputFilterMinMax inputFilterMinMax = new InputFilterMinMax("0", "99999.99", 2);// 两位小数

	public FeedListAdapter(Context mContext, List<FeedInfo> mList) {
		this.mContext = mContext;
		this.mList = mList;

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

	/**
	 * Reuses a recycled row through its holder, resets colours, rebinds the watcher to this
	 * position, fills unit labels, stock and the current quantity, then decides whether the input
	 * is shown.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final viewHoder holder;
		if (convertView == null) {
			holder = new viewHoder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feedlist, parent, false);
			holder.tv_feed_units1 = (TextView) convertView.findViewById(R.id.tv_feed_units1);
			holder.radioMale = (TextView) convertView.findViewById(R.id.radioMale);
			holder.edit_feed1 = (EditText) convertView.findViewById(R.id.edit_feed1);
			holder.tv_inventory = (TextView) convertView.findViewById(R.id.tv_inventory);
			holder.tv_feed_units2 = (TextView) convertView.findViewById(R.id.tv_feed_units2);
			holder.tv_inventory_text = (TextView) convertView.findViewById(R.id.tv_inventory_text);
			// Installed once per inflated view; it highlights the row while its input has focus,
			// but only when the input's tag is one of the current FeedingInfo objects.
			holder.edit_feed1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (feedings.contains(holder.edit_feed1.getTag())) {
						if (hasFocus) {
							holder.edit_feed1.setTextColor(mContext.getResources().getColor(R.color.app_bar));
							holder.radioMale.setTextColor(mContext.getResources().getColor(R.color.app_bar));
							holder.tv_inventory_text.setTextColor(mContext.getResources().getColor(R.color.app_bar));
							holder.tv_inventory.setTextColor(mContext.getResources().getColor(R.color.app_bar));
							holder.tv_feed_units2.setTextColor(mContext.getResources().getColor(R.color.app_bar));
						} else {
							holder.edit_feed1.setTextColor(mContext.getResources().getColor(R.color.txt_title));
							holder.radioMale.setTextColor(mContext.getResources().getColor(R.color.txt_title));
							holder.tv_inventory_text.setTextColor(mContext.getResources().getColor(R.color.txt_title));
							holder.tv_inventory.setTextColor(mContext.getResources().getColor(R.color.txt_title));
							holder.tv_feed_units2.setTextColor(mContext.getResources().getColor(R.color.txt_title));
						}
					}
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (viewHoder) convertView.getTag();
		}

		// A recycled view may still carry the focus colours of another row, so every row starts in
		// the normal colour.
		holder.edit_feed1.setTextColor(mContext.getResources().getColor(R.color.txt_title));
		holder.radioMale.setTextColor(mContext.getResources().getColor(R.color.txt_title));
		holder.tv_inventory_text.setTextColor(mContext.getResources().getColor(R.color.txt_title));
		holder.tv_inventory.setTextColor(mContext.getResources().getColor(R.color.txt_title));
		holder.tv_feed_units2.setTextColor(mContext.getResources().getColor(R.color.txt_title));

		if (isUpdate) {
			holder.edit_feed1.setEnabled(true);
		} else {
			holder.edit_feed1.setEnabled(false);
		}
		holder.radioMale.setText(mList.get(position).getFeedName());
		holder.edit_feed1.setFilters(new InputFilter[]{inputFilterMinMax});
		// The tag records which FeedingInfo this view now edits; the watcher compares against it
		// to ignore text changes that belong to a previous position.
		holder.edit_feed1.setTag(feedings.get(position));
		// Removing the old watcher stops edits in this reused view from still writing into the row
		// it showed before.
		if (holder.textWatcher != null) {
			holder.edit_feed1.removeTextChangedListener(holder.textWatcher);
		}
		holder.textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					// Identity check: the tagged object must be the same instance as this
					// position's FeedingInfo.
					if (holder.edit_feed1.getTag() == feedings.get(position)) {// 从positon复用的角度判断是当前view
						if (!TextUtils.isEmpty(s)) {
							// 换算系数
							BigDecimal feedFactor = mList.get(position).getUnitfactor();
							// Big-unit entry: the small quantity follows as entry times factor,
							// e.g. 2.5 with factor 40 gives 100, and only when the row has a small
							// unit ID, name and factor.
							if (isChecked) {// 大公斤
								feedings.get(position).setQuantityBig(new BigDecimal(s.toString()));
								if (mList.get(position).getSmallUnitID() != null && mList.get(position).getSmallUnitName() != null
										&& mList.get(position).getUnitfactor() != null) {
									feedings.get(position).setQuantitySmall(new BigDecimal(s.toString()).multiply(feedFactor));
								}

							} else {// 小公斤
								// Small-unit entry: big is derived as entry divided by factor,
								// rounded half-up to 4 places, e.g. 10 with factor 3 gives 3.3333;
								// rows without a small unit store the entry as the big quantity.
								if (mList.get(position).getSmallUnitID() != null && mList.get(position).getSmallUnitName() != null
										&& mList.get(position).getUnitfactor() != null) {
									feedings.get(position).setQuantitySmall(new BigDecimal(s.toString()));
									feedings.get(position).setQuantityBig(new BigDecimal(s.toString()).divide(feedFactor, 4, RoundingMode.HALF_UP));
								} else {
									feedings.get(position).setQuantityBig(new BigDecimal(s.toString()));
								}
							}
						} else {
							// Clearing the field resets both quantities to zero rather than
							// keeping the last value.
							holder.edit_feed1.setHint("0");
							feedings.get(position).setQuantityBig(new BigDecimal("0"));
							feedings.get(position).setQuantitySmall(new BigDecimal("0"));
						}
					}
				} catch (Exception e) {
				}
			}
		};
		// The watcher is attached before the setText calls below, so filling the field also runs
		// it and writes the shown value back into this position's FeedingInfo.
		holder.edit_feed1.addTextChangedListener(holder.textWatcher);

		if (isChecked) {
			holder.tv_feed_units1.setText("(" + mList.get(position).getBigUnitName() + ")");
			holder.tv_feed_units2.setText(mList.get(position).getBigUnitName());
			// The unit ID saved with the quantity follows the unit currently shown.
			feedings.get(position).setQuantityUnit(mList.get(position).getBigUnitID());

			// For a row already fed, the shown stock subtracts the recorded big quantity, e.g.
			// stock 12.5 minus 2.5 gives 10; null values count as zero through Tools.bigIsNull.
			if (mList.get(position).isFeeded()) {
				holder.tv_inventory
						.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(position).getStockBigQuantity()).subtract(Tools.bigIsNull(mList.get(position).getBigQuantity())).doubleValue()));
			} else {
				holder.tv_inventory.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(position).getStockBigQuantity()).doubleValue()));
			}
			// A zero quantity leaves the field empty with hint 0; this setText also triggers the
			// empty-text branch of the watcher.
			if (Tools.bigIsNull(feedings.get(position).getQuantityBig()).floatValue() == 0) {
				holder.edit_feed1.setHint("0");
				holder.edit_feed1.setText("");
			} else {
				holder.edit_feed1.setText(Tools.cutNouseZero(Tools.bigIsNull(feedings.get(position).getQuantityBig()).doubleValue()));
			}
		} else {
			holder.tv_feed_units1.setText("(" + mList.get(position).getSmallUnitName() + ")");
			holder.tv_feed_units2.setText(mList.get(position).getSmallUnitName());
			if (mList.get(position).isFeeded()) {
				holder.tv_inventory.setText(
						Tools.cutNouseZero(Tools.bigIsNull(mList.get(position).getStockSmallQuantity()).subtract(Tools.bigIsNull(mList.get(position).getSmallQuantity())).doubleValue()));
			} else {
				holder.tv_inventory.setText(Tools.cutNouseZero(Tools.bigIsNull(mList.get(position).getStockSmallQuantity()).doubleValue()));
			}
			// The small unit is used only when ID, name and factor are all present; otherwise the
			// row falls back to the big unit ID and quantity.
			if (mList.get(position).getSmallUnitID() != null && mList.get(position).getSmallUnitName() != null
					&& mList.get(position).getUnitfactor() != null) {
				feedings.get(position).setQuantityUnit(mList.get(position).getSmallUnitID());
				holder.edit_feed1.setText(Tools.cutNouseZero(Tools.bigIsNull(feedings.get(position).getQuantitySmall()).doubleValue()));
			} else {
				feedings.get(position).setQuantityUnit(mList.get(position).getBigUnitID());
				holder.edit_feed1.setText(Tools.cutNouseZero(Tools.bigIsNull(feedings.get(position).getQuantityBig()).doubleValue()));
			}
			// Same three-part test picks which stored quantity is checked for zero before clearing
			// the field.
			if (Tools.bigIsNull(mList.get(position).getSmallUnitID() != null && mList.get(position).getSmallUnitName() != null
					&& mList.get(position).getUnitfactor() != null ? feedings.get(position).getQuantitySmall() : feedings.get(position).getQuantityBig()).floatValue() == 0) {
				holder.edit_feed1.setHint("0");
				holder.edit_feed1.setText("");
			}
		}

		String localTime = DoDate.getLocalTime();
		String dateLine = DoDate.getFormatDateNYR(new Date()) + " 20:30:00";
		// Hides the input only when the selected date is today, the auto-feed flag is set, and
		// DoDate.ComparisonOfTime holds for the current local time against 20:30:00 today.
		if (DoDate.getFormatDateNYR(new Date()).equals(DoDate.getFormatDateNYR(currentSelectedDate)) && materialTowerAutoFeedFlag && DoDate.ComparisonOfTime(localTime, dateLine)) {
			holder.edit_feed1.setVisibility(View.INVISIBLE);
		} else {
			holder.edit_feed1.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Redraws all rows so labels, stock and input values switch to the chosen unit.
	 */
	public void switchUnit(boolean isChecked) {
		this.isChecked = isChecked;
		notifyDataSetChanged();
	}

	class viewHoder {
		private TextView tv_feed_units1;
		private TextView radioMale;
		private EditText edit_feed1;
		private TextView tv_inventory;
		private TextView tv_feed_units2;
		private TextView tv_inventory_text;
		private TextWatcher textWatcher;

	}

	/**
	 * Takes effect on rows bound after this call; no redraw is requested here.
	 */
	public void isUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}

	public List<FeedingInfo> getFeedings() {
		return feedings;
	}

	public void setFeedings(List<FeedingInfo> feedings) {
		this.feedings = feedings;
	}

	public boolean isMaterialTowerAutoFeedFlag() {
		return materialTowerAutoFeedFlag;
	}

	public void setMaterialTowerAutoFeedFlag(boolean materialTowerAutoFeedFlag) {
		this.materialTowerAutoFeedFlag = materialTowerAutoFeedFlag;
	}

	public Date getCurrentSelectedDate() {
		return currentSelectedDate;
	}

	public void setCurrentSelectedDate(Date currentSelectedDate) {
		this.currentSelectedDate = currentSelectedDate;
	}
}
