/*
 * Connects the farmer search screen's views to its fields through ButterKnife. bind first lets the
 * parent binder fill the base activity's fields. It then finds each required view by id in source
 * and casts it into the matching field of target. unbind clears the same fields after the parent
 * has cleared its own. A missing id makes findRequiredView fail, naming the quoted field.
 */
package com.brireno.pig.manage.biz.myfarmer;

import android.view.View;

import com.brireno.pig.manage.R;

public class FarmerSearchActivity$$ViewBinder<T extends FarmerSearchActivity> extends com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.lv_farmer_search_list, "field 'mFarmerList'");
        target.mFarmerList = finder.castView(view, R.id.lv_farmer_search_list, "field 'mFarmerList'");
        view = finder.findRequiredView(source, R.id.et_farmer_search_name, "field 'mSearchName'");
        target.mSearchName = finder.castView(view, R.id.et_farmer_search_name, "field 'mSearchName'");
        view = finder.findRequiredView(source, R.id.tabs_farmer_search, "field 'mTabTitle'");
        target.mTabTitle = finder.castView(view, R.id.tabs_farmer_search, "field 'mTabTitle'");
        view = finder.findRequiredView(source, R.id.vp_view_farmer_search, "field 'mAllFarmer'");
        target.mAllFarmer = finder.castView(view, R.id.vp_view_farmer_search, "field 'mAllFarmer'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Each field bound above must also be nulled here, so the activity holds no view
        // references after unbinding.
        target.toolbar = null;
        target.mFarmerList = null;
        target.mSearchName = null;
        target.mTabTitle = null;
        target.mAllFarmer = null;
    }
}
