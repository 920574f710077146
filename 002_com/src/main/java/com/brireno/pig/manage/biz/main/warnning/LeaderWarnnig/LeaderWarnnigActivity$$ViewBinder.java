/*
 * Connects the activity's toolbar, expandable list and error layout fields to their views by id,
 * and clears them again on unbind. bind runs the parent binder first so inherited fields are set
 * too, and each lookup is required, so a layout lacking one of these ids fails at bind time
 * instead of leaving a null field.
 */
package com.brireno.pig.manage.biz.main.warnning.LeaderWarnnig;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class LeaderWarnnigActivity$$ViewBinder<T extends LeaderWarnnigActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;

        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.mToolbar, "field 'mToolbar'");

        view = finder.findRequiredView(source, R.id.exlist_leader_warning, "field 'exlistLeaderWarning'");
        target.exlistLeaderWarning = (ExpandableListView) finder.castView(view, R.id.exlist_leader_warning, "field 'exlistLeaderWarning'");

        view = finder.findRequiredView(source, R.id.common_error_layout, "field 'commonErrorLayout'");
        target.commonErrorLayout = (LinearLayout) finder.castView(view, R.id.common_error_layout, "field 'commonErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields after the parent unbind drops this object's references to the views
        // once the activity is unbound.
        target.mToolbar = null;
        target.exlistLeaderWarning = null;
        target.commonErrorLayout = null;
    }
}
