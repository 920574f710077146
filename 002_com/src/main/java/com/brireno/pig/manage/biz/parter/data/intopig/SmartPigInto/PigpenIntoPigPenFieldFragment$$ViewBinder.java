/*
 * Binds PigpenIntoPigPenFieldFragment's row views. tv_pigpenField, edit_quality and img_delete go
 * into the matching fields. tv_pigpenField, img_delete and iv_arrow all get debouncing click
 * listeners that call onViewClicked with the clicked view, whose id picks the action. iv_arrow is
 * wired only for clicks and has no field; unbind nulls the three fields but leaves the listeners
 * on the views.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class PigpenIntoPigPenFieldFragment$$ViewBinder<T extends PigpenIntoPigPenFieldFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is absent from the inflated row layout, so all four
    // ids must exist there.
    view = finder.findRequiredView(source, R.id.tv_pigpenField, "field 'tvPigpenField' and method 'onViewClicked'");
    target.tvPigpenField = finder.castView(view, R.id.tv_pigpenField, "field 'tvPigpenField'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_quality, "field 'editQuality'");
    target.editQuality = finder.castView(view, R.id.edit_quality, "field 'editQuality'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_arrow, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPigpenField = null;
    target.editQuality = null;
    target.imgDelete = null;
  }
}
