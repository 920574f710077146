/*
 * Binds the share screen: stores the required toolbar in target and puts debounced click listeners
 * on the WeChat, WeChat Moments and QQ rows. Each listener passes the clicked view to the matching
 * target method, and unbind clears only the toolbar field.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
    // Lookup fails with the method name in its message if tv_wechat is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_wechat, "method 'OnShareWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnShareWechat(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wxcircle, "method 'OnShareWXCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnShareWXCircle(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qzone, "method 'OnShareQzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnShareQzone(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myToolbar = null;
  }
}
