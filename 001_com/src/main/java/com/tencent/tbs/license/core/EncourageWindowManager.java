/*
 * Holds one process-wide instance that implements EncourageWindow by passing every call, with its
 * arguments unchanged, to a delegate set through setDelegate. Until a delegate is set, or after it
 * is set to null, every call does nothing and returns.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

/**
 * 将调用转发给已设置的激励窗口实现
 */

public class EncourageWindowManager implements EncourageWindow {
  private static final String TAG = "DefaultEncourageWindow";
  /**
   * Created when the class loads; the private constructor leaves getInstance as the only way to
   * reach it.
   */
  private static final EncourageWindowManager INSTANCE = new EncourageWindowManager();
  private EncourageWindow delegate;

  private EncourageWindowManager() {
  }

  /**
   * Declared to return the interface, so callers must cast to EncourageWindowManager to reach
   * setDelegate or getDelegate.
   */
  public static EncourageWindow getInstance() {
    return INSTANCE;
  }

  public EncourageWindow getDelegate() {
    return delegate;
  }

  /**
   * Replaces any earlier delegate, and later calls go to the new one; passing null turns every
   * forwarded call into a no-op.
   */
  public void setDelegate(final EncourageWindow encourageWindow) {
    delegate = encourageWindow;
  }

  @Override
  public void closeEncourageWindow(final FrameLayout root) {
    if (delegate != null) {
      delegate.closeEncourageWindow(root);
    }
  }

  @Override
  public void destroy(final FrameLayout root) {
    if (delegate != null) {
      delegate.destroy(root);
    }
  }

  @Override
  public void setDescription(final String description) {
    if (delegate != null) {
      delegate.setDescription(description);
    }
  }

  @Override
  public void setImage(final Bitmap bitmap) {
    if (delegate != null) {
      delegate.setImage(bitmap);
    }
  }

  @Override
  public void setTitle(final String title) {
    if (delegate != null) {
      delegate.setTitle(title);
    }
  }

  @Override
  public void setUrl(final String url) {
    if (delegate != null) {
      delegate.setUrl(url);
    }
  }

  @Override
  public void show(final FrameLayout root, final Context context, final int animID, final EncourageConfig config) {
    if (delegate != null) {
      delegate.show(root, context, animID, config);
    }
  }
}
