/*
 * Wires the four buttons of the feed history screen to the target activity. Each button is looked
 * up by id and given a click listener that calls the matching handler, after the base-class
 * bindings have been applied.
 */
package com.brireno.pig.manage.biz.history.feedinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class HistoryFeedInfoActivity$$ViewBinder<T extends HistoryFeedInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings are applied before these button listeners are added.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every button id here must exist in it.
    view = finder.findRequiredView(source, R.id.btn_check, "method 'onCheckClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_death, "method 'onDeathClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeathClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_immune, "method 'onImmuneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImmuneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_drug, "method 'onDrugClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrugClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // No fields are bound here, so only the base class has references to clear.
    super.unbind(target);

  }
}
