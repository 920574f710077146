/*
 * Binds the six views of BalancesDrugExListAdapter.GroupHolder by id through ButterKnife's Finder:
 * the batch, date, sum and target batch text views, plus the arrow and delete images.
 * findRequiredView fails when any id is missing from the group layout, and castView converts each
 * view to the declared field type. unbind nulls all six fields so the holder no longer refers to
 * views from a discarded layout.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class BalancesDrugExListAdapter$GroupHolder$$ViewBinder<T extends BalancesDrugExListAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_batch, "field 'txtBatch'");
        target.txtBatch = finder.castView(view, R.id.txt_batch, "field 'txtBatch'");
        view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
        target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
        view = finder.findRequiredView(source, R.id.txt_sum, "field 'txtSum'");
        target.txtSum = finder.castView(view, R.id.txt_sum, "field 'txtSum'");
        view = finder.findRequiredView(source, R.id.txt_targetBatch, "field 'txtTargetBatch'");
        target.txtTargetBatch = finder.castView(view, R.id.txt_targetBatch, "field 'txtTargetBatch'");
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
        target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    }

    @Override
    public void unbind(T target) {
        target.txtBatch = null;
        target.txtDate = null;
        target.txtSum = null;
        target.txtTargetBatch = null;
        target.imgArrow = null;
        target.imgDelete = null;
    }
}
