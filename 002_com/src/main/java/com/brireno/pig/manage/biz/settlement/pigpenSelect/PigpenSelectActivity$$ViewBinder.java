/*
 * Wires PigpenSelectActivity's views at bind time. After the base binder runs, it looks up the
 * toolbar and the grid container, assigns them to the activity's fields, and routes taps on
 * tv_share to onViewClicked. unbind clears the two fields.
 */
package com.brireno.pig.manage.biz.settlement.pigpenSelect;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenSelectActivity$$ViewBinder<T extends PigpenSelectActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two share
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listener stays on the view.
    target.mToolbar = null;
    target.relativeLayout = null;
  }
}
