/*
 * Binds the field-template activity's toolbar, three radio buttons, three row layouts and next
 * button to its fields, and routes clicks on all of them except the toolbar to onViewClicked. bind
 * runs the base binder first, then looks up each view by id, casts it to the field's type and
 * stores it. unbind clears the same fields after the base unbind. Each radio and its row share one
 * handler, so onViewClicked must tell them apart by the clicked view's id.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldTemp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenFieldTempActivity$$ViewBinder<T extends PigpenFieldTempActivity> extends AppBaseActivity$$ViewBinder<T> {
    /**
     * target is final so the anonymous listeners can capture it; source is what the finder
     * searches for each id.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView stops binding with an error that names the field if the id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.radio_type1, "field 'radioType1' and method 'onViewClicked'");
        target.radioType1 = finder.castView(view, R.id.radio_type1, "field 'radioType1'");
        // The debouncing listener ignores a click that follows too closely on another. It forwards
        // the clicked argument because the shared local view is reassigned for the next binding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        // The row layout gets the same handler as its radio, so a tap anywhere on the row selects
        // that option.
        view = finder.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onViewClicked'");
        target.llType1 = finder.castView(view, R.id.ll_type1, "field 'llType1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_type2, "field 'radioType2' and method 'onViewClicked'");
        target.radioType2 = finder.castView(view, R.id.radio_type2, "field 'radioType2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'onViewClicked'");
        target.llType2 = finder.castView(view, R.id.ll_type2, "field 'llType2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_type3, "field 'radioType3' and method 'onViewClicked'");
        target.radioType3 = finder.castView(view, R.id.radio_type3, "field 'radioType3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_type3, "field 'llType3' and method 'onViewClicked'");
        target.llType3 = finder.castView(view, R.id.ll_type3, "field 'llType3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        // The next button also goes through onViewClicked, which recognises it by R.id.btn_next.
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
     * Clears every field bound above so the activity keeps no view references after unbinding; a
     * field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mToolbar = null;
        target.radioType1 = null;
        target.llType1 = null;
        target.radioType2 = null;
        target.llType2 = null;
        target.radioType3 = null;
        target.llType3 = null;
        target.btnNext = null;
    }
}
