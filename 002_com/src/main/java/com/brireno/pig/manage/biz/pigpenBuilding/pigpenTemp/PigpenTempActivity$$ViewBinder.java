/*
 * Binds the building layout activity's toolbar, vertical and horizontal radios with their rows,
 * and next button, and sends clicks on all of them except the toolbar to onViewClicked. The base
 * binder runs first in both bind and unbind, and the fields bound here are exactly the ones
 * cleared later.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenTempActivity$$ViewBinder<T extends PigpenTempActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView stops binding with an error naming the field if the id is missing;
        // castView then fits the view to the field's type.
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.radio_vertical, "field 'radioVertical' and method 'onViewClicked'");
        target.radioVertical = finder.castView(view, R.id.radio_vertical, "field 'radioVertical'");
        // The debouncing listener ignores a click that closely follows another. It forwards the
        // clicked view because the local view is reused for the next binding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        // Row and radio share one handler, so tapping anywhere on a row picks that orientation.
        view = finder.findRequiredView(source, R.id.ll_vertical, "field 'llVertical' and method 'onViewClicked'");
        target.llVertical = finder.castView(view, R.id.ll_vertical, "field 'llVertical'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_horizontal, "field 'radioHorizontal' and method 'onViewClicked'");
        target.radioHorizontal = finder.castView(view, R.id.radio_horizontal, "field 'radioHorizontal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_horizontal, "field 'llHorizontal' and method 'onViewClicked'");
        target.llHorizontal = finder.castView(view, R.id.ll_horizontal, "field 'llHorizontal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        // The next button uses the same handler; onViewClicked tells it apart by id.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Each field bound above is set to null so the activity holds no views after unbinding; keep
     * this list in step with bind.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mToolbar = null;
        target.radioVertical = null;
        target.llVertical = null;
        target.radioHorizontal = null;
        target.llHorizontal = null;
        target.btnNext = null;
    }
}
