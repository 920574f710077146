/*
 * Connects DieOutActivity's img_more view for ButterKnife. bind looks the view up as required and
 * sends its debounced clicks, with the clicked view, to the target's onSkipMore; unbind has
 * nothing to release because no fields are kept.
 */
package com.brireno.pig.manage.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class DieOutActivity$$ViewBinder<T extends com.brireno.pig.manage.activity.DieOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_more, "method 'onSkipMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSkipMore(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
