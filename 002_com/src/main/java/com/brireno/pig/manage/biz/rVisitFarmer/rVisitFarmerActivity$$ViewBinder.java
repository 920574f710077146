/*
 * Connects the visit form's views to the activity. Five fields are assigned from the layout, and
 * tv_time, tv_history and btn_submit get click listeners that all call onViewClicked, which
 * switches on the view id. unbind nulls the five assigned fields after the base binder's unbind.
 */
package com.brireno.pig.manage.biz.rVisitFarmer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

import org.angmarch.views.NiceSpinner;

public class rVisitFarmerActivity$$ViewBinder<T extends rVisitFarmerActivity> extends AppBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.myToolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'"), R.id.myToolbar, "field 'myToolbar'");
        target.spinnerState = (NiceSpinner) finder.castView(finder.findRequiredView(source, R.id.spinner_state, "field 'spinnerState'"), R.id.spinner_state, "field 'spinnerState'");
        // tv_time is both a field and a click target, so one lookup serves both the cast and the
        // listener.
        View view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been dispatched, so a quick double tap yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editScale = (EditText) finder.castView(finder.findRequiredView(source, R.id.edit_scale, "field 'editScale'"), R.id.edit_scale, "field 'editScale'");
        target.editRemarks = (EditText) finder.castView(finder.findRequiredView(source, R.id.edit_remarks, "field 'editRemarks'"), R.id.edit_remarks, "field 'editRemarks'");
        // tv_history and btn_submit are click targets only, so they get no field and need no
        // clearing in unbind.
        view = finder.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.myToolbar = null;
        target.spinnerState = null;
        target.tvTime = null;
        target.editScale = null;
        target.editRemarks = null;
    }
}
