/*
 * Wires StocktakingsActivity's toolbar, batch spinner and pull-to-refresh list from the bound
 * source by resource id, and routes taps on the add-stocktaking layout to toAddBalance; unbind
 * later clears the three view fields.
 */
package com.brireno.pig.manage.biz.stocktaking.stocktakings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class StocktakingsActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.stocktaking.stocktakings.StocktakingsActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields declared on the base activity are bound first, then this screen's own views.
        super.bind(finder, target, source);

        View view;
        // Required lookups fail at bind time when the id is absent from the layout, so the layout
        // must keep all four ids.
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'sp_common_spinner'");
        target.sp_common_spinner = finder.castView(view, R.id.sp_common_spinner, "field 'sp_common_spinner'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.ll_add_stocktaking, "method 'toAddBalance'");
        // The debouncing listener drops rapid repeat taps before calling toAddBalance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toAddBalance();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the view fields are cleared; the click listener stays attached to its view.
        target.mToolbar = null;
        target.sp_common_spinner = null;
        target.listView = null;
    }
}
