/*
 * Binds the follow-up activity's views with ButterKnife and routes clicks on five views to the
 * activity's single onViewClicked handler. bind lets the base binder run first. It then looks up
 * each required view in source, casts it into the matching target field, and attaches a debouncing
 * click listener where a click is handled. unbind nulls the same fields after the base unbind.
 */
package com.brireno.pig.manage.biz.intentionFarmer.follow;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

import org.angmarch.views.NiceSpinner;

public class IntentionFarmerFollowActivity$$ViewBinder<T extends IntentionFarmerFollowActivity>
        extends AppBaseActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing from the layout, so bind must run after the
     * activity's content view is set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        target.myToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.myToolbar,
                "field 'myToolbar'"), R.id.myToolbar, "field 'myToolbar'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name,
                "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        // tv_phone and tv_time are both stored in fields and clickable, so the one looked-up view
        // is reused for the cast and for the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address,
                "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.spinnerState = (NiceSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_state,
                "field 'spinnerState'"), R.id.spinner_state, "field 'spinnerState'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editRemarks = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_remarks,
                "field 'editRemarks'"), R.id.edit_remarks, "field 'editRemarks'");
        // tv_history, img_arrow and btn_submit are only click targets and get no field, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_arrow, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the seven bound fields so the activity stops holding those views. The click listeners
     * stay set on the views themselves.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.myToolbar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.spinnerState = null;
        target.tvTime = null;
        target.editRemarks = null;
    }
}
