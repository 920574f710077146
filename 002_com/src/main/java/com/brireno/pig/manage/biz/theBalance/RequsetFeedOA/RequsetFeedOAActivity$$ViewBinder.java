/*
 * Binds the activity's toolbar and list fields to their views. It also wires the submit view to
 * onCommit through ButterKnife's debouncing click listener, which drops taps that arrive in quick
 * succession. bind runs the base binder first, and unbind clears both fields after the base unbind
 * runs. findRequiredView fails if a view id is missing from the inflated layout.
 */
package com.brireno.pig.manage.biz.theBalance.RequsetFeedOA;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.PullableRecyclerView;

public class RequsetFeedOAActivity$$ViewBinder<T extends RequsetFeedOAActivity> extends AppBaseActivity$$ViewBinder<T> {
    public RequsetFeedOAActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'"), R.id.mToolbar, "field 'toolbar'");
        target.rvDeathDetail = (PullableRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_death_detail, "field 'rvDeathDetail'"), R.id.rv_death_detail, "field 'rvDeathDetail'");
        ((View) finder.findRequiredView(source, R.id.txt_submit, "method 'onCommit'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This debouncing is separate from the activity's submit flag, which blocks repeat
                // taps until the presenter answers.
                target.onCommit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.toolbar = null;
        target.rvDeathDetail = null;
    }
}
