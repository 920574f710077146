/*
 * Looks up the three views of a FeedingBalanceAdapter row by ID through the ButterKnife finder,
 * casts them and stores them in the holder's fields; unbind sets those fields back to null.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class FeedingBalanceAdapter$ViewHolder$$ViewBinder<T extends FeedingBalanceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this ID.
    view = finder.findRequiredView(source, R.id.txt_feedName, "field 'txtFeedName'");
    target.txtFeedName = (TextView) finder.castView(view, R.id.txt_feedName, "field 'txtFeedName'");
    view = finder.findRequiredView(source, R.id.txt_inventoryQuantity, "field 'txtInventoryQuantity'");
    target.txtInventoryQuantity = (TextView) finder.castView(view, R.id.txt_inventoryQuantity, "field 'txtInventoryQuantity'");
    view = finder.findRequiredView(source, R.id.edit_quantity, "field 'editQuantity'");
    target.editQuantity = (EditText) finder.castView(view, R.id.edit_quantity, "field 'editQuantity'");
  }

  @Override public void unbind(T target) {
    target.txtFeedName = null;
    target.txtInventoryQuantity = null;
    target.editQuantity = null;
  }
}
