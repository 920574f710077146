/*
 * Binds the three fields of BalancesDrugAdapter.ViewHolder to views in the source, looked up by id
 * through ButterKnife's Finder. findRequiredView fails when an id is absent from the layout, and
 * castView converts the found view to the field's type. unbind sets the same three fields back to
 * null so the holder no longer refers to the views.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class BalancesDrugAdapter$ViewHolder$$ViewBinder<T extends BalancesDrugAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_DrugName, "field 'txtDrugName'");
        target.txtDrugName = finder.castView(view, R.id.txt_DrugName, "field 'txtDrugName'");
        view = finder.findRequiredView(source, R.id.txt_quantity, "field 'txtQuantity'");
        target.txtQuantity = finder.castView(view, R.id.txt_quantity, "field 'txtQuantity'");
        view = finder.findRequiredView(source, R.id.edit_drugQuantity, "field 'editDrugQuantity'");
        target.editDrugQuantity = finder.castView(view, R.id.edit_drugQuantity, "field 'editDrugQuantity'");
    }

    @Override
    public void unbind(T target) {
        target.txtDrugName = null;
        target.txtQuantity = null;
        target.editDrugQuantity = null;
    }
}
