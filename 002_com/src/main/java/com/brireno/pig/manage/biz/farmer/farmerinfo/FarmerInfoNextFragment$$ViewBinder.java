/*
 * Connects a FarmerInfoNextFragment to its layout's views. bind looks up each required id, casts
 * it into the matching fragment field and hooks debounced clicks to onAddress, onCommit and
 * onAddFamily. unbind nulls the fields again, so fragment code must not read them outside a
 * bind/unbind window.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.PhoneBankEditText;

import org.angmarch.views.NiceSpinner;

/**
 * Holds no state, so one instance can bind and unbind the same fragment repeatedly.
 */
public class FarmerInfoNextFragment$$ViewBinder<T extends FarmerInfoNextFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description when an id is absent, and castView throws
   * when the widget class differs. Binding therefore stops at the first mismatch, with earlier
   * fields already set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Typed as NiceSpinner from org.angmarch.views, so the layout must place that widget, or a
    // subclass, at spinner_phone_zone.
    view = finder.findRequiredView(source, R.id.spinner_phone_zone, "field 'spinnerPhoneZone'");
    target.spinnerPhoneZone = (NiceSpinner) finder.castView(view, R.id.spinner_phone_zone, "field 'spinnerPhoneZone'");
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_farmer_address, "field 'edit_farmer_address'");
    target.edit_farmer_address = (EditText) finder.castView(view, R.id.edit_farmer_address, "field 'edit_farmer_address'");
    view = finder.findRequiredView(source, R.id.edit_farmer_name, "field 'edit_farmer_name'");
    target.edit_farmer_name = (EditText) finder.castView(view, R.id.edit_farmer_name, "field 'edit_farmer_name'");
    view = finder.findRequiredView(source, R.id.edit_farmer_phone, "field 'edit_farmer_phone'");
    // The phone and id-card fields are cast to the custom PhoneBankEditText, while their 02
    // counterparts below are plain EditTexts; each layout element must match its declared type.
    target.edit_farmer_phone = (PhoneBankEditText) finder.castView(view, R.id.edit_farmer_phone, "field 'edit_farmer_phone'");
    view = finder.findRequiredView(source, R.id.edit_farmer_no, "field 'edit_farmer_no'");
    target.edit_farmer_no = (EditText) finder.castView(view, R.id.edit_farmer_no, "field 'edit_farmer_no'");
    view = finder.findRequiredView(source, R.id.edit_farmer_idcard, "field 'edit_farmer_idcard'");
    target.edit_farmer_idcard = (PhoneBankEditText) finder.castView(view, R.id.edit_farmer_idcard, "field 'edit_farmer_idcard'");
    view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
    target.mphoto = (AddPhotoBiggerView) finder.castView(view, R.id.addphoto, "field 'mphoto'");
    view = finder.findRequiredView(source, R.id.radio_address, "field 'radioAddress'");
    target.radioAddress = (RadioGroup) finder.castView(view, R.id.radio_address, "field 'radioAddress'");
    // One lookup serves both the tvAddress field and the onAddress click, so a missing tv_address
    // breaks both.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_farmer_idcard02, "field 'edit_farmer_idcard02'");
    target.edit_farmer_idcard02 = (EditText) finder.castView(view, R.id.edit_farmer_idcard02, "field 'edit_farmer_idcard02'");
    view = finder.findRequiredView(source, R.id.edit_farmer_phone02, "field 'edit_farmer_phone02'");
    target.edit_farmer_phone02 = (EditText) finder.castView(view, R.id.edit_farmer_phone02, "field 'edit_farmer_phone02'");
    // txt_submit and ll_add are bound for clicks only, with no field. The shared debounce stops a
    // double tap from running onCommit or onAddFamily twice in one cycle.
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "method 'onAddFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFamily();
      }
    });
  }

  /**
   * Clears only the fields set in bind, in the same order. The listeners on tv_address, txt_submit
   * and ll_add remain attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.spinnerPhoneZone = null;
    target.toolbar = null;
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
