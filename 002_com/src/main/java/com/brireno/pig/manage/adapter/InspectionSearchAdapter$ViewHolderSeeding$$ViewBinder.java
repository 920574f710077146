/*
 * Fills the eight view fields of InspectionSearchAdapter.ViewHolderSeeding from an inflated
 * seedling row, looking each up by resource id and casting it to its declared type. unbind nulls
 * them all again. ViewHolderSeeding's constructor reaches this binder through ButterKnife.bind.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class InspectionSearchAdapter$ViewHolderSeeding$$ViewBinder<T extends InspectionSearchAdapter.ViewHolderSeeding>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here, from name_tv to item_layout, must be present in the seedling row layout. A
   * missing one makes findRequiredView fail with the field name in its message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.nameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    target.dataTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.data_tv, "field 'dataTv'"), R.id.data_tv, "field 'dataTv'");
    target.rushBarBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rush_bar_btn, "field 'rushBarBtn'"), R.id.rush_bar_btn, "field 'rushBarBtn'");
    target.addPigBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_pig_btn, "field 'addPigBtn'"), R.id.add_pig_btn, "field 'addPigBtn'");
    target.btnsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btns_layout, "field 'btnsLayout'"), R.id.btns_layout, "field 'btnsLayout'");
    target.addressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'");
    target.rightIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.right_iv, "field 'rightIv'"), R.id.right_iv, "field 'rightIv'");
    target.itemLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'"), R.id.item_layout, "field 'itemLayout'");
  }

  /**
   * Clears the same eight fields that bind set, dropping the holder's references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.nameTv = null;
    target.dataTv = null;
    target.rushBarBtn = null;
    target.addPigBtn = null;
    target.btnsLayout = null;
    target.addressTv = null;
    target.rightIv = null;
    target.itemLayout = null;
  }
}
