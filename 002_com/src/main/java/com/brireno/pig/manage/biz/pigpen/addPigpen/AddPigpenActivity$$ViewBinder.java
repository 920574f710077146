/*
 * Binds the add-pigpen screen's views to AddPigpenActivity. bind looks up the toolbar and the four
 * input fields by id, casts each one into the matching field of the target, and hooks the commit
 * button to onViewClicked. unbind clears those same field references. The parent binder runs first
 * in both methods, so its own views are set up and cleared before these.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpen;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class AddPigpenActivity$$ViewBinder<T extends AddPigpenActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the inflated layout lacks this id, so
    // each id bound here must exist there.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_scale, "field 'editScale'");
    target.editScale = finder.castView(view, R.id.edit_scale, "field 'editScale'");
    view = finder.findRequiredView(source, R.id.edit_sort, "field 'editSort'");
    target.editSort = finder.castView(view, R.id.edit_sort, "field 'editSort'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // A debouncing listener filters rapid repeat taps before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mToolbar = null;
    target.editCode = null;
    target.editName = null;
    target.editScale = null;
    target.editSort = null;
  }
}
