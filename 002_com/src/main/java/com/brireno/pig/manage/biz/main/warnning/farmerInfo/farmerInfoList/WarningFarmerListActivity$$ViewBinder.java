/*
 * Assigns WarningFarmerListActivity's toolbar and pull-to-refresh list from its layout by id after
 * the superclass binder runs, and nulls both on unbind. No click handlers are wired here; the
 * activity sets its own item-click and refresh listeners once these fields are set.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo.farmerInfoList;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class WarningFarmerListActivity$$ViewBinder<T extends WarningFarmerListActivity> extends AppBaseActivity$$ViewBinder<T>
  {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        super.bind(finder, target, source);
        target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'"), R.id.mToolbar, "field 'toolbar'"));
        target.listView = ((PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'"));
    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        target.toolbar = null;
        target.listView = null;
    }
}
