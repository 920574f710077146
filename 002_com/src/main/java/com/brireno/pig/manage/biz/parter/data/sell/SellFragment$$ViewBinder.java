/*
 * Wires SellFragment's view fields and click handlers to the inflated layout with Butter Knife.
 * bind finds each view by resource id, casts it to the field's type and assigns it. It also
 * attaches debouncing click listeners that call the fragment's setTime, skipClient and commit
 * methods. unbind clears the same view fields so the fragment keeps no view references once its
 * layout is gone. The click listeners stay on the views.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.AddPhotoView;

public class SellFragment$$ViewBinder<T extends SellFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails if the id is not in the layout, and the quoted description names the
     * field or method in the error. A layout change that drops any of these ids breaks binding at
     * runtime.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relative_spinner, "field 'relative_spinner'");
        target.relative_spinner = finder.castView(view, R.id.relative_spinner, "field 'relative_spinner'");
        // Assigned directly without castView, so this field holds a plain View.
        target.includeSellSpinner = finder.findRequiredView(source, R.id.include_sell_spinner, "field 'includeSellSpinner'");
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_client, "field 'tv_client'");
        target.tv_client = finder.castView(view, R.id.tv_client, "field 'tv_client'");
        view = finder.findRequiredView(source, R.id.spinner_sell_pigtype, "field 'spinner_sell_pigtype'");
        target.spinner_sell_pigtype = finder.castView(view, R.id.spinner_sell_pigtype, "field 'spinner_sell_pigtype'");
        view = finder.findRequiredView(source, R.id.recycler_sell, "field 'recycler_sell'");
        target.recycler_sell = finder.castView(view, R.id.recycler_sell, "field 'recycler_sell'");
        // This view is both a field and a click target. A tap passes the tapped view to setTime.
        view = finder.findRequiredView(source, R.id.tv_sell_date, "field 'tv_sell_date' and method 'setTime'");
        target.tv_sell_date = finder.castView(view, R.id.tv_sell_date, "field 'tv_sell_date'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setTime(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
        target.mphoto = finder.castView(view, R.id.addphoto, "field 'mphoto'");
        view = finder.findRequiredView(source, R.id.tv_sell_pigsum, "field 'tv_sell_pigsum'");
        target.tv_sell_pigsum = finder.castView(view, R.id.tv_sell_pigsum, "field 'tv_sell_pigsum'");
        view = finder.findRequiredView(source, R.id.tv_sell_weigthsum, "field 'tv_sell_weigthsum'");
        target.tv_sell_weigthsum = finder.castView(view, R.id.tv_sell_weigthsum, "field 'tv_sell_weigthsum'");
        view = finder.findRequiredView(source, R.id.tv_sell_pricesum, "field 'tv_sell_pricesum'");
        target.tv_sell_pricesum = finder.castView(view, R.id.tv_sell_pricesum, "field 'tv_sell_pricesum'");
        view = finder.findRequiredView(source, R.id.tv_sell_avgweigth, "field 'tv_sell_avgweigth'");
        target.tv_sell_avgweigth = finder.castView(view, R.id.tv_sell_avgweigth, "field 'tv_sell_avgweigth'");
        // Only a click handler is bound here, with no field, so unbind has nothing to clear for
        // this view.
        view = finder.findRequiredView(source, R.id.ll_skipClient, "method 'skipClient'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.skipClient();
            }
        });
        // The submit view also goes through the debouncing listener, so a double tap on it does
        // not call commit twice.
        view = finder.findRequiredView(source, R.id.txt_submit, "method 'commit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.commit();
            }
        });
    }

    /**
     * Clears exactly the fields bound above. A field added to bind must also be set to null here,
     * or the fragment keeps holding that view.
     */
    @Override public void unbind(T target) {
        target.relative_spinner = null;
        target.includeSellSpinner = null;
        target.toolbar = null;
        target.tv_client = null;
        target.spinner_sell_pigtype = null;
        target.recycler_sell = null;
        target.tv_sell_date = null;
        target.mphoto = null;
        target.tv_sell_pigsum = null;
        target.tv_sell_weigthsum = null;
        target.tv_sell_pricesum = null;
        target.tv_sell_avgweigth = null;
    }
}
