/*
 * Binds the fragment's layout to its fields and click handling. bind looks up four required views
 * by id and stores all but the arrow in the target's fields. It attaches debounced click listeners
 * to the pen-field text, the delete icon and the arrow, all routed to the target's single
 * onViewClicked, which tells them apart by view id. unbind clears the four stored fields after the
 * view is destroyed.
 */
package com.brireno.pig.manage.biz.parter.data.sell.editListPlan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class EditListPlanPigPenFieldFragment$$ViewBinder<T extends EditListPlanPigPenFieldFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from the source
   * layout, so every id here must exist in the fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pigpenField, "field 'tvPigpenField' and method 'onViewClicked'");
    target.tvPigpenField = finder.castView(view, R.id.tv_pigpenField, "field 'tvPigpenField'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv02 = finder.castView(finder.findRequiredView(source, R.id.tv_02, "field 'tv02'"), R.id.tv_02, "field 'tv02'");
    target.editQuality = finder.castView(finder.findRequiredView(source, R.id.edit_quality, "field 'editQuality'"), R.id.edit_quality, "field 'editQuality'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The arrow gets a listener but no field, since the fragment never reads it directly.
    view = finder.findRequiredView(source, R.id.iv_arrow, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * iv_arrow needs no clearing because it was never stored on the target.
   */
  @Override public void unbind(T target) {
    target.tvPigpenField = null;
    target.tv02 = null;
    target.editQuality = null;
    target.imgDelete = null;
  }
}
