/*
 * Assigns the activity's toolbar from the layout when bound and clears it again on unbind.
 */
package com.brireno.pig.manage.biz.main.mywork.pigTransfer.pigTransferActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class AuditPigTransferActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.pigTransfer.pigTransferActivity.AuditPigTransferActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no myToolbar, naming the toolbar field in its
    // message.
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the view hierarchy be released after unbinding.
    target.toolbar = null;
  }
}
