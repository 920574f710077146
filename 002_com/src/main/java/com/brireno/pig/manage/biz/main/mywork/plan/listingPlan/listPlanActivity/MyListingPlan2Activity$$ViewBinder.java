/*
 * Connects MyListingPlan2Activity's annotated view fields to its inflated layout and wires the
 * type selector's click to toClick. bind looks up each view by id on the given source, casts it to
 * the field's type and assigns it. unbind clears the same six fields after the parent binder has
 * cleared its own. The parent's bind runs first, so inherited fields are set before these.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listPlanActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class MyListingPlan2Activity$$ViewBinder<T extends MyListingPlan2Activity>
        extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.txt_count, "field 'txt_count'");
        target.txt_count = finder.castView(view, R.id.txt_count, "field 'txt_count'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.txt_clType, "field 'txt_clType' and method 'toClick'");
        target.txt_clType = finder.castView(view, R.id.txt_clType, "field 'txt_clType'");
        // The debouncing listener ignores repeat taps that arrive before the previous click has
        // been handled, so a quick burst of taps toggles the menu only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toClick();
            }
        });

        view = finder.findRequiredView(source, R.id.rl_menu, "field 'rl_menu'");
        target.rl_menu = finder.castView(view, R.id.rl_menu, "field 'rl_menu'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields lets the views be released along with the layout; the activity must
        // not touch them after unbind.
        target.toolbar = null;
        target.txt_count = null;
        target.listView = null;
        target.txt_clType = null;
        target.rl_menu = null;
        target.textView4 = null;
    }
}
