/*
 * Connects VoidCheckHandleActivity to its layout: each view is looked up by id and cast into the
 * matching field. The start-video text and the submit button both get click listeners that route
 * to onViewClicked, which tells them apart by view id. Unbind reverses this by nulling every field
 * after the base class has unbound its own. Bind has to run before the activity touches any of
 * these fields.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckOut;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class VoidCheckHandleActivity$$ViewBinder<T extends VoidCheckHandleActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own fields first, so they are ready before this screen's views.
    super.bind(finder, target, source);

    View view;
    // A missing id throws at bind time, naming the field, instead of failing later at first use.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_farmerName, "field 'tvFarmerName'");
    target.tvFarmerName = finder.castView(view, R.id.tv_farmerName, "field 'tvFarmerName'");
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    view = finder.findRequiredView(source, R.id.tv_startVideo, "field 'tvStartVideo' and method 'onViewClicked'");
    target.tvStartVideo = finder.castView(view, R.id.tv_startVideo, "field 'tvStartVideo'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset is
    // posted, which keeps a double tap from opening the video twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.edit_abnormal, "field 'editAbnormal'");
    target.editAbnormal = finder.castView(view, R.id.edit_abnormal, "field 'editAbnormal'");
    view = finder.findRequiredView(source, R.id.edit_other, "field 'editOther'");
    target.editOther = finder.castView(view, R.id.edit_other, "field 'editOther'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // Submit goes through the same debounced handler, so a quick double tap does not send the
    // result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After the base unbind, every field is nulled so no view is reached once the activity is torn
    // down.
    super.unbind(target);

    target.mToolbar = null;
    target.tvFarmerName = null;
    target.tvCamera = null;
    target.tvStartVideo = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.gridview = null;
    target.listview = null;
    target.editAbnormal = null;
    target.editOther = null;
    target.banner = null;
    target.btnSubmit = null;
  }
}
