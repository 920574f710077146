/*
 * Binds the add-field screen's views to AddPigpenFieldActivity. The toolbar, three input fields
 * and the spinner are looked up by id and cast into the target's fields. unbind nulls those five
 * references after the parent binder's own unbind. The spinner icon and the commit button share
 * one handler, onViewClicked, which receives the tapped view so the activity can branch on its id.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpenField;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class AddPigpenFieldActivity$$ViewBinder<T extends AddPigpenFieldActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup here is required, so a missing or wrongly typed view fails binding with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edit_prefix, "field 'editPrefix'");
    target.editPrefix = finder.castView(view, R.id.edit_prefix, "field 'editPrefix'");
    view = finder.findRequiredView(source, R.id.edit_initNum, "field 'editInitNum'");
    target.editInitNum = finder.castView(view, R.id.edit_initNum, "field 'editInitNum'");
    view = finder.findRequiredView(source, R.id.edit_count, "field 'editCount'");
    target.editCount = finder.castView(view, R.id.edit_count, "field 'editCount'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.iv_spinner, "method 'onViewClicked'");
    // Each click goes through a debouncing listener, which filters rapid repeat taps.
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
    super.unbind(target);
    target.mToolbar = null;
    target.editPrefix = null;
    target.editInitNum = null;
    target.editCount = null;
    target.spinner = null;
  }
}
