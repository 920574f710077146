/*
 * Binds the views of one layout onto eleven fields of the target activity and wires six clickable
 * views to it. bind lets the base binder run first. It then resolves each required id in source,
 * casts the view to its field's type and assigns it. The date, week and sale-date views and the
 * commit, back and add-level buttons all forward their clicks to target.onClickView, so that
 * method has to tell them apart by the view it receives. unbind clears the same eleven fields
 * after the base binder has cleared its own.
 */
package com.brireno.pig.manage.biz.salepigweight;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

/**
 * The binder is generic on T so subclasses of the activity can reuse it, and it extends the base
 * binder so views declared in the base class are bound too.
 */
public class SalePigWeekAddActivity$$ViewBinder<T extends SalePigWeekAddActivity> extends AppBaseActivity$$ViewBinder<T> {
    /**
     * A missing id makes findRequiredView throw with the quoted description, and a type mismatch
     * makes castView throw. Either way the error appears during bind instead of as a null field
     * later on.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This runs before any field here so the base class state is in place first.
        super.bind(finder, target, source);
        // Reused for the three views that are stored as fields and also get click listeners, which
        // avoids looking up the same id twice.
        View view;
        target.tv_batch_code = 
            finder.castView((View) finder.findRequiredView(source, R.id.tv_batch_code, "field 'tv_batch_code'"), R.id.tv_batch_code, "field 'tv_batch_code'");
        target.tv_left_title = 
            finder.castView((View) finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left_title'"), R.id.tv_left_title, "field 'tv_left_title'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClickView'");
        target.tv_date = 
            finder.castView(view, R.id.tv_date, "field 'tv_date'");
        // The debouncing listener ignores a click that comes before the previous one has been
        // released, which keeps a double tap from calling onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                // This and the other five handlers share this single method, which must branch on
                // v.
                target.onClickView(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClickView'");
        target.tv_week = 
            finder.castView(view, R.id.tv_week, "field 'tv_week'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClickView(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sale_date, "field 'tv_sale_date' and method 'onClickView'");
        target.tv_sale_date = 
            finder.castView(view, R.id.tv_sale_date, "field 'tv_sale_date'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClickView(v);
            }
        });
        // rv_level is only stored as a field; this binder attaches no listener to it.
        target.rv_level = 
            finder.castView((View) finder.findRequiredView(source, R.id.rv_level, "field 'rv_level'"), R.id.rv_level, "field 'rv_level'");
        target.et_sale_num = 
            finder.castView((View) finder.findRequiredView(source, R.id.et_sale_num, "field 'et_sale_num'"), R.id.et_sale_num, "field 'et_sale_num'");
        target.et_sale_plan_weight = 
            finder.castView((View) finder.findRequiredView(source, R.id.et_sale_plan_weight, "field 'et_sale_plan_weight'"), R.id.et_sale_plan_weight, "field 'et_sale_plan_weight'");
        target.fl_container = 
            finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'"), R.id.fl_container, "field 'fl_container'");
        target.ll_sale_view = 
            finder.castView((View) finder.findRequiredView(source, R.id.ll_sale_view, "field 'll_sale_view'"), R.id.ll_sale_view, "field 'll_sale_view'");
        target.cb_check_info = 
            finder.castView((View) finder.findRequiredView(source, R.id.cb_check_info, "field 'cb_check_info'"), R.id.cb_check_info, "field 'cb_check_info'");
        ((View) finder.findRequiredView(source, R.id.btn_commit, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClickView(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClickView(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_add_level, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            // Like the commit and back buttons, btn_add_level only gets a listener and no field,
            // so the target sees it solely as the v passed to onClickView.
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClickView(v);
            }
        });
    }

    /**
     * This clears exactly the eleven fields that bind assigned, after the base class clears its
     * own, so the activity no longer references views from the old layout. The listeners on the
     * views stay in place.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tv_batch_code = null;
        target.tv_left_title = null;
        target.tv_date = null;
        target.tv_week = null;
        target.tv_sale_date = null;
        target.rv_level = null;
        target.et_sale_num = null;
        target.et_sale_plan_weight = null;
        target.fl_container = null;
        target.ll_sale_view = null;
        target.cb_check_info = null;
    }
}
