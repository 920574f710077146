/*
 * Binds the eight views of one sale record row to an ApplySellListItemAdapter.ViewHolder and
 * releases them again. ButterKnife.bind, called from the holder's constructor, finds this class by
 * its name and calls bind. For each id, bind looks the id up in the row view and casts the result
 * to the field's declared type. The quoted text names the field in the exception ButterKnife
 * throws when the id is absent or the view has the wrong type.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class ApplySellListItemAdapter$ViewHolder$$ViewBinder<T extends ApplySellListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_Name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.list_level, "field 'listLevel'");
    target.listLevel = finder.castView(view, R.id.list_level, "field 'listLevel'");
    view = finder.findRequiredView(source, R.id.tv_SellDate, "field 'tvSellDate'");
    target.tvSellDate = finder.castView(view, R.id.tv_SellDate, "field 'tvSellDate'");
    view = finder.findRequiredView(source, R.id.tv_SellType, "field 'tvSellType'");
    target.tvSellType = finder.castView(view, R.id.tv_SellType, "field 'tvSellType'");
    view = finder.findRequiredView(source, R.id.tv_Salesman, "field 'tvSalesman'");
    target.tvSalesman = finder.castView(view, R.id.tv_Salesman, "field 'tvSalesman'");
    view = finder.findRequiredView(source, R.id.radio_ok, "field 'radioOk'");
    target.radioOk = finder.castView(view, R.id.radio_ok, "field 'radioOk'");
    view = finder.findRequiredView(source, R.id.radio_no, "field 'radioNo'");
    target.radioNo = finder.castView(view, R.id.radio_no, "field 'radioNo'");
    view = finder.findRequiredView(source, R.id.addPhotoView, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.addPhotoView, "field 'photoView'");
  }

  /**
   * Clears every field that bind set, so the holder no longer keeps the row's views once they are
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.listLevel = null;
    target.tvSellDate = null;
    target.tvSellType = null;
    target.tvSalesman = null;
    target.radioOk = null;
    target.radioNo = null;
    target.photoView = null;
  }
}
