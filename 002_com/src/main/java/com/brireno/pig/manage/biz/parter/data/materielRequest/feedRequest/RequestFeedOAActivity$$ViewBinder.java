/*
 * Attaches the toolbar, photo grid and remarks field of the OA request screen to a
 * RequestFeedOAActivity and wires the submit button to onCommit; unbind clears the three fields
 * again.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class RequestFeedOAActivity$$ViewBinder<T extends RequestFeedOAActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'"), R.id.mToolbar, "field 'toolbar'");
    target.mphoto = finder.castView(finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'"), R.id.addphoto, "field 'mphoto'");
    target.editRemarks = finder.castView(finder.findRequiredView(source, R.id.edit_remarks, "field 'editRemarks'"), R.id.edit_remarks, "field 'editRemarks'");
    // The submit button is looked up only for its listener and stored in no field, so unbind has
    // nothing to clear for it; debouncing keeps a quick double tap from calling onCommit twice.
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.mphoto = null;
    target.editRemarks = null;
  }
}
