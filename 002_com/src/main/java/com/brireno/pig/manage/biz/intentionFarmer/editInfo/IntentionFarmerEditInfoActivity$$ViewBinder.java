/*
 * Wires this screen's views into the activity's fields and sends clicks on the address text, the
 * release button and the commit button to one handler, onViewClicked. bind lets the base binder
 * bind inherited views first, then looks up each view by id, casts it into its field and attaches
 * debouncing click listeners. unbind calls the base unbind, then clears the same fields.
 * findRequiredView throws when an id is absent from the inflated layout, so bind must run after
 * the content view exists.
 */
package com.brireno.pig.manage.biz.intentionFarmer.editInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class IntentionFarmerEditInfoActivity$$ViewBinder<T extends IntentionFarmerEditInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields such as those of AppBaseActivity are filled
    // before this screen's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    view = finder.findRequiredView(source, R.id.edit_scale, "field 'editScale'");
    target.editScale = finder.castView(view, R.id.edit_scale, "field 'editScale'");
    view = finder.findRequiredView(source, R.id.edit_roadWidth, "field 'editRoadWidth'");
    target.editRoadWidth = finder.castView(view, R.id.edit_roadWidth, "field 'editRoadWidth'");
    view = finder.findRequiredView(source, R.id.switch_water, "field 'switchWater'");
    target.switchWater = finder.castView(view, R.id.switch_water, "field 'switchWater'");
    view = finder.findRequiredView(source, R.id.switch_sanXiangDian, "field 'switchSanXiangDian'");
    target.switchSanXiangDian = finder.castView(view, R.id.switch_sanXiangDian, "field 'switchSanXiangDian'");
    // The description names both the field and the method because this view is stored and also
    // given a listener; the text only appears in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    // The two buttons get no field, only a listener; onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the click listeners stay on the views.
    super.unbind(target);

    // Clearing the references means a target that outlives unbinding no longer holds the old view
    // hierarchy.
    target.myToolbar = null;
    target.editName = null;
    target.editPhone = null;
    target.editArea = null;
    target.editScale = null;
    target.editRoadWidth = null;
    target.switchWater = null;
    target.switchSanXiangDian = null;
    target.tvAddress = null;
    target.editAddress = null;
  }
}
