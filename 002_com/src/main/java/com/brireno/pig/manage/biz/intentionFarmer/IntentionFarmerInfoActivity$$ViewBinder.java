/*
 * Connects IntentionFarmerInfoActivity to its layout through ButterKnife. bind looks up each view
 * by id, stores it in the matching activity field, and sends clicks on the phone and edit views to
 * the activity's onViewClicked. unbind clears those fields. bind has to run before the activity
 * touches any of these fields, because they stay null until then.
 */
package com.brireno.pig.manage.biz.intentionFarmer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class IntentionFarmerInfoActivity$$ViewBinder<T extends IntentionFarmerInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description if the id is not in
   * source. castView then checks that the view has the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.myToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'"), R.id.myToolbar, "field 'myToolbar'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    View view;
    // tv_phone is looked up once and used both as a field and as a click source, so its
    // description names both.
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a fast double tap does not start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvArea = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    target.tvScale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'"), R.id.tv_scale, "field 'tvScale'");
    target.tvRoadWidth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_roadWidth, "field 'tvRoadWidth'"), R.id.tv_roadWidth, "field 'tvRoadWidth'");
    target.tvWater = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_water, "field 'tvWater'"), R.id.tv_water, "field 'tvWater'");
    target.tvSanXiangDian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sanXiangDian, "field 'tvSanXiangDian'"), R.id.tv_sanXiangDian, "field 'tvSanXiangDian'");
    target.tvRemarks = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'"), R.id.tv_remarks, "field 'tvRemarks'");
    // tv_edit is used only for its click listener and gets no field, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.myToolbar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvArea = null;
    target.tvScale = null;
    target.tvRoadWidth = null;
    target.tvWater = null;
    target.tvSanXiangDian = null;
    target.tvRemarks = null;
  }
}
