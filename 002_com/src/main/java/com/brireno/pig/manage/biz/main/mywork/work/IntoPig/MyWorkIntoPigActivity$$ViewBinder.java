/*
 * Binds the summary screen's toolbar and pull-to-refresh list from the layout to the activity's
 * fields and clears them again on unbind; findRequiredView fails if either id is missing.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class MyWorkIntoPigActivity$$ViewBinder<T extends MyWorkIntoPigActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tb_farmer, "field 'tb_farmer'");
    target.tb_farmer = finder.castView(view, R.id.tb_farmer, "field 'tb_farmer'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to these views after unbind.
    target.tb_farmer = null;
    target.listView = null;
  }
}
