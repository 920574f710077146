/*
 * Binds the add-stocktaking screen's views and click handlers onto an AddStocktakingActivity once
 * the base binder has done its own binding. bind looks up each required view by id, casts it into
 * the matching target field, and gives the date text, convert button and submit text debouncing
 * listeners that call setTime, doConvert and doCommit. unbind clears the same fields so the
 * activity no longer holds its views.
 */
package com.brireno.pig.manage.biz.stocktaking.addStocktaking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class AddStocktakingActivity$$ViewBinder<T extends AddStocktakingActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent, so each id here must exist in the layout that
    // the activity's initView sets.
    view = finder.findRequiredView(source, R.id.stocktakingListView, "field 'stocktakingListView'");
    target.stocktakingListView = finder.castView(view, R.id.stocktakingListView, "field 'stocktakingListView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.sp_pch, "field 'sp_pch'");
    target.sp_pch = finder.castView(view, R.id.sp_pch, "field 'sp_pch'");
    view = finder.findRequiredView(source, R.id.txt_doDate, "field 'txt_doDate' and method 'setTime'");
    target.txt_doDate = finder.castView(view, R.id.txt_doDate, "field 'txt_doDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.setTime(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_convert, "field 'btn_convert' and method 'doConvert'");
    target.btn_convert = finder.castView(view, R.id.btn_convert, "field 'btn_convert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.doConvert();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_remarks, "field 'edit_remarks'");
    target.edit_remarks = finder.castView(view, R.id.edit_remarks, "field 'edit_remarks'");
    // The submit text gets only a click handler and no field, which is why unbind has nothing of
    // its own to clear.
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'doCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.doCommit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.stocktakingListView = null;
    target.scrollView = null;
    target.sp_pch = null;
    target.txt_doDate = null;
    target.mToolbar = null;
    target.btn_convert = null;
    target.edit_remarks = null;
  }
}
