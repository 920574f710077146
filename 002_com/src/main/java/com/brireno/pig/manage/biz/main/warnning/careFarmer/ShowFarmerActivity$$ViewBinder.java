/*
 * Butter Knife binder that fills ShowFarmerActivity's toolbar, data container and list view from
 * the layout after the base binder has run, and clears them again on unbind. findRequiredView
 * fails when an id is absent, so the layout must contain all three ids.
 */
package com.brireno.pig.manage.biz.main.warnning.careFarmer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class ShowFarmerActivity$$ViewBinder<T extends ShowFarmerActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.toolbarWarning = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'toolbarWarning'"), R.id.mToolbar, "field 'toolbarWarning'");
        target.ll_dhhData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dhhData, "field 'll_dhhData'"), R.id.ll_dhhData, "field 'll_dhhData'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // The base class's fields are released first, then this screen's three view references, so
        // the activity keeps no views after unbind.
        super.unbind(target);
        target.toolbarWarning = null;
        target.ll_dhhData = null;
        target.listView = null;
    }
}
