/*
 * Wires the warning-history activity's layout views into its fields and routes clicks on the type
 * and date filter rows to onViewClicked. Each lookup is required and fails when its id is absent
 * from the layout, so bind must run after the layout is set. unbind clears the same six fields so
 * the activity no longer holds those views.
 */
package com.brireno.pig.manage.biz.main.warnning.WarnningHistory;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class WarnningHistoryActivity$$ViewBinder<T extends WarnningHistoryActivity>
        extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder fills the inherited fields first, so this class only handles the views
        // declared on the warning-history activity.
        super.bind(finder, target, source);
        View view;
        target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        view = (View) finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
        target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
        // Both filter rows share one handler: onViewClicked tells them apart by view id, and the
        // debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        view = (View) finder.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
        target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'"), R.id.mToolbar, "field 'toolbar'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // These fields are nulled after the base class unbinds its own, in the same order bind
        // uses.
        super.unbind(target);
        target.tvType = null;
        target.llType = null;
        target.tvDate = null;
        target.llDate = null;
        target.toolbar = null;
        target.listView = null;
    }
}
