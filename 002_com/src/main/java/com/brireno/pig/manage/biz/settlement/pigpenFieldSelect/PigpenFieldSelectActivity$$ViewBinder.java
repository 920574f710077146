/*
 * Connects PigpenFieldSelectActivity's view fields and share button to the inflated layout after
 * the base binder has run. bind looks up each id as a required view, casts it into the matching
 * field, and wires tv_share to onViewClicked. The click goes through a debouncing listener that
 * drops rapid repeat taps. unbind clears the three fields after the base unbind.
 */
package com.brireno.pig.manage.biz.settlement.pigpenFieldSelect;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenFieldSelectActivity$$ViewBinder<T extends PigpenFieldSelectActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id fails here with an error naming the field, instead of leaving a null field to
    // fail later.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
    target.tvMsg = null;
    target.relativeLayout = null;
  }
}
