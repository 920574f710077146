/*
 * Wires a group row's batch text, date text and arrow image into a GroupHolder by id, and clears
 * those three fields again on unbind.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class BalancesFeedExListAdapter$GroupHolder$$ViewBinder<T extends com.brireno.pig.manage.adapter.BalancesFeedExListAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, throws at this point with the holder field named in
   * the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_batch, "field 'txtBatch'");
    target.txtBatch = finder.castView(view, R.id.txt_batch, "field 'txtBatch'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
  }

  /**
   * Clears the same three fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.txtBatch = null;
    target.txtDate = null;
    target.imgArrow = null;
  }
}
