/*
 * Binds TipsActivity's toolbar, container and list fields to views by resource id, after the base
 * binder has bound its own fields. The toolbar field is read from R.id.mToolbar rather than a
 * warning-specific id. A missing view makes findRequiredView fail with the quoted field name.
 * unbind runs the base unbind and then nulls the three fields, so the activity drops its
 * references to these views.
 */
package com.brireno.pig.manage.biz.main.warnning.tips;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class TipsActivity$$ViewBinder<T extends TipsActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbarWarning'");
    target.toolbarWarning = finder.castView(view, R.id.mToolbar, "field 'toolbarWarning'");
    view = finder.findRequiredView(source, R.id.ll_warningData, "field 'll_warningData'");
    target.ll_warningData = finder.castView(view, R.id.ll_warningData, "field 'll_warningData'");
    view = finder.findRequiredView(source, R.id.lv_tips, "field 'lvTips'");
    target.lvTips = finder.castView(view, R.id.lv_tips, "field 'lvTips'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarWarning = null;
    target.ll_warningData = null;
    target.lvTips = null;
  }
}
