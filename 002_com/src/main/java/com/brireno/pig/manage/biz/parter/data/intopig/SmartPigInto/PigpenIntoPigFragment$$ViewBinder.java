/*
 * Binds PigpenIntoPigFragment's views. tv_pigLevel is looked up and cast into tvPigLevel, and
 * ll_add gets a debouncing click listener that calls onViewClicked. unbind clears only tvPigLevel;
 * the click listener on ll_add stays on the view.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class PigpenIntoPigFragment$$ViewBinder<T extends PigpenIntoPigFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the bound layout must contain both
    // tv_pigLevel and ll_add.
    view = finder.findRequiredView(source, R.id.tv_pigLevel, "field 'tvPigLevel'");
    target.tvPigLevel = finder.castView(view, R.id.tv_pigLevel, "field 'tvPigLevel'");
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPigLevel = null;
  }
}
