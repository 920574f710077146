/*
 * Butter Knife binder: bind finds the required spinner by id in the source and casts it into the
 * fragment's spinner field, and unbind clears that field again.
 */
package com.brireno.pig.manage.biz.settlement.hFragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class HistroyPiciFragment$$ViewBinder<T extends HistroyPiciFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is absent.
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
  }

  @Override
  public void unbind(T target) {
    target.spinner = null;
  }
}
