/*
 * Binds PigpenListActivity's views after the base binder has run. It assigns mToolbar and
 * exlvPigpen and routes both add buttons to onViewClicked, which tells them apart by view id. If
 * an id is absent from the layout, findRequiredView fails and reports the given field or method
 * description.
 */
package com.brireno.pig.manage.biz.pigpen;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenListActivity$$ViewBinder<T extends PigpenListActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.exlv_pigpen, "field 'exlvPigpen'");
        target.exlvPigpen = finder.castView(view, R.id.exlv_pigpen, "field 'exlvPigpen'");
        view = finder.findRequiredView(source, R.id.btn_addPigpen, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap cannot open the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_addField, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears only the two field references; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mToolbar = null;
        target.exlvPigpen = null;
    }
}
