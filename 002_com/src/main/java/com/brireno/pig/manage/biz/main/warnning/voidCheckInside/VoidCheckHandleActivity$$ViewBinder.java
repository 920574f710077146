/*
 * Binds the activity's widget fields to views looked up by resource id, wires click handling, and
 * clears those fields again on unbind. bind first lets the parent binder handle the base
 * activity's fields, then fills thirteen fields in order. findRequiredView receives a description
 * string that ButterKnife uses in its error when the view is absent from the layout, and castView
 * checks the view's type. The video link and the submit button both route clicks to the activity's
 * single onViewClicked, which tells them apart by view id.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckInside;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.NoScrollGridView;
import com.brireno.pig.manage.view.NoScrollListView;

/**
 * The fields written here have no access modifier in the activity, so this binder in the same
 * package can assign them directly.
 */
public class VoidCheckHandleActivity$$ViewBinder<T extends VoidCheckHandleActivity> extends
        AppBaseActivity$$ViewBinder<T> {
    public VoidCheckHandleActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first so the base activity's views are set before this screen's
        // own.
        super.bind(finder, target, source);
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        target.tvFarmerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_farmerName, "field 'tvFarmerName'"), R.id.tv_farmerName, "field 'tvFarmerName'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvDiffNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_diffNumber, "field 'tvDiffNumber'"), R.id.tv_diffNumber, "field 'tvDiffNumber'");
        target.tvAiNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_aiNumber, "field 'tvAiNumber'"), R.id.tv_aiNumber, "field 'tvAiNumber'");
        // The found view is kept in a local variable because it is needed both for the field cast
        // and for attaching the click listener.
        View view = (View) finder.findRequiredView(source, R.id.tv_startVideo, "field 'tvStartVideo' and method 'onViewClicked'");
        target.tvStartVideo = (TextView) finder.castView(view, R.id.tv_startVideo, "field 'tvStartVideo'");
        // A debounced listener, so a fast double tap does not invoke onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPigherds = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pigherds, "field 'tvPigherds'"), R.id.tv_pigherds, "field 'tvPigherds'");
        target.listviewBatch = (NoScrollListView) finder.castView((View) finder.findRequiredView(source, R.id.listview_batch, "field 'listviewBatch'"), R.id.listview_batch, "field 'listviewBatch'");
        target.gridview = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
        target.gridviewSec = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview_sec, "field 'gridviewSec'"), R.id.gridview_sec, "field 'gridviewSec'");
        target.editAbnormal = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_abnormal, "field 'editAbnormal'"), R.id.edit_abnormal, "field 'editAbnormal'");
        target.editOther = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_other, "field 'editOther'"), R.id.edit_other, "field 'editOther'");
        // Same pattern as the video link: the submit button gets its field and a debounced
        // listener pointing to the shared onViewClicked.
        View view1 = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = (Button) finder.castView(view1, R.id.btn_submit, "field 'btnSubmit'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After the parent clears its fields, every view field here is set to null so the activity
        // keeps no view references once unbound.
        super.unbind(target);
        target.mToolbar = null;
        target.tvFarmerName = null;
        target.tvDate = null;
        target.tvDiffNumber = null;
        target.tvAiNumber = null;
        target.tvStartVideo = null;
        target.tvPigherds = null;
        target.listviewBatch = null;
        target.gridview = null;
        target.gridviewSec = null;
        target.editAbnormal = null;
        target.editOther = null;
        target.btnSubmit = null;
    }
}
