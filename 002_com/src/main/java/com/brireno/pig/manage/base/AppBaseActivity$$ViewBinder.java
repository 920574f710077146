package com.brireno.pig.manage.base;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

/**
 * Binds AppBaseActivity's own view (the error view, optional); the screens' binders extend it.
 */
public class AppBaseActivity$$ViewBinder<T extends AppBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.commonErrorLayout = finder.findOptionalView(source, R.id.common_error_layout, null);
  }

  @Override public void unbind(T target) {
    target.commonErrorLayout = null;
  }
}
