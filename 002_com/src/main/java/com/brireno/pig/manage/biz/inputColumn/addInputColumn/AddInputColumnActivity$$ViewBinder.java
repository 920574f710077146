/*
 * Connects an AddInputColumnActivity to its layout views. bind looks up each required view by its
 * resource id and casts it into the matching activity field. It also attaches debounced click
 * handlers that forward to setTime, addItem and doSubmit, while unbind nulls the same nine fields.
 * The superclass binder runs first in both directions, so the AppBaseActivity fields are handled
 * before these. The description string passed with each lookup identifies the field or method when
 * the view is missing or of the wrong type.
 */
package com.brireno.pig.manage.biz.inputColumn.addInputColumn;

import android.view.View;

import butterknife.ButterKnife;

public class AddInputColumnActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.inputColumn.addInputColumn.AddInputColumnActivity> extends com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds the base activity's views; without it those inherited fields would
    // stay unset.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.toolbar_column_detail, "field 'toolbarColumnDetail'");
    target.toolbarColumnDetail = finder.castView(view, com.brireno.pig.manage.R.id.toolbar_column_detail, "field 'toolbarColumnDetail'");
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, com.brireno.pig.manage.R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.tv_title2, "field 'mTvTitle2'");
    target.mTvTitle2 = finder.castView(view, com.brireno.pig.manage.R.id.tv_title2, "field 'mTvTitle2'");
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.sp_common_spinner, "field 'mSpCommonSpinner'");
    target.mSpCommonSpinner = finder.castView(view, com.brireno.pig.manage.R.id.sp_common_spinner, "field 'mSpCommonSpinner'");
    // txt_doDate is both a bound field and a click target, so its description names both, and the
    // same view gets a listener after the cast.
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.txt_doDate, "field 'txtDoDate' and method 'setTime'");
    target.txtDoDate = finder.castView(view, com.brireno.pig.manage.R.id.txt_doDate, "field 'txtDoDate'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not open the date dialog twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setTime(p0);
      }
    });
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.sv_zhuanchu, "field 'mSvZhuanchu'");
    target.mSvZhuanchu = finder.castView(view, com.brireno.pig.manage.R.id.sv_zhuanchu, "field 'mSvZhuanchu'");
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.sv_zhuanru, "field 'mSvZhuanru'");
    target.mSvZhuanru = finder.castView(view, com.brireno.pig.manage.R.id.sv_zhuanru, "field 'mSvZhuanru'");
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.tv_chu_show, "field 'tvChuShow'");
    target.tvChuShow = finder.castView(view, com.brireno.pig.manage.R.id.tv_chu_show, "field 'tvChuShow'");
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.tv_ru_show, "field 'tvRuShow'");
    target.tvRuShow = finder.castView(view, com.brireno.pig.manage.R.id.tv_ru_show, "field 'tvRuShow'");
    // tv_add and tv_submit are only click targets, so no field is assigned for them and unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.tv_add, "method 'addItem'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.addItem(p0);
      }
    });
    view = finder.findRequiredView(source, com.brireno.pig.manage.R.id.tv_submit, "method 'doSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.doSubmit(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine view fields are nulled here; the click listeners set in bind are not removed.
    super.unbind(target);

    target.toolbarColumnDetail = null;
    target.mTvTitle = null;
    target.mTvTitle2 = null;
    target.mSpCommonSpinner = null;
    target.txtDoDate = null;
    target.mSvZhuanchu = null;
    target.mSvZhuanru = null;
    target.tvChuShow = null;
    target.tvRuShow = null;
  }
}
