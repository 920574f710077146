/*
 * Connects a FeedFragment to its layout by filling 29 view fields from required lookups by
 * resource ID. It also attaches 13 debouncing click listeners that forward taps to the fragment's
 * handlers. Five of those listeners sit on views that also have fields, and eight sit on views
 * that have none. viewClick is shared by three views, so it receives the clicked View, while the
 * other handlers take no argument. unbind nulls the 29 fields and leaves the listeners in place.
 * This binder has no base binder, so it binds only what is listed here.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class FeedFragment$$ViewBinder<T extends FeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, and the description names both so a
    // missing view reports each use.
    view = finder.findRequiredView(source, R.id.switch_unit, "field 'switch_unit' and method 'switchUnit'");
    target.switch_unit = finder.castView(view, R.id.switch_unit, "field 'switch_unit'");
    // switchUnit takes no argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.switchUnit();
      }
    });
    // The field name differs from the layout ID; binding follows sp_common_spinner, and
    // recyclerView and tvMsgNoFeed are bound the same way from differently named IDs.
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner_feed_batch'");
    target.spinner_feed_batch = finder.castView(view, R.id.sp_common_spinner, "field 'spinner_feed_batch'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_feed_cunlan, "field 'tv_feed_cunlan'");
    target.tv_feed_cunlan = finder.castView(view, R.id.tv_feed_cunlan, "field 'tv_feed_cunlan'");
    // tv_msp_web shares viewClick with iv_back and tv_more_click, so viewClick has to tell the
    // three apart by view ID.
    view = finder.findRequiredView(source, R.id.tv_msp_web, "field 'tv_msp_web' and method 'viewClick'");
    target.tv_msp_web = finder.castView(view, R.id.tv_msp_web, "field 'tv_msp_web'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msp_suggestion, "field 'tv_msp_suggestion'");
    target.tv_msp_suggestion = finder.castView(view, R.id.tv_msp_suggestion, "field 'tv_msp_suggestion'");
    view = finder.findRequiredView(source, R.id.switch_feed_Disinfection, "field 'switch_feed_Disinfection'");
    target.switch_feed_Disinfection = finder.castView(view, R.id.switch_feed_Disinfection, "field 'switch_feed_Disinfection'");
    view = finder.findRequiredView(source, R.id.list_immune, "field 'list_immune'");
    target.list_immune = finder.castView(view, R.id.list_immune, "field 'list_immune'");
    view = finder.findRequiredView(source, R.id.list_feed_line, "field 'list_feed_line'");
    target.list_feed_line = finder.castView(view, R.id.list_feed_line, "field 'list_feed_line'");
    view = finder.findRequiredView(source, R.id.linear_info, "field 'linear_info'");
    target.linear_info = finder.castView(view, R.id.linear_info, "field 'linear_info'");
    view = finder.findRequiredView(source, R.id.tv_death_weight, "field 'tv_death_weight'");
    target.tv_death_weight = finder.castView(view, R.id.tv_death_weight, "field 'tv_death_weight'");
    view = finder.findRequiredView(source, R.id.tv_death_sum, "field 'tv_death_sum'");
    target.tv_death_sum = finder.castView(view, R.id.tv_death_sum, "field 'tv_death_sum'");
    view = finder.findRequiredView(source, R.id.tv_msg_no_feed, "field 'tvMsgNoFeed'");
    target.tvMsgNoFeed = finder.castView(view, R.id.tv_msg_no_feed, "field 'tvMsgNoFeed'");
    // Commit taps go to onCommit; the debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_feed_commit, "field 'btn_feed_commit' and method 'onCommit'");
    target.btn_feed_commit = finder.castView(view, R.id.btn_feed_commit, "field 'btn_feed_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onCommit();
      }
    });
    view = finder.findRequiredView(source, R.id.list_feed, "field 'list_feed'");
    target.list_feed = finder.castView(view, R.id.list_feed, "field 'list_feed'");
    view = finder.findRequiredView(source, R.id.tv_sick_cunlan, "field 'tv_sick_cunlan'");
    target.tv_sick_cunlan = finder.castView(view, R.id.tv_sick_cunlan, "field 'tv_sick_cunlan'");
    view = finder.findRequiredView(source, R.id.tv_weak_cunlan, "field 'tv_weak_cunlan'");
    target.tv_weak_cunlan = finder.castView(view, R.id.tv_weak_cunlan, "field 'tv_weak_cunlan'");
    view = finder.findRequiredView(source, R.id.tv_novalue_cunlan, "field 'tv_novalue_cunlan'");
    target.tv_novalue_cunlan = finder.castView(view, R.id.tv_novalue_cunlan, "field 'tv_novalue_cunlan'");
    // The weak-pig report link is stored as a field and also calls reportWeak.
    view = finder.findRequiredView(source, R.id.tv_report_weak, "field 'tv_report_weak' and method 'reportWeak'");
    target.tv_report_weak = finder.castView(view, R.id.tv_report_weak, "field 'tv_report_weak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.reportWeak();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint_warning, "field 'tv_hint_warning'");
    target.tv_hint_warning = finder.castView(view, R.id.tv_hint_warning, "field 'tv_hint_warning'");
    view = finder.findRequiredView(source, R.id.rv_immune_list, "field 'rv_immune_list'");
    target.rv_immune_list = finder.castView(view, R.id.rv_immune_list, "field 'rv_immune_list'");
    // tv_new_more is kept as a field and its taps go to moreClick.
    view = finder.findRequiredView(source, R.id.tv_new_more, "field 'tv_new_more' and method 'moreClick'");
    target.tv_new_more = finder.castView(view, R.id.tv_new_more, "field 'tv_new_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.moreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left_title'");
    target.tv_left_title = finder.castView(view, R.id.tv_left_title, "field 'tv_left_title'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.tv_feed_immune_new_hint, "field 'tv_feed_immune_new_hint'");
    target.tv_feed_immune_new_hint = finder.castView(view, R.id.tv_feed_immune_new_hint, "field 'tv_feed_immune_new_hint'");
    view = finder.findRequiredView(source, R.id.cl_feed_immune_new, "field 'cl_feed_immune_new'");
    target.cl_feed_immune_new = finder.castView(view, R.id.cl_feed_immune_new, "field 'cl_feed_immune_new'");
    view = finder.findRequiredView(source, R.id.ll_old_immune_list, "field 'll_old_immune_list'");
    target.ll_old_immune_list = finder.castView(view, R.id.ll_old_immune_list, "field 'll_old_immune_list'");
    view = finder.findRequiredView(source, R.id.ll_old_immune_title, "field 'll_old_immune_title'");
    target.ll_old_immune_title = finder.castView(view, R.id.ll_old_immune_title, "field 'll_old_immune_title'");
    // From here on the views have no fields and get only listeners, so unbind does nothing for
    // them.
    view = finder.findRequiredView(source, R.id.tv_feed_immune_new_right, "method 'goApplyDrugActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.goApplyDrugActivity();
      }
    });
    // The three request links each open a separate handler for immunization, drug and feed
    // requests.
    view = finder.findRequiredView(source, R.id.txt_requestImmune, "method 'skipRequestImmune'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.skipRequestImmune();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_requestDrug, "method 'skipRequestDrug'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.skipRequestDrug();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_requestFeed, "method 'skipRequestFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.skipRequestFeed();
      }
    });
    // The whole drug row and the whole death row are clickable areas, not just their text.
    view = finder.findRequiredView(source, R.id.rl_feed_durg, "method 'skipDurg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.skipDurg();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feed_death, "method 'skipDeath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.skipDeath();
      }
    });
    // The back button routes to viewClick rather than a handler of its own.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.viewClick(p0);
      }
    });
    // tv_more_click also uses viewClick, unlike tv_new_more, which uses moreClick.
    view = finder.findRequiredView(source, R.id.tv_more_click, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the fragment's references to its views once unbound; the listeners
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.switch_unit = null;
    target.spinner_feed_batch = null;
    target.tv_month = null;
    target.recyclerView = null;
    target.tv_feed_cunlan = null;
    target.tv_msp_web = null;
    target.tv_msp_suggestion = null;
    target.switch_feed_Disinfection = null;
    target.list_immune = null;
    target.list_feed_line = null;
    target.linear_info = null;
    target.tv_death_weight = null;
    target.tv_death_sum = null;
    target.tvMsgNoFeed = null;
    target.btn_feed_commit = null;
    target.list_feed = null;
    target.tv_sick_cunlan = null;
    target.tv_weak_cunlan = null;
    target.tv_novalue_cunlan = null;
    target.tv_report_weak = null;
    target.tv_hint_warning = null;
    target.rv_immune_list = null;
    target.tv_new_more = null;
    target.tv_left_title = null;
    target.iv_more = null;
    target.tv_feed_immune_new_hint = null;
    target.cl_feed_immune_new = null;
    target.ll_old_immune_list = null;
    target.ll_old_immune_title = null;
  }
}
