/*
 * Connects a PactFragment to the views of its inflated layout and lets go of them again. bind
 * looks up each required view by resource id inside source, casts it to the declared type of the
 * matching field on the target and stores it there. It also wires four clickable views to fragment
 * methods through debouncing click listeners. unbind later clears every field that bind assigned.
 * bind has to run after the layout exists, and once it returns without throwing, every bound field
 * on the fragment is non-null until unbind is called.
 */
package com.brireno.pig.manage.biz.pact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

/**
 * Parameterised on T so the same binder also serves subclasses of PactFragment, since every field
 * and method is reached through the target reference.
 */
public class PactFragment$$ViewBinder<T extends PactFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that the Finder searches, for example the fragment's inflated view. Any
   * required id missing from that hierarchy makes findRequiredView throw with the quoted
   * description, and bind stops at that point, so fields bound before the failure stay set and
   * later ones stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View into the declared type of toolbarPact by generic inference.
    // If the layout holds a different widget type under R.id.mToolbar, it throws with the field
    // name in the message instead of a bare ClassCastException.
    target.toolbarPact = finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'toolbarPact'"), R.id.mToolbar, "field 'toolbarPact'");
    // Reused for the views that need both a field and a click listener, because the listener has
    // to go on the same View instance that was stored.
    View view;
    // The description names both the field and the setTime method, so an error for a missing
    // tv_qianding_date points at both places that depend on it.
    view = (View) finder.findRequiredView(source, R.id.tv_qianding_date, "field 'tvQiandingDate' and method 'setTime'");
    target.tvQiandingDate = finder.castView(view, R.id.tv_qianding_date, "field 'tvQiandingDate'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it. A fast
    // double tap on the date view therefore calls setTime once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Unlike the pig address and submit handlers, setTime receives the clicked view, so the
        // fragment can tell which view triggered it.
        target.setTime(v);
      }
    });
    // From here on, most bindings only assign a field and add no listener. Renaming a field or id
    // means changing the R.id constant, the field name and both description strings together.
    target.tvFeedScale = finder.castView((View) finder.findRequiredView(source, R.id.tv_feed_scale, "field 'tvFeedScale'"), R.id.tv_feed_scale, "field 'tvFeedScale'");
    target.tvSmallpigNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_smallpig_number, "field 'tvSmallpigNumber'"), R.id.tv_smallpig_number, "field 'tvSmallpigNumber'");
    // radios, rbDuannai, rbBaoyu and rbYufei are looked up separately by their own ids. Nothing
    // here links the group to its buttons; that relationship comes from the layout.
    target.radios = finder.castView((View) finder.findRequiredView(source, R.id.radios, "field 'radios'"), R.id.radios, "field 'radios'");
    target.tvFeeddays = finder.castView((View) finder.findRequiredView(source, R.id.tv_feeddays, "field 'tvFeeddays'"), R.id.tv_feeddays, "field 'tvFeeddays'");
    target.scollParent = finder.castView((View) finder.findRequiredView(source, R.id.scoll_parent, "field 'scollParent'"), R.id.scoll_parent, "field 'scollParent'");
    target.rbDuannai = finder.castView((View) finder.findRequiredView(source, R.id.rb_duannai, "field 'rbDuannai'"), R.id.rb_duannai, "field 'rbDuannai'");
    target.rbBaoyu = finder.castView((View) finder.findRequiredView(source, R.id.rb_baoyu, "field 'rbBaoyu'"), R.id.rb_baoyu, "field 'rbBaoyu'");
    target.rbYufei = finder.castView((View) finder.findRequiredView(source, R.id.rb_yufei, "field 'rbYufei'"), R.id.rb_yufei, "field 'rbYufei'");
    // The spinner fields are only stored here. Any item-selection handling has to be attached by
    // the fragment itself, since no listener is set on them in this binder.
    target.spinnerImmune = finder.castView((View) finder.findRequiredView(source, R.id.spinner_immune, "field 'spinnerImmune'"), R.id.spinner_immune, "field 'spinnerImmune'");
    target.spinnerContractType = finder.castView((View) finder.findRequiredView(source, R.id.spinner_contractType, "field 'spinnerContractType'"), R.id.spinner_contractType, "field 'spinnerContractType'");
    target.spinnerFeeding = finder.castView((View) finder.findRequiredView(source, R.id.spinner_feeding, "field 'spinnerFeeding'"), R.id.spinner_feeding, "field 'spinnerFeeding'");
    target.spinnerSowFeeding = finder.castView((View) finder.findRequiredView(source, R.id.spinner_sowfeeding, "field 'spinnerSowFeeding'"), R.id.spinner_sowfeeding, "field 'spinnerSowFeeding'");
    // The pig address spinner gets a click listener rather than selection handling, so tapping it
    // calls choosePigAddress directly.
    view = (View) finder.findRequiredView(source, R.id.spinner_pig_address, "field 'spinner_pig_address' and method 'choosePigAddress'");
    target.spinner_pig_address = finder.castView(view, R.id.spinner_pig_address, "field 'spinner_pig_address'");
    // Debounced like the date view, so a double tap calls choosePigAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // choosePigAddress takes no argument; the clicked view is not passed on.
        target.choosePigAddress();
      }
    });
    // The icon beside the pig address spinner is bound as a plain field with no listener, so taps
    // on the icon alone do not reach choosePigAddress.
    target.iv_spinner_pig_address = finder.castView((View) finder.findRequiredView(source, R.id.iv_spinner_pig_address, "field 'iv_spinner_pig_address'"), R.id.iv_spinner_pig_address, "field 'iv_spinner_pig_address'");
    target.spinnerPigType = finder.castView((View) finder.findRequiredView(source, R.id.spinner_pig_type, "field 'spinnerPigType'"), R.id.spinner_pig_type, "field 'spinnerPigType'");
    target.spinnerSettlementType = finder.castView((View) finder.findRequiredView(source, R.id.spinner_settlement_type, "field 'spinnerSettlementType'"), R.id.spinner_settlement_type, "field 'spinnerSettlementType'");
    // ll_settlement and the settlement edit fields below are all looked up from the same source
    // root. They must therefore live in the same inflated hierarchy as the toolbar, even if the
    // fragment later hides some of them.
    target.ll_settlement = finder.castView((View) finder.findRequiredView(source, R.id.ll_settlement, "field 'll_settlement'"), R.id.ll_settlement, "field 'll_settlement'");
    target.flowLayoutSellType = finder.castView((View) finder.findRequiredView(source, R.id.flowLayout_SellType, "field 'flowLayoutSellType'"), R.id.flowLayout_SellType, "field 'flowLayoutSellType'");
    target.rlSellType = finder.castView((View) finder.findRequiredView(source, R.id.rl_SellType, "field 'rlSellType'"), R.id.rl_SellType, "field 'rlSellType'");
    target.linearIsUnite01 = finder.castView((View) finder.findRequiredView(source, R.id.linear_isUnite01, "field 'linearIsUnite01'"), R.id.linear_isUnite01, "field 'linearIsUnite01'");
    target.txtIsUnite01 = finder.castView((View) finder.findRequiredView(source, R.id.txt_isUnite01, "field 'txtIsUnite01'"), R.id.txt_isUnite01, "field 'txtIsUnite01'");
    // The edit fields are bound for reading and writing by the fragment. This binder attaches no
    // text watchers, so typed values are only seen when the fragment reads them.
    target.editBasicPrice = finder.castView((View) finder.findRequiredView(source, R.id.edit_basic_price, "field 'editBasicPrice'"), R.id.edit_basic_price, "field 'editBasicPrice'");
    target.editRegulationPrice = finder.castView((View) finder.findRequiredView(source, R.id.edit_regulation_price, "field 'editRegulationPrice'"), R.id.edit_regulation_price, "field 'editRegulationPrice'");
    target.editSettlementSurvivalRate = finder.castView((View) finder.findRequiredView(source, R.id.edit_settlement_survivalRate, "field 'editSettlementSurvivalRate'"), R.id.edit_settlement_survivalRate, "field 'editSettlementSurvivalRate'");
    target.editSettlementFRC = finder.castView((View) finder.findRequiredView(source, R.id.edit_settlement_frc, "field 'editSettlementFRC'"), R.id.edit_settlement_frc, "field 'editSettlementFRC'");
    target.editSettlementFRCMin = finder.castView((View) finder.findRequiredView(source, R.id.edit_settlement_frcMin, "field 'editSettlementFRCMin'"), R.id.edit_settlement_frcMin, "field 'editSettlementFRCMin'");
    target.editSettlementAvgPrice = finder.castView((View) finder.findRequiredView(source, R.id.edit_settlement_avgPrice, "field 'editSettlementAvgPrice'"), R.id.edit_settlement_avgPrice, "field 'editSettlementAvgPrice'");
    target.editSettlementDrug = finder.castView((View) finder.findRequiredView(source, R.id.edit_settlement_drug, "field 'editSettlementDrug'"), R.id.edit_settlement_drug, "field 'editSettlementDrug'");
    target.editSettlementBasicPrice = finder.castView((View) finder.findRequiredView(source, R.id.edit_settlement_basicPrice, "field 'editSettlementBasicPrice'"), R.id.edit_settlement_basicPrice, "field 'editSettlementBasicPrice'");
    target.editSettlementBasicPrice2 = finder.castView((View) finder.findRequiredView(source, R.id.edit_settlement_basicPrice2, "field 'editSettlementBasicPrice2'"), R.id.edit_settlement_basicPrice2, "field 'editSettlementBasicPrice2'");
    target.editSettlementBasicPrice3 = finder.castView((View) finder.findRequiredView(source, R.id.edit_settlement_basicPrice3, "field 'editSettlementBasicPrice3'"), R.id.edit_settlement_basicPrice3, "field 'editSettlementBasicPrice3'");
    target.txtIsUnite02 = finder.castView((View) finder.findRequiredView(source, R.id.txt_isUnite02, "field 'txtIsUnite02'"), R.id.txt_isUnite02, "field 'txtIsUnite02'");
    // The field name differs from the id here (Expandable_List goes to expandableListView, and
    // list_feed on the next bindings goes to listView). Searching the layout by field name will
    // not find these views.
    target.expandableListView = finder.castView((View) finder.findRequiredView(source, R.id.Expandable_List, "field 'expandableListView'"), R.id.Expandable_List, "field 'expandableListView'");
    target.txtIsUnite03 = finder.castView((View) finder.findRequiredView(source, R.id.txt_isUnite03, "field 'txtIsUnite03'"), R.id.txt_isUnite03, "field 'txtIsUnite03'");
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.list_feed, "field 'listView'"), R.id.list_feed, "field 'listView'");
    // The five section containers and the two sets of five tab labels below are bound one by one.
    // Their numbering in the ids matches the numbering in the field names, for example
    // linear_feed_price04 goes to linearFeedPrice04 and txt_tab04 goes to txtTab04.
    target.linearBasic01 = finder.castView((View) finder.findRequiredView(source, R.id.linear_basic01, "field 'linearBasic01'"), R.id.linear_basic01, "field 'linearBasic01'");
    target.LinearPigPrice02 = finder.castView((View) finder.findRequiredView(source, R.id.Linear_pig_price02, "field 'LinearPigPrice02'"), R.id.Linear_pig_price02, "field 'LinearPigPrice02'");
    target.linearPigrecoveryPrice03 = finder.castView((View) finder.findRequiredView(source, R.id.linear_pig_recovery_price03, "field 'linearPigrecoveryPrice03'"), R.id.linear_pig_recovery_price03, "field 'linearPigrecoveryPrice03'");
    target.linearFeedPrice04 = finder.castView((View) finder.findRequiredView(source, R.id.linear_feed_price04, "field 'linearFeedPrice04'"), R.id.linear_feed_price04, "field 'linearFeedPrice04'");
    target.linearSettlement05 = finder.castView((View) finder.findRequiredView(source, R.id.linear_settlement05, "field 'linearSettlement05'"), R.id.linear_settlement05, "field 'linearSettlement05'");
    target.txtTabLinear01 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab_linear01, "field 'txtTabLinear01'"), R.id.txt_tab_linear01, "field 'txtTabLinear01'");
    target.txtTabLinear02 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab_linear02, "field 'txtTabLinear02'"), R.id.txt_tab_linear02, "field 'txtTabLinear02'");
    target.txtTabLinear03 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab_linear03, "field 'txtTabLinear03'"), R.id.txt_tab_linear03, "field 'txtTabLinear03'");
    target.txtTabLinear04 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab_linear04, "field 'txtTabLinear04'"), R.id.txt_tab_linear04, "field 'txtTabLinear04'");
    target.txtTabLinear05 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab_linear05, "field 'txtTabLinear05'"), R.id.txt_tab_linear05, "field 'txtTabLinear05'");
    target.txtTab01 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab01, "field 'txtTab01'"), R.id.txt_tab01, "field 'txtTab01'");
    target.txtTab02 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab02, "field 'txtTab02'"), R.id.txt_tab02, "field 'txtTab02'");
    target.txtTab03 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab03, "field 'txtTab03'"), R.id.txt_tab03, "field 'txtTab03'");
    target.txtTab04 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab04, "field 'txtTab04'"), R.id.txt_tab04, "field 'txtTab04'");
    target.txtTab05 = finder.castView((View) finder.findRequiredView(source, R.id.txt_tab05, "field 'txtTab05'"), R.id.txt_tab05, "field 'txtTab05'");
    // The hint views follow the naming of the edit fields they sit beside, for example
    // tv_settlement_basicPrice2_hint pairs by name with editSettlementBasicPrice2.
    target.tv_basic_price_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_basic_price_hint, "field 'tv_basic_price_hint'"), R.id.tv_basic_price_hint, "field 'tv_basic_price_hint'");
    target.tv_regulation_price_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_regulation_price_hint, "field 'tv_regulation_price_hint'"), R.id.tv_regulation_price_hint, "field 'tv_regulation_price_hint'");
    target.tv_settlement_basicPrice_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_settlement_basicPrice_hint, "field 'tv_settlement_basicPrice_hint'"), R.id.tv_settlement_basicPrice_hint, "field 'tv_settlement_basicPrice_hint'");
    target.tv_settlement_basicPrice2_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_settlement_basicPrice2_hint, "field 'tv_settlement_basicPrice2_hint'"), R.id.tv_settlement_basicPrice2_hint, "field 'tv_settlement_basicPrice2_hint'");
    target.tv_settlement_basicPrice3_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_settlement_basicPrice3_hint, "field 'tv_settlement_basicPrice3_hint'"), R.id.tv_settlement_basicPrice3_hint, "field 'tv_settlement_basicPrice3_hint'");
    target.tv_settlement_drug_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_settlement_drug_hint, "field 'tv_settlement_drug_hint'"), R.id.tv_settlement_drug_hint, "field 'tv_settlement_drug_hint'");
    target.tv_settlement_avgPrice_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_settlement_avgPrice_hint, "field 'tv_settlement_avgPrice_hint'"), R.id.tv_settlement_avgPrice_hint, "field 'tv_settlement_avgPrice_hint'");
    // The id rb_mode is stored in the field rgmmode, while the two buttons follow as rbSeparate
    // and rbMix.
    target.rgmmode = finder.castView((View) finder.findRequiredView(source, R.id.rb_mode, "field 'rgmmode'"), R.id.rb_mode, "field 'rgmmode'");
    target.rbSeparate = finder.castView((View) finder.findRequiredView(source, R.id.rb_separate, "field 'rbSeparate'"), R.id.rb_separate, "field 'rbSeparate'");
    target.rbMix = finder.castView((View) finder.findRequiredView(source, R.id.rb_mix, "field 'rbMix'"), R.id.rb_mix, "field 'rbMix'");
    // llMix, llMixMode and spinnerMixMode are only stored. Any showing or hiding tied to the mode
    // buttons is left to the fragment.
    target.llMix = finder.castView((View) finder.findRequiredView(source, R.id.ll_mix, "field 'llMix'"), R.id.ll_mix, "field 'llMix'");
    target.llMixMode = finder.castView((View) finder.findRequiredView(source, R.id.ll_mix_mode, "field 'llMixMode'"), R.id.ll_mix_mode, "field 'llMixMode'");
    target.spinnerMixMode = finder.castView((View) finder.findRequiredView(source, R.id.spinner_mix_mode, "field 'spinnerMixMode'"), R.id.spinner_mix_mode, "field 'spinnerMixMode'");
    // txt_submit is stored as btnSubmit and also drives onCommit. The cast goes to btnSubmit's
    // declared type, whatever widget the layout uses.
    view = (View) finder.findRequiredView(source, R.id.txt_submit, "field 'btnSubmit' and method 'onCommit'");
    target.btnSubmit = finder.castView(view, R.id.txt_submit, "field 'btnSubmit'");
    // Debouncing here keeps a quick double tap on submit from calling onCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCommit();
      }
    });
    // txt_info is bound only for its click and is not stored in any field, so unbind has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.txt_info, "method 'onTextInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The clicked view is passed through to onTextInfo, in the same way as for setTime.
        target.onTextInfo(v);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, in the same order, so the fragment no longer
   * holds its views. Code that touches these fields after unbind gets a NullPointerException. The
   * click listeners stay attached to the views and are released together with them.
   */
  @Override public void unbind(T target) {
    target.toolbarPact = null;
    target.tvQiandingDate = null;
    target.tvFeedScale = null;
    target.tvSmallpigNumber = null;
    target.radios = null;
    target.tvFeeddays = null;
    target.scollParent = null;
    target.rbDuannai = null;
    target.rbBaoyu = null;
    target.rbYufei = null;
    target.spinnerImmune = null;
    target.spinnerContractType = null;
    target.spinnerFeeding = null;
    target.spinnerSowFeeding = null;
    target.spinner_pig_address = null;
    target.iv_spinner_pig_address = null;
    target.spinnerPigType = null;
    target.spinnerSettlementType = null;
    target.ll_settlement = null;
    target.flowLayoutSellType = null;
    target.rlSellType = null;
    target.linearIsUnite01 = null;
    target.txtIsUnite01 = null;
    target.editBasicPrice = null;
    target.editRegulationPrice = null;
    target.editSettlementSurvivalRate = null;
    target.editSettlementFRC = null;
    target.editSettlementFRCMin = null;
    target.editSettlementAvgPrice = null;
    target.editSettlementDrug = null;
    target.editSettlementBasicPrice = null;
    target.editSettlementBasicPrice2 = null;
    target.editSettlementBasicPrice3 = null;
    target.txtIsUnite02 = null;
    target.expandableListView = null;
    target.txtIsUnite03 = null;
    target.listView = null;
    target.linearBasic01 = null;
    target.LinearPigPrice02 = null;
    target.linearPigrecoveryPrice03 = null;
    target.linearFeedPrice04 = null;
    target.linearSettlement05 = null;
    target.txtTabLinear01 = null;
    target.txtTabLinear02 = null;
    target.txtTabLinear03 = null;
    target.txtTabLinear04 = null;
    target.txtTabLinear05 = null;
    target.txtTab01 = null;
    target.txtTab02 = null;
    target.txtTab03 = null;
    target.txtTab04 = null;
    target.txtTab05 = null;
    target.tv_basic_price_hint = null;
    target.tv_regulation_price_hint = null;
    target.tv_settlement_basicPrice_hint = null;
    target.tv_settlement_basicPrice2_hint = null;
    target.tv_settlement_basicPrice3_hint = null;
    target.tv_settlement_drug_hint = null;
    target.tv_settlement_avgPrice_hint = null;
    target.rgmmode = null;
    target.rbSeparate = null;
    target.rbMix = null;
    target.llMix = null;
    target.llMixMode = null;
    target.spinnerMixMode = null;
    // btnSubmit is the last field cleared, since txt_info was never stored and needs no clearing.
    target.btnSubmit = null;
  }
}
