/*
 * Binds AddMeetingRecordActivity's five view fields and routes clicks on tv_urgent, fl_add and
 * iv_back to its viewClick method. unbind clears the same five fields after the base binder does
 * its part.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

/**
 * Handles only this activity's own fields; base-class fields are bound by AppBaseActivity's
 * binder.
 */
public class AddMeetingRecordActivity$$ViewBinder<T extends AddMeetingRecordActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, as in every binder of this kind.
    super.bind(finder, target, source);

    View view;
    // tv_urgent is both stored and made clickable, so one lookup serves both uses.
    view = finder.findRequiredView(source, R.id.tv_urgent, "field 'tv_urgent' and method 'viewClick'");
    target.tv_urgent = finder.castView(view, R.id.tv_urgent, "field 'tv_urgent'");
    // Debounced so that rapid repeat taps on the urgent entry cannot start the add screen twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tv_left_title = finder.castView(finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left_title'"), R.id.tv_left_title, "field 'tv_left_title'");
    // smart_refresh must be of the field's type (SmartRefreshLayout), or castView fails here.
    target.smart_refresh = finder.castView(finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'"), R.id.smart_refresh, "field 'smart_refresh'");
    // fl_add is handled the same way as tv_urgent: one lookup, then a field and a click route into
    // viewClick.
    view = finder.findRequiredView(source, R.id.fl_add, "field 'fl_add' and method 'viewClick'");
    target.fl_add = finder.castView(view, R.id.fl_add, "field 'fl_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.rv_content = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'"), R.id.rv_content, "field 'rv_content'");
    // The back icon is bound for its click only; there is no iv_back field to clear in unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Clears the five view fields so that a finished activity no longer points at its views.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tv_urgent = null;
    target.tv_left_title = null;
    target.smart_refresh = null;
    target.fl_add = null;
    target.rv_content = null;
  }
}
