/*
 * Binds the layout screen's views into fields of PigpenEditActivity and clears them again. The
 * toolbar, both buttons, the message text and the grid container are looked up as required views.
 * Both buttons are wired to the single onViewClicked handler, which tells them apart by view id.
 * bind must run before the Activity reads any of these fields.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenEditActivity$$ViewBinder<T extends PigpenEditActivity> extends AppBaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so that the base Activity's own views are bound before this
    // screen's.
    super.bind(finder, (T) target, source);
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // ButterKnife's debouncing listener drops a click that follows too closely on the previous
    // one, so one tap cannot submit a layout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMsg = finder.castView(finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
    target.relativeLayout = finder.castView(finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'"), R.id.relativeLayout, "field 'relativeLayout'");
  }

  @Override
  public void unbind(T target) {
    // After the parent unbinds, each field is nulled so the Activity no longer holds views that
    // belong to a destroyed layout.
    super.unbind((T) target);
    target.mToolbar = null;
    target.btnNext = null;
    target.btnEdit = null;
    target.tvMsg = null;
    target.relativeLayout = null;
  }
}
