/*
 * Binds the group header views of RequestDrugAdapter through ButterKnife: the drug name label, the
 * delete icon, the quantity label and the expand arrow. bind finds each required view by id in the
 * source and casts it into the GroupHolder field of the same name. unbind sets all four fields
 * back to null.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class RequestDrugAdapter$GroupHolder$$ViewBinder<T extends RequestDrugAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_drugName, "field 'txtDrugName'");
        target.txtDrugName = finder.castView(view, R.id.txt_drugName, "field 'txtDrugName'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
        view = finder.findRequiredView(source, R.id.txt_drugQuantity, "field 'txtDrugQuantity'");
        target.txtDrugQuantity = finder.castView(view, R.id.txt_drugQuantity, "field 'txtDrugQuantity'");
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
        target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    }

    @Override public void unbind(T target) {
        target.txtDrugName = null;
        target.imgDelete = null;
        target.txtDrugQuantity = null;
        target.imgArrow = null;
    }
}
