/*
 * Butter Knife binder for DrugBalanceActivity. bind first runs the base class binding, then finds
 * each required view in the source, casts it and stores it in the activity's matching field; a
 * missing view stops the binding with an error naming the field. Clicks are wired through
 * DebouncingOnClickListener, which ignores rapid repeat taps: txt_doDate calls setTime, txt_info
 * calls onTextInfo and txt_submit calls doCommit. unbind clears the view fields again.
 */
package com.brireno.pig.manage.biz.theBalance.drugBalance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class DrugBalanceActivity$$ViewBinder<T extends DrugBalanceActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.sp_pch, "field 'sp_pch'");
    target.sp_pch = finder.castView(view, R.id.sp_pch, "field 'sp_pch'");
    view = finder.findRequiredView(source, R.id.spinner_batch, "field 'spinner_batch'");
    target.spinner_batch = finder.castView(view, R.id.spinner_batch, "field 'spinner_batch'");
    // This one view is both stored in a field and given a click handler.
    view = finder.findRequiredView(source, R.id.txt_doDate, "field 'txt_doDate' and method 'setTime'");
    target.txt_doDate = finder.castView(view, R.id.txt_doDate, "field 'txt_doDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.setTime(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    // txt_info and txt_submit only get click handlers; no field keeps them, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.txt_info, "method 'onTextInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onTextInfo(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'doCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.doCommit();
      }
    });
  }

  /**
   * Only the field references are set to null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.sp_pch = null;
    target.spinner_batch = null;
    target.txt_doDate = null;
    target.mToolbar = null;
  }
}
