/*
 * Runs the base bindings, then finds the toolbar and list views by id and assigns them to the
 * activity's fields. unbind runs the base unbind and then clears both fields. Each lookup is
 * required, so a layout missing either id fails at bind time.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class MyWorkImmuneActivity$$ViewBinder<T extends MyWorkImmuneActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tb_farmer, "field 'tb_farmer'");
    target.tb_farmer = finder.castView(view, R.id.tb_farmer, "field 'tb_farmer'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tb_farmer = null;
    target.listView = null;
  }
}
