/*
 * Wires the transfer-list activity's views after the base activity's binding has run. It looks up
 * the toolbar, batch spinner, add button and pull-to-refresh list by id, casts each into the
 * matching activity field, and attaches debounced click handlers to two buttons. Unbinding clears
 * the same four fields, so the activity no longer holds those views.
 */
package com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigTransfeListInfoActivity$$ViewBinder<T extends PigTransfeListInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each required lookup fails with the quoted description if the layout lacks the id, so
        // the field is never left silently null.
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        target.spPch = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.sp_pch, "field 'spPch'"), R.id.sp_pch, "field 'spPch'");
        // The add-to-farmer button is both stored in a field and given a click handler, so the
        // found view is kept in a local and reused for the cast.
        view = (View) finder.findRequiredView(source, R.id.btn_addTransfe, "field 'btnAddTransfe' and method 'onBtnAddTransfe'");
        target.btnAddTransfe = (Button) finder.castView(view, R.id.btn_addTransfe, "field 'btnAddTransfe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnAddTransfe();
            }
        });
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        // The add-to-farm button only gets a click handler and is never stored in a field, which
        // is why unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_addTransfeToFarm, "method 'onBtnAddTransfeToFarm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnAddTransfeToFarm();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mToolbar = null;
        target.spPch = null;
        target.btnAddTransfe = null;
        target.listView = null;
    }
}
