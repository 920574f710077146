/*
 * Binds the reason picker's two RecyclerViews and its backdrop view. Clicks on the backdrop, close
 * icon and confirm button all go to onclickView, which tells them apart by view id.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class BottomSheetReaonChooseActivity$$ViewBinder<T extends BottomSheetReaonChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_reason1, "field 'rvReason1'");
    target.rvReason1 = finder.castView(view, R.id.rv_reason1, "field 'rvReason1'");
    view = finder.findRequiredView(source, R.id.rv_reason2, "field 'rvReason2'");
    target.rvReason2 = finder.castView(view, R.id.rv_reason2, "field 'rvReason2'");
    // view_top is both stored and clickable, so a tap outside the sheet closes it through the same
    // path as the close icon.
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top' and method 'onclickView'");
    target.view_top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onclickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickView(view);
      }
    });
    // Confirm shares the onclickView entry point, where its id selects commit.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onclickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclickView(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the debounced listeners stay on the views.
    target.rvReason1 = null;
    target.rvReason2 = null;
    target.view_top = null;
  }
}
