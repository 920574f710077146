/*
 * Connects EditPigpenFieldActivity to its layout. bind fetches each required view by id into the
 * matching activity field and makes the commit button call onViewClicked, and unbind clears those
 * fields after the base binder has run. Every lookup is required, so the layout must contain all
 * these ids.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpenField;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class EditPigpenFieldActivity$$ViewBinder<T extends EditPigpenFieldActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        // The name label is bound like the inputs, but the activity only writes text into it.
        view = finder.findRequiredView(source, R.id.tv_pigpenName, "field 'tvPigpenName'");
        target.tvPigpenName = finder.castView(view, R.id.tv_pigpenName, "field 'tvPigpenName'");
        view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
        view = finder.findRequiredView(source, R.id.rb_normal, "field 'rbNormal'");
        target.rbNormal = finder.castView(view, R.id.rb_normal, "field 'rbNormal'");
        view = finder.findRequiredView(source, R.id.rb_prohibit, "field 'rbProhibit'");
        target.rbProhibit = finder.castView(view, R.id.rb_prohibit, "field 'rbProhibit'");
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        // The debouncing listener ignores an immediate second tap, so one press sends a single
        // save request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields releases the activity's references to the views. The button's
        // listener is left in place.
        target.mToolbar = null;
        target.tvPigpenName = null;
        target.editCode = null;
        target.rbNormal = null;
        target.rbProhibit = null;
    }
}
