/*
 * Binds the six view fields of a ContractsListAdapter.MasonryView to child views of an inflated
 * row by resource id, and clears them again. bind finds each id with findRequiredView, then casts
 * it to the field's declared type with castView. The quoted field name is the description handed
 * to the finder. unbind nulls the same six fields so the holder stops referring to the row's
 * views.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class ContractsListAdapter$MasonryView$$ViewBinder<T extends ContractsListAdapter.MasonryView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local view is reused for every lookup. Each pair of lines finds a view and then
        // casts and assigns it, so a layout lacking one of these ids fails during bind rather than
        // later on use.
        view = (View) finder.findRequiredView(source, R.id.ll_editandmodify, "field 'llEditandmodify'");
        target.llEditandmodify = (LinearLayout) finder.castView(view, R.id.ll_editandmodify, "field 'llEditandmodify'");
        view = (View) finder.findRequiredView(source, R.id.tv_pact_date, "field 'tvPactDate'");
        target.tvPactDate = (TextView) finder.castView(view, R.id.tv_pact_date, "field 'tvPactDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_pact_count, "field 'tvPactCount'");
        target.tvPactCount = (TextView) finder.castView(view, R.id.tv_pact_count, "field 'tvPactCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_pact_fittype, "field 'tvPactFittype'");
        target.tvPactFittype = (TextView) finder.castView(view, R.id.tv_pact_fittype, "field 'tvPactFittype'");
        view = (View) finder.findRequiredView(source, R.id.tv_pact_pigtype, "field 'tvPactPigtype'");
        target.tvPactPigtype = (TextView) finder.castView(view, R.id.tv_pact_pigtype, "field 'tvPactPigtype'");
        view = (View) finder.findRequiredView(source, R.id.tv_pact_day, "field 'tvPactDay'");
        target.tvPactDay = (TextView) finder.castView(view, R.id.tv_pact_day, "field 'tvPactDay'");
    }

    /**
     * Nulls exactly the fields assigned in bind; keep the two lists in step when adding or
     * removing a field.
     */
    @Override
    public void unbind(T target) {
        target.llEditandmodify = null;
        target.tvPactDate = null;
        target.tvPactCount = null;
        target.tvPactFittype = null;
        target.tvPactPigtype = null;
        target.tvPactDay = null;
    }
}
