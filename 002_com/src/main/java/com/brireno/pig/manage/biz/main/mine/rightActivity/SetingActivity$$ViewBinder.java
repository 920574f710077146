package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class SetingActivity$$ViewBinder<T extends SetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted
    // description names the field or method in that error.
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.tv_version_info, "field 'tvVersionInfo'");
    target.tvVersionInfo = finder.castView(view, R.id.tv_version_info, "field 'tvVersionInfo'");
    view = finder.findRequiredView(source, R.id.btn_outLogin, "method 'onBtnOutLogin'");
    // The debouncing base class ignores taps that arrive while an earlier debounced click is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onBtnOutLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_infoCard, "method 'onBtnInfoCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onBtnInfoCard();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_CheckUpdate, "method 'onCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onCheckUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Copyright, "method 'onCopyright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onCopyright();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changePwd, "method 'onChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onChangePwd();
      }
    });
  }

  /**
   * Only the view fields are nulled here; the click listeners stay on their views and keep a
   * reference to target.
   */
  @Override
  public void unbind(T target) {
    target.myToolbar = null;
    target.tvVersionInfo = null;
  }
}
