/*
 * Binds PigpenMainActivity's toolbar and routes its three entry views (farmer info, pigpen list
 * and pigpen layout) to the single onViewClicked, which branches on view id. Each click goes
 * through DebouncingOnClickListener, so rapid repeat taps do not launch a screen twice. If an id
 * is missing from the layout, findRequiredView fails during binding.
 */
package com.brireno.pig.manage.biz.pigpen;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenMainActivity$$ViewBinder<T extends PigpenMainActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, before this class binds its own views.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_farmer_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pigpen, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pigpen_img, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only mToolbar is cleared, since it is the only field this binder sets; the click listeners
     * stay attached.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mToolbar = null;
    }
}
