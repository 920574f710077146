/*
 * Binds the into-pig fragment's layout views to its fields and wires four click handlers,
 * following the ButterKnife view-binder contract. `bind` resolves each view id inside `source`
 * through the finder, casts it to the target field's type and stores it on the fragment. The date
 * text, the immune visibility image, the breed-strain text and the submit button forward debounced
 * clicks to fragment methods. `unbind` clears the same thirty fields that `bind` assigned, so bind
 * must run before the fragment reads any of them.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class IntoPigFragment$$ViewBinder<T extends IntoPigFragment> implements ButterKnife.ViewBinder<T>
{
  /**
   * The single `view` local is reused for every lookup, so each listener must be attached right
   * after its own lookup and before `view` is reassigned. Otherwise the listener would end up on
   * the next view in the sequence.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` throws when the id is absent from `source` instead of returning null. The
    // quoted text names the field and method in that error, so a layout missing any of these ids
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbarIntopig'");
    // `castView` casts the found view to the declared type of the target field, so the layout
    // widget type must match the field's type.
    target.toolbarIntopig = finder.castView(view, R.id.mToolbar, "field 'toolbarIntopig'");
    view = finder.findRequiredView(source, R.id.tv_qianding_date, "field 'tvQiandingDate' and method 'setTime'");
    target.tvQiandingDate = finder.castView(view, R.id.tv_qianding_date, "field 'tvQiandingDate'");
    // A `DebouncingOnClickListener` ignores further clicks until its reset runs, so a quick double
    // tap calls `setTime` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // This handler is the only one that passes the clicked view on; the other three handlers
        // call their fragment methods with no arguments.
        target.setTime(v);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_piciNum, "field 'spinnerPiciNum'");
    target.spinnerPiciNum = finder.castView(view, R.id.spinner_piciNum, "field 'spinnerPiciNum'");
    view = finder.findRequiredView(source, R.id.spinner_pigPlan, "field 'mSpinnerPigPlan'");
    target.mSpinnerPigPlan = finder.castView(view, R.id.spinner_pigPlan, "field 'mSpinnerPigPlan'");
    view = finder.findRequiredView(source, R.id.relative_pigPlan, "field 'relative_pigPlan'");
    target.relative_pigPlan = finder.castView(view, R.id.relative_pigPlan, "field 'relative_pigPlan'");
    view = finder.findRequiredView(source, R.id.spinner_comefrom, "field 'spinnerComefrom'");
    target.spinnerComefrom = finder.castView(view, R.id.spinner_comefrom, "field 'spinnerComefrom'");
    view = finder.findRequiredView(source, R.id.relative_comefrom, "field 'relative_comefrom'");
    target.relative_comefrom = finder.castView(view, R.id.relative_comefrom, "field 'relative_comefrom'");
    view = finder.findRequiredView(source, R.id.spinner_batchManager, "field 'spinnerBatchManager'");
    target.spinnerBatchManager = finder.castView(view, R.id.spinner_batchManager, "field 'spinnerBatchManager'");
    view = finder.findRequiredView(source, R.id.relative_batchManager, "field 'relativeBatchManager'");
    target.relativeBatchManager = finder.castView(view, R.id.relative_batchManager, "field 'relativeBatchManager'");
    view = finder.findRequiredView(source, R.id.lv_chulan, "field 'lvChulan'");
    target.lvChulan = finder.castView(view, R.id.lv_chulan, "field 'lvChulan'");
    view = finder.findRequiredView(source, R.id.tv_total_quality, "field 'tvTotalQuality'");
    target.tvTotalQuality = finder.castView(view, R.id.tv_total_quality, "field 'tvTotalQuality'");
    view = finder.findRequiredView(source, R.id.tv_average_quality, "field 'tvAverageQuality'");
    target.tvAverageQuality = finder.castView(view, R.id.tv_average_quality, "field 'tvAverageQuality'");
    view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
    target.mphoto = finder.castView(view, R.id.addphoto, "field 'mphoto'");
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
    target.tvTotalCount = finder.castView(view, R.id.tv_total_count, "field 'tvTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_intopig_feeddays, "field 'tvFeeddays'");
    target.tvFeeddays = finder.castView(view, R.id.tv_intopig_feeddays, "field 'tvFeeddays'");
    view = finder.findRequiredView(source, R.id.ll_intopig_main, "field 'llIntopigMain'");
    target.llIntopigMain = finder.castView(view, R.id.ll_intopig_main, "field 'llIntopigMain'");
    view = finder.findRequiredView(source, R.id.rl_immune, "field 'rlImmune'");
    target.rlImmune = finder.castView(view, R.id.rl_immune, "field 'rlImmune'");
    view = finder.findRequiredView(source, R.id.radios, "field 'radios'");
    target.radios = finder.castView(view, R.id.radios, "field 'radios'");
    view = finder.findRequiredView(source, R.id.rb_fy, "field 'rbFy'");
    target.rbFy = finder.castView(view, R.id.rb_fy, "field 'rbFy'");
    view = finder.findRequiredView(source, R.id.rb_waitfy, "field 'rbWaitfy'");
    target.rbWaitfy = finder.castView(view, R.id.rb_waitfy, "field 'rbWaitfy'");
    view = finder.findRequiredView(source, R.id.radios_sex, "field 'radiosSex'");
    target.radiosSex = finder.castView(view, R.id.radios_sex, "field 'radiosSex'");
    view = finder.findRequiredView(source, R.id.rb_boar, "field 'rbBaor'");
    target.rbBaor = finder.castView(view, R.id.rb_boar, "field 'rbBaor'");
    view = finder.findRequiredView(source, R.id.rb_sow, "field 'rbSow'");
    target.rbSow = finder.castView(view, R.id.rb_sow, "field 'rbSow'");
    view = finder.findRequiredView(source, R.id.rb_mix, "field 'rb_mix'");
    target.rb_mix = finder.castView(view, R.id.rb_mix, "field 'rb_mix'");
    view = finder.findRequiredView(source, R.id.gl_mianyi, "field 'glMianyi'");
    target.glMianyi = finder.castView(view, R.id.gl_mianyi, "field 'glMianyi'");
    view = finder.findRequiredView(source, R.id.sv_intoPig1, "field 'sv_intoPig1'");
    target.sv_intoPig1 = finder.castView(view, R.id.sv_intoPig1, "field 'sv_intoPig1'");
    // The same lookup fills `img_isVisible` and makes taps on that image call `ll_immune`.
    view = finder.findRequiredView(source, R.id.img_isVisible, "field 'img_isVisible' and method 'll_immune'");
    target.img_isVisible = finder.castView(view, R.id.img_isVisible, "field 'img_isVisible'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.ll_immune();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_breed_strain, "field 'llBreedStrain'");
    target.llBreedStrain = finder.castView(view, R.id.ll_breed_strain, "field 'llBreedStrain'");
    // The breed-strain text both fills `tvBreedStrain` and opens `showBreedStrain` on click. The
    // surrounding `llBreedStrain` layout gets no listener.
    view = finder.findRequiredView(source, R.id.tv_breed_strain, "field 'tvBreedStrain' and method 'showBreedStrain'");
    target.tvBreedStrain = finder.castView(view, R.id.tv_breed_strain, "field 'tvBreedStrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showBreedStrain();
      }
    });
    // The submit button is bound only for its click handler and is never stored in a field.
    // Because of that, `unbind` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCommit();
      }
    });
  }

  /**
   * `unbind` nulls every field set in `bind` but leaves the click listeners attached to their
   * views. Those listeners keep a reference to `target` for as long as the views exist.
   */
  @Override public void unbind(T target) {
    target.toolbarIntopig = null;
    target.tvQiandingDate = null;
    target.spinnerPiciNum = null;
    target.mSpinnerPigPlan = null;
    target.relative_pigPlan = null;
    target.spinnerComefrom = null;
    target.relative_comefrom = null;
    target.spinnerBatchManager = null;
    target.relativeBatchManager = null;
    target.lvChulan = null;
    target.tvTotalQuality = null;
    target.tvAverageQuality = null;
    target.mphoto = null;
    target.tvTotalCount = null;
    target.tvTotal = null;
    target.tvFeeddays = null;
    target.llIntopigMain = null;
    target.rlImmune = null;
    target.radios = null;
    target.rbFy = null;
    target.rbWaitfy = null;
    target.radiosSex = null;
    target.rbBaor = null;
    target.rbSow = null;
    target.rb_mix = null;
    target.glMianyi = null;
    target.sv_intoPig1 = null;
    target.img_isVisible = null;
    target.llBreedStrain = null;
    target.tvBreedStrain = null;
  }
}
