/*
 * Binds CheckPendingActivity's tab layout, title and pager fields and routes the back icon's
 * clicks to viewClick. unbind clears the three fields after the base binder runs.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class CheckPendingActivity$$ViewBinder<T extends CheckPendingActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Declared for the single listener binding below; the three fields are bound without it.
    View view;
    // common_tablayout must be a SlidingTabLayout, matching the activity field's type.
    target.common_tablayout = finder.castView(finder.findRequiredView(source, R.id.common_tablayout, "field 'common_tablayout'"), R.id.common_tablayout, "field 'common_tablayout'");
    target.tv_left_title = finder.castView(finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left_title'"), R.id.tv_left_title, "field 'tv_left_title'");
    target.vp_content = finder.castView(finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'"), R.id.vp_content, "field 'vp_content'");
    // Only the back icon is made clickable; it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Base fields are released first, then this activity's three.
    super.unbind(target);

    target.common_tablayout = null;
    target.tv_left_title = null;
    target.vp_content = null;
  }
}
