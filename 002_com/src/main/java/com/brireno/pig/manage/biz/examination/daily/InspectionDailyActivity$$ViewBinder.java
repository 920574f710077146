/*
 * Binds the inspection activity's views. After the base binder runs, it looks up the list, the
 * submit button and the title by id, casts them into the activity's fields, and routes clicks on
 * the submit button and the back button to onViewClicked. unbind runs the base unbind and then
 * clears these three fields.
 */
package com.brireno.pig.manage.biz.examination.daily;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class InspectionDailyActivity$$ViewBinder<T extends InspectionDailyActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.review_now_list, "field 'reviewNowList'");
        target.reviewNowList = finder.castView(view, R.id.review_now_list, "field 'reviewNowList'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
        target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
        // Debouncing listeners drop rapid repeat taps, so a burst of taps yields one onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        ((View) finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
    }


    @Override
    public void unbind(final T target) {
        super.unbind(target);

        target.reviewNowList = null;
        target.btn_ok = null;
        target.title_tv = null;
    }
}
