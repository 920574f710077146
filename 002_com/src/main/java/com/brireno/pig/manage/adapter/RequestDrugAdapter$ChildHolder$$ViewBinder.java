/*
 * Binds the child editor views of RequestDrugAdapter through ButterKnife: the main and secondary
 * unit radio buttons, the radio group holding them, and the quantity and remarks edit texts. bind
 * finds each required view by id in the source and casts it into the ChildHolder field of the same
 * name. unbind sets all five fields back to null. The holder's watcher fields are not touched
 * here; the adapter manages them.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class RequestDrugAdapter$ChildHolder$$ViewBinder<T extends RequestDrugAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_unit, "field 'rbUnit'");
        target.rbUnit = finder.castView(view, R.id.rb_unit, "field 'rbUnit'");
        view = finder.findRequiredView(source, R.id.rb_secondaryUnit, "field 'rbSecondaryUnit'");
        target.rbSecondaryUnit = finder.castView(view, R.id.rb_secondaryUnit, "field 'rbSecondaryUnit'");
        view = finder.findRequiredView(source, R.id.radios_unit, "field 'radiosUnit'");
        target.radiosUnit = finder.castView(view, R.id.radios_unit, "field 'radiosUnit'");
        view = finder.findRequiredView(source, R.id.edit_quantity, "field 'editQuantity'");
        target.editQuantity = finder.castView(view, R.id.edit_quantity, "field 'editQuantity'");
        view = finder.findRequiredView(source, R.id.edit_remarks, "field 'editRemarks'");
        target.editRemarks = finder.castView(view, R.id.edit_remarks, "field 'editRemarks'");
    }

    @Override public void unbind(T target) {
        target.rbUnit = null;
        target.rbSecondaryUnit = null;
        target.radiosUnit = null;
        target.editQuantity = null;
        target.editRemarks = null;
    }
}
