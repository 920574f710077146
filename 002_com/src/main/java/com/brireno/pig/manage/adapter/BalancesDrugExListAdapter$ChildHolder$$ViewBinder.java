/*
 * Binds the four text views of BalancesDrugExListAdapter.ChildHolder (name, status, remaining
 * quantity and quantity) by id through ButterKnife's Finder. findRequiredView fails if any id is
 * absent from the child layout, and castView converts each view to its field's type. unbind clears
 * all four fields to null so the holder stops referring to the views of a discarded layout.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class BalancesDrugExListAdapter$ChildHolder$$ViewBinder<T extends BalancesDrugExListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_drugName, "field 'txtDrugName'");
        target.txtDrugName = finder.castView(view, R.id.txt_drugName, "field 'txtDrugName'");
        view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
        target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
        view = finder.findRequiredView(source, R.id.txt_surplusQuantity, "field 'txtSurplusQuantity'");
        target.txtSurplusQuantity = finder.castView(view, R.id.txt_surplusQuantity, "field 'txtSurplusQuantity'");
        view = finder.findRequiredView(source, R.id.txt_quantity, "field 'txtQuantity'");
        target.txtQuantity = finder.castView(view, R.id.txt_quantity, "field 'txtQuantity'");
    }

    @Override
    public void unbind(T target) {
        target.txtDrugName = null;
        target.txtStatus = null;
        target.txtSurplusQuantity = null;
        target.txtQuantity = null;
    }
}
