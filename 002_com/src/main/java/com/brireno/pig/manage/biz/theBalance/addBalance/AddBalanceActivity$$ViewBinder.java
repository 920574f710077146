/*
 * Binds the view fields and click handlers of the balance screen to views found in the source
 * layout, and releases the fields again. bind runs the parent binder first, then looks up each
 * required view by id, casts it into the target's field, and attaches debouncing listeners: the
 * date text calls setTime and the submit view calls doCommit. unbind clears the four fields after
 * the parent's unbind.
 */
package com.brireno.pig.manage.biz.theBalance.addBalance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class AddBalanceActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.theBalance.addBalance.AddBalanceActivity>
        extends com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.listView = finder.castView(
                (View) finder.findRequiredView(source, R.id.listView, "field 'listView'"),
                R.id.listView, "field 'listView'");
        target.sp_pch = finder.castView(
                (View) finder.findRequiredView(source, R.id.sp_pch, "field 'sp_pch'"),
                R.id.sp_pch, "field 'sp_pch'");
        View view;
        // The date view is looked up once and used twice, for the txt_doDate field and for the
        // click listener.
        view = (View) finder.findRequiredView(source, R.id.txt_doDate,
                "field 'txt_doDate' and method 'setTime'");
        target.txt_doDate = finder.castView(view, R.id.txt_doDate, "field 'txt_doDate'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens one date
        // dialog or starts one commit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setTime(p0);
            }
        });
        target.mToolbar = finder.castView(
                (View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"),
                R.id.mToolbar, "field 'mToolbar'");
        ((View) finder.findRequiredView(source, R.id.txt_submit,
                "method 'doCommit'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.doCommit();
            }
        });
    }

    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay on the views.
        super.unbind(target);
        target.listView = null;
        target.sp_pch = null;
        target.txt_doDate = null;
        target.mToolbar = null;
    }
}
