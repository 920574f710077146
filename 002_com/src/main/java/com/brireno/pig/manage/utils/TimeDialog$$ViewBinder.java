/*
 * ButterKnife binder for TimeDialog. bind looks up the date label, the title and the calendar in
 * the inflated view and assigns them to the dialog's fields. It also hooks the previous, next and
 * back images to onViewClick. unbind clears the three fields again.
 */
package com.brireno.pig.manage.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.brireno.pig.manage.R;

public class TimeDialog$$ViewBinder<T extends com.brireno.pig.manage.utils.TimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source
    // layout.
    view = finder.findRequiredView(source, R.id.tv_selectTime, "field 'tvSelectTime'");
    target.tvSelectTime = finder.castView(view, R.id.tv_selectTime, "field 'tvSelectTime'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.compactcalendar_view, "field 'compactcalendarView'");
    target.compactcalendarView = finder.castView(view, R.id.compactcalendar_view, "field 'compactcalendarView'");
    view = finder.findRequiredView(source, R.id.img_previous, "method 'onViewClick'");
    // The debouncing listener ignores a further click until processing of the current one has
    // finished, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_next, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.tvSelectTime = null;
    target.txtTitle = null;
    target.compactcalendarView = null;
  }
}
