/*
 * Connects the widgets of the intake activity's layout to its fields, and clears those fields on
 * unbind. bind first runs the AppBaseActivity binder. It then finds each view by resource id with
 * findRequiredView and casts it to the field's type with castView. Three views (txt_submit,
 * tv_qianding_date, img_isVisible) also get a DebouncingOnClickListener that forwards to the
 * activity's onViewClicked. unbind runs the base unbind and then nulls each of the thirty fields
 * that bind set.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.FlowLayout;

/**
 * The type parameter lets this binder fill the fields of PigpenIntoPigActivity or of any subclass
 * of it.
 */
public class PigpenIntoPigActivity$$ViewBinder<T extends PigpenIntoPigActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Fields declared in the base activity are bound by the parent binder before this class binds
    // its own.
    super.bind(finder, target, source);
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has the wrong type; both use the quoted text in the message, so every widget below must
    // exist with a matching type.
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
    // view holds each widget that also needs a click listener, because the listener must be
    // attached to the view that was found, not to the cast field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = (TextView) finder.castView(view, R.id.txt_submit, "field 'txtSubmit'");
    // The debouncing listener ignores a click that arrives before the main thread runs the
    // re-enable it posts after the previous one, so a double tap on submit reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed as p0, which lets one onViewClicked method serve all three
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    target.ivSpinner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_spinner, "field 'ivSpinner'"), R.id.iv_spinner, "field 'ivSpinner'");
    // tv_qianding_date is a TextView that also takes clicks, handled like the submit text.
    view = (View) finder.findRequiredView(source, R.id.tv_qianding_date, "field 'tvQiandingDate' and method 'onViewClicked'");
    target.tvQiandingDate = (TextView) finder.castView(view, R.id.tv_qianding_date, "field 'tvQiandingDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinners and their arrow images get no listeners in this binder; only the fields are
    // set.
    target.spinnerPiciNum = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_piciNum, "field 'spinnerPiciNum'"), R.id.spinner_piciNum, "field 'spinnerPiciNum'");
    target.ivSpinnerPigPlan = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_spinner_pigPlan, "field 'ivSpinnerPigPlan'"), R.id.iv_spinner_pigPlan, "field 'ivSpinnerPigPlan'");
    target.mSpinnerPigPlan = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_pigPlan, "field 'mSpinnerPigPlan'"), R.id.spinner_pigPlan, "field 'mSpinnerPigPlan'");
    // The cast type comes from the field, so relative_pigPlan and relative_comefrom need
    // LinearLayout widgets in the layout even though their ids read otherwise, or castView throws.
    target.relative_pigPlan = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_pigPlan, "field 'relative_pigPlan'"), R.id.relative_pigPlan, "field 'relative_pigPlan'");
    target.ivSpinnerComefrom = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_spinner_comefrom, "field 'ivSpinnerComefrom'"), R.id.iv_spinner_comefrom, "field 'ivSpinnerComefrom'");
    target.spinnerComefrom = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_comefrom, "field 'spinnerComefrom'"), R.id.spinner_comefrom, "field 'spinnerComefrom'");
    target.relative_comefrom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_comefrom, "field 'relative_comefrom'"), R.id.relative_comefrom, "field 'relative_comefrom'");
    target.llIntopigMain = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_intopig_main, "field 'llIntopigMain'"), R.id.ll_intopig_main, "field 'llIntopigMain'");
    target.fragmentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'"), R.id.fragment_layout, "field 'fragmentLayout'");
    // mphoto must be the custom AddPhotoBiggerView in the layout for this cast to pass.
    target.mphoto = (AddPhotoBiggerView) finder.castView((View) finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'"), R.id.addphoto, "field 'mphoto'");
    target.tvPigLevelSum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pigLevelSum, "field 'tvPigLevelSum'"), R.id.tv_pigLevelSum, "field 'tvPigLevelSum'");
    target.tvQuality = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'"), R.id.tv_quality, "field 'tvQuality'");
    target.tvSumWeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumWeight, "field 'tvSumWeight'"), R.id.tv_sumWeight, "field 'tvSumWeight'");
    target.tvAvgWeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_avgWeight, "field 'tvAvgWeight'"), R.id.tv_avgWeight, "field 'tvAvgWeight'");
    // tvFeeddays is an EditText bound from id tv_intopig_feeddays; the message text carries the
    // field name, so errors point at the field, not the id.
    target.tvFeeddays = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_intopig_feeddays, "field 'tvFeeddays'"), R.id.tv_intopig_feeddays, "field 'tvFeeddays'");
    target.rlImmune = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_immune, "field 'rlImmune'"), R.id.rl_immune, "field 'rlImmune'");
    target.sv_intoPig1 = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_intoPig1, "field 'sv_intoPig1'"), R.id.sv_intoPig1, "field 'sv_intoPig1'");
    // img_isVisible is the third clickable view and uses the same debounced path to onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.img_isVisible, "field 'img_isVisible' and method 'onViewClicked'");
    target.img_isVisible = (ImageView) finder.castView(view, R.id.img_isVisible, "field 'img_isVisible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio groups and buttons are bound without check listeners here.
    target.radios = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radios, "field 'radios'"), R.id.radios, "field 'radios'");
    target.rbFy = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_fy, "field 'rbFy'"), R.id.rb_fy, "field 'rbFy'");
    target.rbWaitfy = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_waitfy, "field 'rbWaitfy'"), R.id.rb_waitfy, "field 'rbWaitfy'");
    target.rbMix = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_mix, "field 'rbMix'"), R.id.rb_mix, "field 'rbMix'");
    target.radiosSex = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radios_sex, "field 'radiosSex'"), R.id.radios_sex, "field 'radiosSex'");
    // The field rbBaor is bound from id rb_boar; the two spellings differ, so look it up by the id
    // when editing the layout.
    target.rbBaor = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_boar, "field 'rbBaor'"), R.id.rb_boar, "field 'rbBaor'");
    target.rbSow = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_sow, "field 'rbSow'"), R.id.rb_sow, "field 'rbSow'");
    // glMianyi is bound last and must be the custom FlowLayout type.
    target.glMianyi = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.gl_mianyi, "field 'glMianyi'"), R.id.gl_mianyi, "field 'glMianyi'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Nulling drops the binder's references to the old view tree; any access to these fields after
    // unbind gets null until bind runs again.
    target.mToolbar = null;
    target.txtSubmit = null;
    target.ivSpinner = null;
    target.tvQiandingDate = null;
    target.spinnerPiciNum = null;
    target.ivSpinnerPigPlan = null;
    target.mSpinnerPigPlan = null;
    target.relative_pigPlan = null;
    target.ivSpinnerComefrom = null;
    target.spinnerComefrom = null;
    target.relative_comefrom = null;
    target.llIntopigMain = null;
    target.fragmentLayout = null;
    target.mphoto = null;
    target.tvPigLevelSum = null;
    target.tvQuality = null;
    target.tvSumWeight = null;
    target.tvAvgWeight = null;
    target.tvFeeddays = null;
    target.rlImmune = null;
    target.sv_intoPig1 = null;
    target.img_isVisible = null;
    target.radios = null;
    target.rbFy = null;
    target.rbWaitfy = null;
    target.rbMix = null;
    target.radiosSex = null;
    target.rbBaor = null;
    target.rbSow = null;
    target.glMianyi = null;
  }
}
