/*
 * Binds the views of SmartPigIntoActivity's layout to its fields and routes taps on its clickable
 * views to the activity's single onClick method through ButterKnife's DebouncingOnClickListener.
 * bind runs the parent binder first, then looks up each view by resource id with findRequiredView
 * and casts it to the field's type. Some views get only a field, some only a listener, and a few
 * get both. unbind runs the parent's unbind and then nulls the same fields that bind set.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class SmartPigIntoActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.SmartPigIntoActivity> extends AppBaseActivity$$ViewBinder<T> {
  /**
   * source is the object searched for the ids, through the given finder. The parent binder runs
   * before any lookup here, so the base-class views are bound first.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Shared holder for views that need a listener; it is reassigned before each use, so each
    // listener goes onto the view just looked up.
    View view;
    // The text argument names the field in the error that findRequiredView raises when the id is
    // absent from source, and castView uses it again if the view is not of the field's type. A
    // missing or wrongly typed view therefore stops binding here instead of leaving a null field.
    target.tv_left_title = finder.castView(finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left_title'"), R.id.tv_left_title, "field 'tv_left_title'");
    target.tv_pig_day = finder.castView(finder.findRequiredView(source, R.id.tv_pig_day, "field 'tv_pig_day'"), R.id.tv_pig_day, "field 'tv_pig_day'");
    target.tv_current_contract = finder.castView(finder.findRequiredView(source, R.id.tv_current_contract, "field 'tv_current_contract'"), R.id.tv_current_contract, "field 'tv_current_contract'");
    target.tv_current_plan = finder.castView(finder.findRequiredView(source, R.id.tv_current_plan, "field 'tv_current_plan'"), R.id.tv_current_plan, "field 'tv_current_plan'");
    target.tv_current_batch = finder.castView(finder.findRequiredView(source, R.id.tv_current_batch, "field 'tv_current_batch'"), R.id.tv_current_batch, "field 'tv_current_batch'");
    target.tv_pig_local = finder.castView(finder.findRequiredView(source, R.id.tv_pig_local, "field 'tv_pig_local'"), R.id.tv_pig_local, "field 'tv_pig_local'");
    target.tv_pig_type = finder.castView(finder.findRequiredView(source, R.id.tv_pig_type, "field 'tv_pig_type'"), R.id.tv_pig_type, "field 'tv_pig_type'");
    target.tv_into_sex = finder.castView(finder.findRequiredView(source, R.id.tv_into_sex, "field 'tv_into_sex'"), R.id.tv_into_sex, "field 'tv_into_sex'");
    target.tv_pig_date = finder.castView(finder.findRequiredView(source, R.id.tv_pig_date, "field 'tv_pig_date'"), R.id.tv_pig_date, "field 'tv_pig_date'");
    target.tv_into_pig = finder.castView(finder.findRequiredView(source, R.id.tv_into_pig, "field 'tv_into_pig'"), R.id.tv_into_pig, "field 'tv_into_pig'");
    target.tv_level_a = finder.castView(finder.findRequiredView(source, R.id.tv_level_a, "field 'tv_level_a'"), R.id.tv_level_a, "field 'tv_level_a'");
    target.tv_level_b = finder.castView(finder.findRequiredView(source, R.id.tv_level_b, "field 'tv_level_b'"), R.id.tv_level_b, "field 'tv_level_b'");
    target.tv_level_a_count = finder.castView(finder.findRequiredView(source, R.id.tv_level_a_count, "field 'tv_level_a_count'"), R.id.tv_level_a_count, "field 'tv_level_a_count'");
    target.tv_level_b_count = finder.castView(finder.findRequiredView(source, R.id.tv_level_b_count, "field 'tv_level_b_count'"), R.id.tv_level_b_count, "field 'tv_level_b_count'");
    target.tv_level_a_avg = finder.castView(finder.findRequiredView(source, R.id.tv_level_a_avg, "field 'tv_level_a_avg'"), R.id.tv_level_a_avg, "field 'tv_level_a_avg'");
    target.tv_level_b_avg = finder.castView(finder.findRequiredView(source, R.id.tv_level_b_avg, "field 'tv_level_b_avg'"), R.id.tv_level_b_avg, "field 'tv_level_b_avg'");
    target.tv_level_a_count_weight = finder.castView(finder.findRequiredView(source, R.id.tv_level_a_count_weight, "field 'tv_level_a_count_weight'"), R.id.tv_level_a_count_weight, "field 'tv_level_a_count_weight'");
    target.tv_level_b_count_weight = finder.castView(finder.findRequiredView(source, R.id.tv_level_b_count_weight, "field 'tv_level_b_count_weight'"), R.id.tv_level_b_count_weight, "field 'tv_level_b_count_weight'");
    target.group_doc_visiable = finder.castView(finder.findRequiredView(source, R.id.group_doc_visiable, "field 'group_doc_visiable'"), R.id.group_doc_visiable, "field 'group_doc_visiable'");
    // ll_plan needs both a field and a click handler, so it is looked up once into view, cast for
    // the field, and given the listener from that same reference.
    view = finder.findRequiredView(source, R.id.ll_plan, "field 'll_plan' and method 'onClick'");
    target.ll_plan = finder.castView(view, R.id.ll_plan, "field 'll_plan'");
    // The debouncing listener ignores further clicks until a task posted after the first click has
    // run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binder forwards to the same target.onClick, so that method has
        // only the passed view and its id to tell which control was tapped.
        target.onClick(p0);
      }
    });
    target.fragmentLayout = finder.castView(finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'"), R.id.fragment_layout, "field 'fragmentLayout'");
    // The breed-strain container gets only a field, while the text view inside it (next) gets both
    // a field and a click handler.
    target.ll_breed_strain = finder.castView(finder.findRequiredView(source, R.id.ll_breed_strain, "field 'll_breed_strain'"), R.id.ll_breed_strain, "field 'll_breed_strain'");
    view = finder.findRequiredView(source, R.id.tv_current_breed_strain, "field 'tv_current_breed_strain' and method 'onClick'");
    target.tv_current_breed_strain = finder.castView(view, R.id.tv_current_breed_strain, "field 'tv_current_breed_strain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerBatchManager = finder.castView(finder.findRequiredView(source, R.id.spinner_batchManager, "field 'spinnerBatchManager'"), R.id.spinner_batchManager, "field 'spinnerBatchManager'");
    // From here on the views are click-only and no field is set. findRequiredView is still used,
    // so a missing id fails during bind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_batch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit_ab, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_into_pig_doc_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared, so the click-only views from bind have nothing to reset here. The
   * parent's unbind runs first, mirroring the order in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_left_title = null;
    target.tv_pig_day = null;
    target.tv_current_contract = null;
    target.tv_current_plan = null;
    target.tv_current_batch = null;
    target.tv_pig_local = null;
    target.tv_pig_type = null;
    target.tv_into_sex = null;
    target.tv_pig_date = null;
    target.tv_into_pig = null;
    target.tv_level_a = null;
    target.tv_level_b = null;
    target.tv_level_a_count = null;
    target.tv_level_b_count = null;
    target.tv_level_a_avg = null;
    target.tv_level_b_avg = null;
    target.tv_level_a_count_weight = null;
    target.tv_level_b_count_weight = null;
    target.group_doc_visiable = null;
    target.ll_plan = null;
    target.fragmentLayout = null;
    target.ll_breed_strain = null;
    target.tv_current_breed_strain = null;
    target.spinnerBatchManager = null;
  }
}
