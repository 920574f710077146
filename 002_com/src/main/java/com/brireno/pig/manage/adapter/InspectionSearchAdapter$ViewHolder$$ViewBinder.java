/*
 * Fills the twelve view fields of InspectionSearchAdapter.ViewHolder from an inflated farmer row,
 * and clears them again. bind looks up each field by its resource id through the ButterKnife
 * Finder and casts it to the field's declared type. unbind sets the same fields back to null.
 * ViewHolder's constructor calls ButterKnife.bind, which reaches this binder, so the holder is
 * filled before getView first reads it.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.NoScrollListView;

/**
 * The type bound lets one binder serve ViewHolder and any subclass of it, because only the
 * inherited fields are written.
 */
public class InspectionSearchAdapter$ViewHolder$$ViewBinder<T extends InspectionSearchAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout passed as source lacks one of these ids,
   * findRequiredView fails and names the quoted field in its message instead of leaving the field
   * null. So every id listed here must exist in the inflated row layout.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.nameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.dateList = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.date_list, "field 'dateList'"), R.id.date_list, "field 'dateList'");
    target.distanceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.distance_tv, "field 'distanceTv'"), R.id.distance_tv, "field 'distanceTv'");
    target.rightBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'"), R.id.right_btn, "field 'rightBtn'");
    target.dailyNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.daily_num_tv, "field 'dailyNumTv'"), R.id.daily_num_tv, "field 'dailyNumTv'");
    target.specialNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.special_num_tv, "field 'specialNumTv'"), R.id.special_num_tv, "field 'specialNumTv'");
    target.specialItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.special_item, "field 'specialItem'"), R.id.special_item, "field 'specialItem'");
    target.addressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'");
    target.itemLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'"), R.id.item_layout, "field 'itemLayout'");
    target.special_right_btn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.special_right_btn, "field 'special_right_btn'"), R.id.special_right_btn, "field 'special_right_btn'");
    target.specialLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.special_layout, "field 'specialLayout'"), R.id.special_layout, "field 'specialLayout'");
    target.dailyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.daily_layout, "field 'dailyLayout'"), R.id.daily_layout, "field 'dailyLayout'");
  }

  /**
   * Releases exactly the fields that bind filled, so the holder no longer keeps the row's views
   * reachable.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.dateList = null;
    target.distanceTv = null;
    target.rightBtn = null;
    target.dailyNumTv = null;
    target.specialNumTv = null;
    target.specialItem = null;
    target.addressTv = null;
    target.itemLayout = null;
    target.special_right_btn = null;
    target.specialLayout = null;
    target.dailyLayout = null;
  }
}
