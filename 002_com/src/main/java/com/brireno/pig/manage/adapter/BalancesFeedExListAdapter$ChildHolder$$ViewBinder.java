/*
 * Wires the ten views of a child row of the expandable feed list into a ChildHolder: bind looks up
 * each id in the row and stores the view in the matching holder field, and unbind clears the same
 * fields. The holder constructor calls ButterKnife.bind, which reaches this class, so the child
 * row layout must contain every id listed here.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class BalancesFeedExListAdapter$ChildHolder$$ViewBinder<T extends com.brireno.pig.manage.adapter.BalancesFeedExListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception that names the field when the id is absent.
   * castView fails the same way when the view is not of the field's declared type, so a layout
   * change breaks binding when the row is created rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_feedName, "field 'txtFeedName'");
    target.txtFeedName = finder.castView(view, R.id.txt_feedName, "field 'txtFeedName'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.txt_status01, "field 'txtStatus01'");
    target.txtStatus01 = finder.castView(view, R.id.txt_status01, "field 'txtStatus01'");
    view = finder.findRequiredView(source, R.id.txt_quantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txt_quantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txt_secondaryQuantity, "field 'txtSecondaryQuantity'");
    target.txtSecondaryQuantity = finder.castView(view, R.id.txt_secondaryQuantity, "field 'txtSecondaryQuantity'");
    view = finder.findRequiredView(source, R.id.txt_farmerName, "field 'txtFarmerName'");
    target.txtFarmerName = finder.castView(view, R.id.txt_farmerName, "field 'txtFarmerName'");
    view = finder.findRequiredView(source, R.id.txt_batchName, "field 'txtBatchName'");
    target.txtBatchName = finder.castView(view, R.id.txt_batchName, "field 'txtBatchName'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.ll_tuiku, "field 'llTuiKu'");
    target.llTuiKu = finder.castView(view, R.id.ll_tuiku, "field 'llTuiKu'");
    view = finder.findRequiredView(source, R.id.ll_diaobo, "field 'llDiaoBo'");
    target.llDiaoBo = finder.castView(view, R.id.ll_diaobo, "field 'llDiaoBo'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the holder stops referring to the row's views; the
   * two lists must stay in step when a field is added.
   */
  @Override
  public void unbind(T target) {
    target.txtFeedName = null;
    target.txtStatus = null;
    target.txtStatus01 = null;
    target.txtQuantity = null;
    target.txtSecondaryQuantity = null;
    target.txtFarmerName = null;
    target.txtBatchName = null;
    target.imgDelete = null;
    target.llTuiKu = null;
    target.llDiaoBo = null;
  }
}
