/*
 * Wires the activity's views for ButterKnife: bind looks up each required view by id in source,
 * casts it into the matching target field and attaches a debounced click handler to the add
 * button, while unbind clears those fields. Both call the base binder first, so inherited fields
 * are handled too.
 */
package com.brireno.pig.manage.biz.inputColumn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class InputColumnActivity$$ViewBinder<T extends InputColumnActivity> extends AppBaseActivity$$ViewBinder<T> {
    @java.lang.Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.toolbar_column_detail, "field 'toolbarColumnDetail'");
        target.toolbarColumnDetail = finder.castView(view, R.id.toolbar_column_detail, "field 'toolbarColumnDetail'");
        view = finder.findRequiredView(source, R.id.rv_column_detail, "field 'rvColumnDetail'");
        target.rvColumnDetail = finder.castView(view, R.id.rv_column_detail, "field 'rvColumnDetail'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        // The same view is used both as a field and as a click target. The debounced listener
        // drops rapid repeat taps before it calls toColumn.
        view = finder.findRequiredView(source, R.id.ll_add_column, "field 'llAddColumn' and method 'toColumn'");
        target.llAddColumn = finder.castView(view, R.id.ll_add_column, "field 'llAddColumn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.toColumn();
            }
        });
        view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    }

    @java.lang.Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulls each bound field so the activity no longer holds its views after unbind.
        target.toolbarColumnDetail = null;
        target.rvColumnDetail = null;
        target.refreshView = null;
        target.llAddColumn = null;
        target.spinner = null;
    }
}
