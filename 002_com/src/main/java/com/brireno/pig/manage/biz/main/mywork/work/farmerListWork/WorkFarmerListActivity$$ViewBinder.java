/*
 * Connects WorkFarmerListActivity's toolbar and pull-to-refresh list fields to views in the
 * inflated layout, and clears them again on unbind.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class WorkFarmerListActivity$$ViewBinder<T extends WorkFarmerListActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails if the id is absent, so the layout used by the activity must
        // contain both tb_farmer and listView. The activity uses these fields from onCreate
        // onward.
        target.tb_farmer = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.tb_farmer, "field 'tb_farmer'"), R.id.tb_farmer, "field 'tb_farmer'");
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tb_farmer = null;
        target.listView = null;
    }
}
