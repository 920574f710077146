/*
 * Binds the history screen's toolbar and list view from the inflated layout into the activity's
 * fields, after the base binder has bound its own views. unbind clears those two fields again,
 * after the base unbind has run.
 */
package com.brireno.pig.manage.biz.rVisitFarmer.history;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class RVisitFarmerHistoryActivity$$ViewBinder<T extends RVisitFarmerHistoryActivity> extends AppBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent, so the layout must define both myToolbar
        // and listview.
        target.myToolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'"), R.id.myToolbar, "field 'myToolbar'");
        target.listview = (ListView) finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.myToolbar = null;
        target.listview = null;
    }
}
