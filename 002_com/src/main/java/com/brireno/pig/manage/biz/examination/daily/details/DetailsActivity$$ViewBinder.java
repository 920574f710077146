/*
 * Binds the details screen's views to fields on a DetailsActivity and wires its clickable views,
 * then clears those fields again. bind first lets the base binder set its own fields. It then
 * looks up each view by its layout id in source, casts it to the type of the matching field and
 * stores it on target. Seven views also get a debounced click listener that forwards to
 * target.onViewClicked. unbind must mirror bind: it runs the base unbind and then nulls each field
 * that bind assigned.
 */
package com.brireno.pig.manage.biz.examination.daily.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

/**
 * T is bounded by DetailsActivity so the assignments below compile against that activity's fields,
 * and the same binder also serves any subclass of it.
 */
public class DetailsActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.examination.daily.details.DetailsActivity>
        extends AppBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared on the base activity are set before this
        // screen's. An exception thrown there stops every lookup below.
        super.bind(finder, target, source);

        // One View variable is reused for every lookup and each findRequiredView overwrites it. A
        // listener must therefore be attached right after its own lookup, before the next one.
        View view;
        // findRequiredView throws when the id is missing from source, with the quoted text naming
        // the field in the message, so every id below must exist in the inflated layout. castView
        // then casts to the declared type of the target field and fails with the same text on a
        // type mismatch.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.admin_name_tv, "field 'adminNameTv'");
        target.adminNameTv = finder.castView(view, R.id.admin_name_tv, "field 'adminNameTv'");
        view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.failed_list, "field 'failedList'");
        target.failedList = finder.castView(view, R.id.failed_list, "field 'failedList'");
        view = finder.findRequiredView(source, R.id.pic_gv, "field 'picGv'");
        target.picGv = finder.castView(view, R.id.pic_gv, "field 'picGv'");
        view = finder.findRequiredView(source, R.id.improve_list, "field 'improveList'");
        target.improveList = finder.castView(view, R.id.improve_list, "field 'improveList'");
        view = finder.findRequiredView(source, R.id.inspection_user_tv, "field 'inspection_user_tv'");
        target.inspection_user_tv = finder.castView(view, R.id.inspection_user_tv, "field 'inspection_user_tv'");
        view = finder.findRequiredView(source, R.id.address_inspection_tv, "field 'address_inspection_tv'");
        target.address_inspection_tv = finder.castView(view, R.id.address_inspection_tv, "field 'address_inspection_tv'");
        view = finder.findRequiredView(source, R.id.date_tv, "field 'date_tv'");
        target.date_tv = finder.castView(view, R.id.date_tv, "field 'date_tv'");
        view = finder.findRequiredView(source, R.id.supplement_tv, "field 'supplement_tv'");
        target.supplement_tv = finder.castView(view, R.id.supplement_tv, "field 'supplement_tv'");
        view = finder.findRequiredView(source, R.id.failed_num_tv, "field 'failed_num_tv'");
        target.failed_num_tv = finder.castView(view, R.id.failed_num_tv, "field 'failed_num_tv'");
        view = finder.findRequiredView(source, R.id.improve_num_tv, "field 'improve_num_tv'");
        target.improve_num_tv = finder.castView(view, R.id.improve_num_tv, "field 'improve_num_tv'");
        view = finder.findRequiredView(source, R.id.inspection_times_tv, "field 'inspection_times_tv'");
        target.inspection_times_tv = finder.castView(view, R.id.inspection_times_tv, "field 'inspection_times_tv'");
        view = finder.findRequiredView(source, R.id.daily_tv, "field 'dailyTv'");
        target.dailyTv = finder.castView(view, R.id.daily_tv, "field 'dailyTv'");
        view = finder.findRequiredView(source, R.id.daily_view, "field 'dailyView'");
        // The daily, special, column and pig placeholder views are stored as plain View, so no
        // cast is made for them.
        target.dailyView = view;
        // The description names both a field and a method because this view feeds the field and
        // the click handler. The text is only used in the error message.
        view = finder.findRequiredView(source, R.id.daily_btn, "field 'dailyBtn' and method 'onViewClicked'");
        target.dailyBtn = finder.castView(view, R.id.daily_btn, "field 'dailyBtn'");
        // DebouncingOnClickListener drops clicks that arrive before an earlier click's handling
        // has finished, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every listener in this method calls the same onViewClicked, so the activity
                    // can only tell the seven views apart through p0, for example by its id.
                    // Adding a clickable view means handling it there as well.
                    target.onViewClicked(p0);
                }
            });
        // The special, column, pig and batch groups repeat the daily pattern above: a text view, a
        // placeholder view and a button routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.special_tv, "field 'specialTv'");
        target.specialTv = finder.castView(view, R.id.special_tv, "field 'specialTv'");
        view = finder.findRequiredView(source, R.id.special_view, "field 'specialView'");
        target.specialView = view;
        view = finder.findRequiredView(source, R.id.special_btn, "field 'specialBtn' and method 'onViewClicked'");
        target.specialBtn = finder.castView(view, R.id.special_btn, "field 'specialBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.column_tv, "field 'columnTv'");
        target.columnTv = finder.castView(view, R.id.column_tv, "field 'columnTv'");
        view = finder.findRequiredView(source, R.id.column_view, "field 'columnView'");
        target.columnView = view;
        view = finder.findRequiredView(source, R.id.pig_tv, "field 'pigTv'");
        target.pigTv = finder.castView(view, R.id.pig_tv, "field 'pigTv'");
        view = finder.findRequiredView(source, R.id.pig_view, "field 'pigView'");
        target.pigView = view;
        view = finder.findRequiredView(source, R.id.batch_tv, "field 'batch_tv'");
        target.batch_tv = finder.castView(view, R.id.batch_tv, "field 'batch_tv'");
        view = finder.findRequiredView(source, R.id.column_btn, "field 'columnBtn' and method 'onViewClicked'");
        target.columnBtn = finder.castView(view, R.id.column_btn, "field 'columnBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.pig_btn, "field 'pigBtn' and method 'onViewClicked'");
        target.pigBtn = finder.castView(view, R.id.pig_btn, "field 'pigBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.null_one, "field 'nullOne'");
        target.nullOne = finder.castView(view, R.id.null_one, "field 'nullOne'");
        view = finder.findRequiredView(source, R.id.null_two, "field 'nullTwo'");
        target.nullTwo = finder.castView(view, R.id.null_two, "field 'nullTwo'");
        view = finder.findRequiredView(source, R.id.batch_btn, "field 'batchBtn' and method 'onViewClicked'");
        target.batchBtn = finder.castView(view, R.id.batch_btn, "field 'batchBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.examination_layout, "field 'examinationLayout'");
        target.examinationLayout = finder.castView(view, R.id.examination_layout, "field 'examinationLayout'");
        view = finder.findRequiredView(source, R.id.seedlings_tv, "field 'seedlingsTv'");
        target.seedlingsTv = finder.castView(view, R.id.seedlings_tv, "field 'seedlingsTv'");
        view = finder.findRequiredView(source, R.id.seedlings_name_tv, "field 'seedlingsNameTv'");
        target.seedlingsNameTv = finder.castView(view, R.id.seedlings_name_tv, "field 'seedlingsNameTv'");
        view = finder.findRequiredView(source, R.id.seedlings_address_tv, "field 'seedlingsAddressTv'");
        target.seedlingsAddressTv = finder.castView(view, R.id.seedlings_address_tv, "field 'seedlingsAddressTv'");
        view = finder.findRequiredView(source, R.id.seedlings_layout, "field 'seedlingsLayout'");
        target.seedlingsLayout = finder.castView(view, R.id.seedlings_layout, "field 'seedlingsLayout'");
        // historyLayout is a layout rather than a button but is wired the same way, so a tap
        // anywhere inside it reaches onViewClicked.
        view = finder.findRequiredView(source, R.id.history_layout, "field 'historyLayout' and method 'onViewClicked'");
        target.historyLayout = finder.castView(view, R.id.history_layout, "field 'historyLayout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        // back_btn only gets a listener: no field receives it, so unbind has nothing to clear for
        // it, and its description names just the method.
        view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
    }

    /**
     * Runs the base unbind first, then nulls all 36 fields that bind assigned so the activity no
     * longer holds the views. A field added to bind needs a matching line here. The click
     * listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.titleLayout = null;
        target.nameTv = null;
        target.adminNameTv = null;
        target.addressTv = null;
        target.failedList = null;
        target.picGv = null;
        target.improveList = null;
        target.inspection_user_tv = null;
        target.address_inspection_tv = null;
        target.date_tv = null;
        target.supplement_tv = null;
        target.failed_num_tv = null;
        target.improve_num_tv = null;
        target.inspection_times_tv = null;
        target.dailyTv = null;
        target.dailyView = null;
        target.dailyBtn = null;
        target.specialTv = null;
        target.specialView = null;
        target.specialBtn = null;
        target.columnTv = null;
        target.columnView = null;
        target.pigTv = null;
        target.pigView = null;
        target.batch_tv = null;
        target.columnBtn = null;
        target.pigBtn = null;
        target.nullOne = null;
        target.nullTwo = null;
        target.batchBtn = null;
        target.examinationLayout = null;
        target.seedlingsTv = null;
        target.seedlingsNameTv = null;
        target.seedlingsAddressTv = null;
        target.seedlingsLayout = null;
        target.historyLayout = null;
    }
}
