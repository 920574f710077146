/*
 * Connects HighDeathActivity's toolbar, container and list fields to views in the inflated layout
 * by resource id, after the base binder has bound its own fields. bind uses findRequiredView, so a
 * missing id fails with the quoted field name in the error. unbind clears the same three fields
 * after the base unbind runs, so the activity no longer holds references to those views.
 */
package com.brireno.pig.manage.biz.main.warnning.highdeath;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class HighDeathActivity$$ViewBinder<T extends HighDeathActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_warning, "field 'toolbarWarning'");
    target.toolbarWarning = finder.castView(view, R.id.toolbar_warning, "field 'toolbarWarning'");
    view = finder.findRequiredView(source, R.id.ll_deathData, "field 'll_deathData'");
    target.ll_deathData = finder.castView(view, R.id.ll_deathData, "field 'll_deathData'");
    view = finder.findRequiredView(source, R.id.lv_highdeath, "field 'lvHighdeath'");
    target.lvHighdeath = finder.castView(view, R.id.lv_highdeath, "field 'lvHighdeath'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarWarning = null;
    target.ll_deathData = null;
    target.lvHighdeath = null;
  }
}
