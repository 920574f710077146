/*
 * Binds FarmerManagerActivity's form views and buttons through ButterKnife's Finder. bind looks up
 * each required id, casts the view and stores it in one of twelve fields. It then routes clicks on
 * four views to the single viewClick(View) handler, passing the clicked view so one method serves
 * all four. unbind runs the parent's unbind and clears the twelve fields. Any id missing from the
 * inflated layout makes findRequiredView throw, with the quoted description in its message.
 */
package com.brireno.pig.manage.biz.farmer.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class FarmerManagerActivity$$ViewBinder<T extends FarmerManagerActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent's views are bound before this subclass's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source,
        R.id.tv_left_title, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_left_title, "field 'textView'");
    view = finder.findRequiredView(source,
        R.id.spinner_phone_zone, "field 'spinnerPhoneZone'");
    target.spinnerPhoneZone = finder.castView(view, R.id.spinner_phone_zone, "field 'spinnerPhoneZone'");
    view = finder.findRequiredView(source,
        R.id.edit_farmer_address, "field 'edit_farmer_address'");
    target.edit_farmer_address = finder.castView(view, R.id.edit_farmer_address, "field 'edit_farmer_address'");
    view = finder.findRequiredView(source,
        R.id.edit_farmer_name, "field 'edit_farmer_name'");
    target.edit_farmer_name = finder.castView(view, R.id.edit_farmer_name, "field 'edit_farmer_name'");
    view = finder.findRequiredView(source,
        R.id.edit_farmer_phone, "field 'edit_farmer_phone'");
    target.edit_farmer_phone = finder.castView(view, R.id.edit_farmer_phone, "field 'edit_farmer_phone'");
    view = finder.findRequiredView(source,
        R.id.edit_farmer_no, "field 'edit_farmer_no'");
    target.edit_farmer_no = finder.castView(view, R.id.edit_farmer_no, "field 'edit_farmer_no'");
    view = finder.findRequiredView(source,
        R.id.edit_farmer_idcard, "field 'edit_farmer_idcard'");
    target.edit_farmer_idcard = finder.castView(view, R.id.edit_farmer_idcard, "field 'edit_farmer_idcard'");
    view = finder.findRequiredView(source,
        R.id.addphoto, "field 'mphoto'");
    target.mphoto = finder.castView(view, R.id.addphoto, "field 'mphoto'");
    view = finder.findRequiredView(source,
        R.id.radio_address, "field 'radioAddress'");
    target.radioAddress = finder.castView(view, R.id.radio_address, "field 'radioAddress'");
    // tv_address is both a field and a click source, so one lookup serves both the cast and the
    // listener.
    view = finder.findRequiredView(source,
        R.id.tv_address, "field 'tvAddress' and method 'viewClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source,
        R.id.edit_farmer_idcard02, "field 'edit_farmer_idcard02'");
    target.edit_farmer_idcard02 = finder.castView(view, R.id.edit_farmer_idcard02, "field 'edit_farmer_idcard02'");
    view = finder.findRequiredView(source,
        R.id.edit_farmer_phone02, "field 'edit_farmer_phone02'");
    target.edit_farmer_phone02 = finder.castView(view, R.id.edit_farmer_phone02, "field 'edit_farmer_phone02'");
    // ll_add, iv_back and btn_commit are not stored in fields; only their listeners, which capture
    // the target, keep the link.
    view = finder.findRequiredView(source,
        R.id.ll_add, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source,
        R.id.iv_back, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source,
        R.id.btn_commit, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views and still reference
   * the target.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.textView = null;
    target.spinnerPhoneZone = null;
    target.edit_farmer_address = null;
    target.edit_farmer_name = null;
    target.edit_farmer_phone = null;
    target.edit_farmer_no = null;
    target.edit_farmer_idcard = null;
    target.mphoto = null;
    target.radioAddress = null;
    target.tvAddress = null;
    target.edit_farmer_idcard02 = null;
    target.edit_farmer_phone02 = null;
  }
}
