/*
 * Binds the activity's own views after the base binder has bound the shared ones. Each view is
 * looked up by id as required, cast to its field type and stored on the target. The add button
 * also gets a click listener that calls onBtnAddBalance. unbind runs the base unbind, then clears
 * the same six fields.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance.BalanceListInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class BalanceListInfoActivity$$ViewBinder<T extends BalanceListInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.mToolbar, "field \'mToolbar\'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.mToolbar, "field \'mToolbar\'");
        view = (View) finder.findRequiredView(source, R.id.sp_pch, "field \'spPch\'");
        target.spPch = (Spinner) finder.castView(view, R.id.sp_pch, "field \'spPch\'");
        view = (View) finder.findRequiredView(source, R.id.img_pch, "field \'imgPch\'");
        target.imgPch = (ImageView) finder.castView(view, R.id.img_pch, "field \'imgPch\'");
        view = (View) finder.findRequiredView(source, R.id.txt_pch, "field \'txtPch\'");
        target.txtPch = (TextView) finder.castView(view, R.id.txt_pch, "field \'txtPch\'");
        // The description names both the field and the click method, so a failed lookup reports
        // both users of this view.
        view = (View) finder.findRequiredView(source, R.id.btn_addBalance, "field \'btnAddBalance\' and method \'onBtnAddBalance\'");
        target.btnAddBalance = (Button) finder.castView(view, R.id.btn_addBalance, "field \'btnAddBalance\'");
        // ButterKnife's debouncing listener drops further clicks that arrive straight after one is
        // handled, so a double tap opens the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnAddBalance();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.exlist_balance, "field \'exlistBalance\'");
        target.exlistBalance = (ExpandableListView) finder.castView(view, R.id.exlist_balance, "field \'exlistBalance\'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields drops the activity's references to its views once binding ends.
        target.mToolbar = null;
        target.spPch = null;
        target.imgPch = null;
        target.txtPch = null;
        target.btnAddBalance = null;
        target.exlistBalance = null;
    }
}
