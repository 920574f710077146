/*
 * Binds the settlement screen's toolbar, two tab indicators and their underline views onto an
 * SActivity, and routes taps on each tab's icon and label to the activity's page-switching
 * methods. bind lets the parent binder handle inherited fields first, then looks up each required
 * view by id and casts it into the matching target field. unbind clears the same fields after the
 * parent clears its own. Every click listener is a DebouncingOnClickListener, so rapid repeated
 * taps collapse into a single call.
 */
package com.brireno.pig.manage.biz.settlement.sActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

@SuppressWarnings("all")
public class SActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.settlement.sActivity.SActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time when an id is missing from the layout, so every field
    // set here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_pici, "field 'img_pici' and method 'doPici'");
    target.img_pici = finder.castView(view, R.id.img_pici, "field 'img_pici'");
    // Icon and label get separate listeners, but doPici and doPici2 both move the pager to page 0,
    // and doJieSuan and doJieSuan2 both move it to page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doPici();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_pici, "field 'txt_pici' and method 'doPici2'");
    target.txt_pici = finder.castView(view, R.id.txt_pici, "field 'txt_pici'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doPici2();
      }
    });
    view = finder.findRequiredView(source, R.id.view_pici, "field 'view_pici'");
    // The underline is stored as a plain View, so no cast is needed; changeStyle only changes its
    // background.
    target.view_pici = view;
    view = finder.findRequiredView(source, R.id.img_jiesuan, "field 'img_jiesuan' and method 'doJieSuan'");
    target.img_jiesuan = finder.castView(view, R.id.img_jiesuan, "field 'img_jiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doJieSuan();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_jiesuan, "field 'txt_jiesuan' and method 'doJieSuan2'");
    target.txt_jiesuan = finder.castView(view, R.id.txt_jiesuan, "field 'txt_jiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doJieSuan2();
      }
    });
    view = finder.findRequiredView(source, R.id.view_jiesuan, "field 'view_jiesuan'");
    target.view_jiesuan = view;
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.img_pici = null;
    target.txt_pici = null;
    target.view_pici = null;
    target.img_jiesuan = null;
    target.txt_jiesuan = null;
    target.view_jiesuan = null;
  }
}
