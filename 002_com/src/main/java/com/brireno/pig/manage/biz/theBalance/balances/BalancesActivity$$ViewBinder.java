/*
 * Binds the balances screen's views into BalancesActivity. bind looks up each required view by id
 * in the source and casts it into the matching target field. It also gives the two summary layouts
 * debounced click listeners that call toAddBalance and toDrugBalance. The parent binder runs first
 * in both bind and unbind, and unbind then nulls every field bound here.
 */
package com.brireno.pig.manage.biz.theBalance.balances;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class BalancesActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.theBalance.balances.BalancesActivity>
    extends AppBaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent from the bound
   * layout, so every id used below must exist there.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'sp_common_spinner'");
    target.sp_common_spinner = finder.castView(view, R.id.sp_common_spinner, "field 'sp_common_spinner'");
    view = finder.findRequiredView(source, R.id.exlist_feed, "field 'exListFeed'");
    target.exListFeed = finder.castView(view, R.id.exlist_feed, "field 'exListFeed'");
    view = finder.findRequiredView(source, R.id.exlist_drug, "field 'exListDrug'");
    target.exListDrug = finder.castView(view, R.id.exlist_drug, "field 'exListDrug'");
    view = finder.findRequiredView(source, R.id.txt_feed_title, "field 'txtFeedTitle'");
    target.txtFeedTitle = finder.castView(view, R.id.txt_feed_title, "field 'txtFeedTitle'");
    view = finder.findRequiredView(source, R.id.txt_drug_title, "field 'txtDrugTitle'");
    target.txtDrugTitle = finder.castView(view, R.id.txt_drug_title, "field 'txtDrugTitle'");
    view = finder.findRequiredView(source, R.id.scroll_balances, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_balances, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_balance_feed, "field 'llBalanceFeed' and method 'toAddBalance'");
    target.llBalanceFeed = finder.castView(view, R.id.ll_balance_feed, "field 'llBalanceFeed'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddBalance();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_balance_drug, "field 'llBalanceDrug' and method 'toDrugBalance'");
    target.llBalanceDrug = finder.castView(view, R.id.ll_balance_drug, "field 'llBalanceDrug'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDrugBalance();
      }
    });
  }

  /**
   * Clears each view reference bound above, so reading these fields after unbinding yields null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
    target.sp_common_spinner = null;
    target.exListFeed = null;
    target.exListDrug = null;
    target.txtFeedTitle = null;
    target.txtDrugTitle = null;
    target.scrollView = null;
    target.llBalanceFeed = null;
    target.llBalanceDrug = null;
  }
}
