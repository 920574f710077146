/*
 * Wires the reason-picker activity's views. Both RecyclerViews and the top view are looked up by
 * id and stored in the activity's fields. Clicks on view_top, iv_close and btn_confirm all go to
 * onclickView, which tells them apart by id. unbind clears only the three stored fields; iv_close
 * and btn_confirm are never stored.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class BottomSheetReaonChooseActivity2$$ViewBinder<T extends com.brireno.pig.manage.biz.parter.data.death.BottomSheetReaonChooseActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout and uses the description
    // string in its message; castView casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.rv_reason1, "field 'rvReason1'");
    target.rvReason1 = finder.castView(view, R.id.rv_reason1, "field 'rvReason1'");
    view = finder.findRequiredView(source, R.id.rv_reason2, "field 'rvReason2'");
    target.rvReason2 = finder.castView(view, R.id.rv_reason2, "field 'rvReason2'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top' and method 'onclickView'");
    target.view_top = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onclickView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onclickView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvReason1 = null;
    target.rvReason2 = null;
    target.view_top = null;
  }
}
