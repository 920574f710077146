/*
 * Binds the daily-submit screen's views for ButterKnife. bind first runs the base binder, then
 * resolves eleven required views into the activity's fields and gives five buttons one shared
 * click path; unbind nulls the same eleven fields after the base unbind. Every listener forwards
 * the clicked view to the single onViewClicked(View), which tells the buttons apart by id, so a
 * button added here needs a matching case there.
 */
package com.brireno.pig.manage.biz.examination.daily.submit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.NoScrollListView;

public class DailySubmitActivity$$ViewBinder<T extends DailySubmitActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup throws if the id is missing from the content view, and castView checks that the
    // found view matches the field's declared type, so the layout and the field types must agree.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.failed_list, "field 'failedList'");
    target.failedList = finder.castView(view, R.id.failed_list, "field 'failedList'");
    view = finder.findRequiredView(source, R.id.claim_num_tv, "field 'claimNumTv'");
    target.claimNumTv = finder.castView(view, R.id.claim_num_tv, "field 'claimNumTv'");
    // add_claim_layout is held as a NoScrollListView; the activity attaches the advice-row adapter
    // to it.
    view = finder.findRequiredView(source, R.id.add_claim_layout, "field 'addClaimLayout'");
    target.addClaimLayout = finder.castView(view, R.id.add_claim_layout, "field 'addClaimLayout'");
    view = finder.findRequiredView(source, R.id.btns_layout, "field 'btnsLayout'");
    target.btnsLayout = finder.castView(view, R.id.btns_layout, "field 'btnsLayout'");
    view = finder.findRequiredView(source, R.id.no_data_all_layout, "field 'noDataAllLayout'");
    target.noDataAllLayout = finder.castView(view, R.id.no_data_all_layout, "field 'noDataAllLayout'");
    view = finder.findRequiredView(source, R.id.second_tv, "field 'secondTv'");
    target.secondTv = finder.castView(view, R.id.second_tv, "field 'secondTv'");
    view = finder.findRequiredView(source, R.id.ok_layout, "field 'okLayout'");
    target.okLayout = finder.castView(view, R.id.ok_layout, "field 'okLayout'");
    view = finder.findRequiredView(source, R.id.failed_num_tv, "field 'failed_num_tv'");
    target.failed_num_tv = finder.castView(view, R.id.failed_num_tv, "field 'failed_num_tv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.qualified_tv, "field 'qualified_tv'");
    target.qualified_tv = finder.castView(view, R.id.qualified_tv, "field 'qualified_tv'");
    // The description string only labels error messages for this lookup; the binding itself is the
    // listener set below.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a fast double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button also has its own guard in the activity: a flag that stays cleared until
    // the presenter reports success or error, since debouncing only covers clicks close together.
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.return_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the listeners set in bind are left on their views.
    target.titleLayout = null;
    target.failedList = null;
    target.claimNumTv = null;
    target.addClaimLayout = null;
    target.btnsLayout = null;
    target.noDataAllLayout = null;
    target.secondTv = null;
    target.okLayout = null;
    target.failed_num_tv = null;
    target.titleTv = null;
    target.qualified_tv = null;
  }
}
