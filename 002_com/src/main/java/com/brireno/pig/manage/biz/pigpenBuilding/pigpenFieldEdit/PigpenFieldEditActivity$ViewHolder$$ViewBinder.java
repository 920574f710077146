/*
 * Fills the edit dialog's ViewHolder with its two spinners and two buttons, looked up in the
 * inflated dialog view, and clears them again on unbind.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class PigpenFieldEditActivity$ViewHolder$$ViewBinder<T extends PigpenFieldEditActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails if pigpen_field_edit_dialog_layout lacks any of these ids, so the
        // dialog layout and these ids must change together.
        target.spinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'");
        target.spinnerType = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_type, "field 'spinnerType'"), R.id.spinner_type, "field 'spinnerType'");
        target.btnCommit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit, "field 'btnCommit'");
        target.btnReset = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'"), R.id.btn_reset, "field 'btnReset'");
    }

    @Override
    public void unbind(T target) {

        // Unlike the activity's binder, there is no base class to unbind first.
        target.spinner = null;
        target.spinnerType = null;
        target.btnCommit = null;
        target.btnReset = null;
    }
}
