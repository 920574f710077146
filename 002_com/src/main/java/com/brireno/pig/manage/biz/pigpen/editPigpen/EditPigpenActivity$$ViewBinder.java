/*
 * Connects EditPigpenActivity to its layout. bind looks up each required view by id, casts it into
 * the matching activity field and attaches the submit click handler, and unbind clears those
 * fields again. Both methods call the base binder first, so the parent's bindings are handled
 * before these. bind needs the activity's layout to be present already, because every lookup here
 * is required.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpen;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class EditPigpenActivity$$ViewBinder<T extends EditPigpenActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is missing from the source, and the quoted text names
        // the field in that failure. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
        view = finder.findRequiredView(source, R.id.edit_scale, "field 'editScale'");
        target.editScale = finder.castView(view, R.id.edit_scale, "field 'editScale'");
        view = finder.findRequiredView(source, R.id.edit_sort, "field 'editSort'");
        target.editSort = finder.castView(view, R.id.edit_sort, "field 'editSort'");
        view = finder.findRequiredView(source, R.id.rb_normal, "field 'rbNormal'");
        target.rbNormal = finder.castView(view, R.id.rb_normal, "field 'rbNormal'");
        view = finder.findRequiredView(source, R.id.rb_prohibit, "field 'rbProhibit'");
        target.rbProhibit = finder.castView(view, R.id.rb_prohibit, "field 'rbProhibit'");
        view = finder.findRequiredView(source, R.id.radioGroup_dataStatus, "field 'radioGroupDataStatus'");
        target.radioGroupDataStatus = finder.castView(view, R.id.radioGroup_dataStatus, "field 'radioGroupDataStatus'");
        // The commit button is kept in no field. It only gets a listener that forwards clicks to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a repeated click until it re-enables itself on the
        // main thread, which guards against a quick double tap submitting twice.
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
        // listener is not removed here.
        target.mToolbar = null;
        target.editCode = null;
        target.editName = null;
        target.editScale = null;
        target.editSort = null;
        target.rbNormal = null;
        target.rbProhibit = null;
        target.radioGroupDataStatus = null;
    }
}
