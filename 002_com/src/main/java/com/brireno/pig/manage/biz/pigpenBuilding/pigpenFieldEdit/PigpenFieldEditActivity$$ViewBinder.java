/*
 * Binds the activity's toolbar, buttons, message text and grid container by id, and routes both
 * button clicks to onViewClicked. super.bind runs first so the base class's fields are bound
 * before these. findRequiredView fails if an id is missing from the layout, and unbind clears the
 * same fields.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenFieldEditActivity$$ViewBinder<T extends PigpenFieldEditActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
        // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the
        // main thread runs, so a quick double tap on btn_next does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share onViewClicked, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = (Button) finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'"), R.id.tv_msg, "field 'tvMsg'");
        target.relativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'"), R.id.relativeLayout, "field 'relativeLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulls every field bound above, so the activity no longer holds these views.
        target.mToolbar = null;
        target.btnNext = null;
        target.btnEdit = null;
        target.tvMsg = null;
        target.relativeLayout = null;
    }
}
