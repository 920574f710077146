/*
 * Connects PhotoScannerActivity's view fields to the views in its layout and clears them again.
 * bind looks each view up by id and casts it to the field's type, and unbind nulls the same five
 * fields.
 */
package com.brireno.pig.manage.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class PhotoScannerActivity$$ViewBinder<T extends PhotoScannerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails when the id is missing from source, and the quoted field name appears in the
   * failure message. castView then fails if the view is not of the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_photo_gallery_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_photo_gallery_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btn_photo_gallery_ok, "field 'mBtnOK'");
    target.mBtnOK = finder.castView(view, R.id.btn_photo_gallery_ok, "field 'mBtnOK'");
    view = finder.findRequiredView(source, R.id.btn_photo_gallery_back, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.btn_photo_gallery_back, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.ll_warn, "field 'll_warn'");
    target.ll_warn = finder.castView(view, R.id.ll_warn, "field 'll_warn'");
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'tv_warn'");
    target.tv_warn = finder.castView(view, R.id.tv_warn, "field 'tv_warn'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mBtnOK = null;
    target.mBtnBack = null;
    target.ll_warn = null;
    target.tv_warn = null;
  }
}
