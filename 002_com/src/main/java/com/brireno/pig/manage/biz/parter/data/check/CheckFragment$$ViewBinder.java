/*
 * Wires CheckFragment's views by id. Each field is looked up with findRequiredView, cast to its
 * declared type and stored on the fragment. Two views get debounced click handlers that call
 * setTime and onCommit. unbind clears the stored fields so the fragment drops its view references.
 */
package com.brireno.pig.manage.biz.parter.data.check;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class CheckFragment$$ViewBinder<T extends CheckFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_void_check, "field 'tv_void_check'");
    target.tv_void_check = finder.castView(view, R.id.tv_void_check, "field 'tv_void_check'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_check_time, "field 'tv_check_time' and method 'setTime'");
    target.tv_check_time = finder.castView(view, R.id.tv_check_time, "field 'tv_check_time'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one rapid double tap does not run setTime twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setTime();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_check, "field 'spinner_check'");
    target.spinner_check = finder.castView(view, R.id.spinner_check, "field 'spinner_check'");
    // txt_submit only gets a click handler and is never stored, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_void_check = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.tv_check_time = null;
    target.spinner_check = null;
  }
}
