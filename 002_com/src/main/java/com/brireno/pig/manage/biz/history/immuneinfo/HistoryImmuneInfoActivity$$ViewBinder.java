/*
 * Binds the immune history screen's add label, add row, toolbar and spinner into the target
 * activity's fields after the base bindings. On unbind it clears those four fields again.
 */
package com.brireno.pig.manage.biz.history.immuneinfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class HistoryImmuneInfoActivity$$ViewBinder<T extends HistoryImmuneInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    // castView converts the found view to the field's type, so the layout element under each id
    // must match the declared field type.
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.toolbar_immuneinfo, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_immuneinfo, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.spinner_immuneinfo, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner_immuneinfo, "field 'spinner'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the base unbind drops the activity's references to these views.
    target.tvAdd = null;
    target.llAdd = null;
    target.toolbar = null;
    target.spinner = null;
  }
}
