/*
 * Binds each row view of RequestFeedAdapter.ViewHolder to its holder fields by looking up four
 * child views by id, casting them to the field types and assigning them. unbind clears the same
 * fields so the holder stops referencing the views.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class RequestFeedAdapter$ViewHolder$$ViewBinder<T extends RequestFeedAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView fails with the quoted field name in its message if the id is
     * missing from the row layout, so all four ids must exist in item_request_feed.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_feedName, "field 'txtFeedName'");
        target.txtFeedName = finder.castView(view, R.id.txt_feedName, "field 'txtFeedName'");
        view = finder.findRequiredView(source, R.id.txt_unit, "field 'txtUnit'");
        target.txtUnit = finder.castView(view, R.id.txt_unit, "field 'txtUnit'");
        view = finder.findRequiredView(source, R.id.edit_quantity, "field 'editQuantity'");
        target.editQuantity = finder.castView(view, R.id.edit_quantity, "field 'editQuantity'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    }

    /**
     * Clears exactly the fields bind set; a TextWatcher stored on the holder is left as it is.
     */
    @Override public void unbind(T target) {
        target.txtFeedName = null;
        target.txtUnit = null;
        target.editQuantity = null;
        target.imgDelete = null;
    }
}
