/*
 * Attaches the death detail screen's views to its activity fields by resource id, and clears those
 * fields again on unbind. bind() runs the parent binder first, then looks up each view as a
 * required view, so a layout without one of these ids fails here rather than later. unbind()
 * reverses the parent and then nulls every field it set.
 */
package com.brireno.pig.manage.biz.parter.data.death.deathdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class DeathDetailActivity$$ViewBinder<T extends DeathDetailActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.toolbar_death_detail, "field 'toolbarDeathDetail'");
        target.toolbarDeathDetail = finder.castView(view, R.id.toolbar_death_detail, "field 'toolbarDeathDetail'");
        view = finder.findRequiredView(source, R.id.rv_death_detail, "field 'rvDeathDetail'");
        target.rvDeathDetail = finder.castView(view, R.id.rv_death_detail, "field 'rvDeathDetail'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        // The add-record container is both stored in a field and wired to toDeath(); the
        // description text names both uses for error messages.
        view = finder.findRequiredView(source, R.id.ll_add_death, "field 'llAddDeath' and method 'toDeath'");
        target.llAddDeath = finder.castView(view, R.id.ll_add_death, "field 'llAddDeath'");
        // The debouncing listener collapses rapid repeated taps, so one burst of taps starts
        // DeathActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDeath();
            }
        });
        view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling these fields drops the activity's references to its views once binding ends.
        target.toolbarDeathDetail = null;
        target.rvDeathDetail = null;
        target.refreshView = null;
        target.llAddDeath = null;
        target.spinner = null;
    }
}
