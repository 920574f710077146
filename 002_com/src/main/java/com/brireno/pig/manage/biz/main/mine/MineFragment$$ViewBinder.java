/*
 * Connects the views of MineFragment's layout to the fragment's fields and sends taps on eight
 * layout items to its handler methods, following ButterKnife's ViewBinder contract. bind looks up
 * each id in the source through the Finder, casts the view into the matching field on the target,
 * and gives each action view a debounced click listener that calls into the fragment. unbind
 * clears the six view fields. bind has to run on an inflated layout, because findRequiredView
 * throws when an id is missing.
 */
package com.brireno.pig.manage.biz.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local holds each looked-up view in turn. Once a view's field is assigned or its
    // listener is attached, the local is no longer needed for it.
    View view;
    view = finder.findRequiredView(source, R.id.img_main_head, "field 'img_main_head'");
    target.img_main_head = finder.castView(view, R.id.img_main_head, "field 'img_main_head'");
    view = finder.findRequiredView(source, R.id.tv_main_name, "field 'tv_main_name'");
    target.tv_main_name = finder.castView(view, R.id.tv_main_name, "field 'tv_main_name'");
    view = finder.findRequiredView(source, R.id.tv_main_phone, "field 'tv_main_phone'");
    target.tv_main_phone = finder.castView(view, R.id.tv_main_phone, "field 'tv_main_phone'");
    view = finder.findRequiredView(source, R.id.tv_thisOrg, "field 'tv_thisOrg'");
    target.tv_thisOrg = finder.castView(view, R.id.tv_thisOrg, "field 'tv_thisOrg'");
    view = finder.findRequiredView(source, R.id.list_org, "field 'list_org'");
    target.list_org = finder.castView(view, R.id.list_org, "field 'list_org'");
    view = finder.findRequiredView(source, R.id.prompt_tv, "field 'promptTv'");
    target.promptTv = finder.castView(view, R.id.prompt_tv, "field 'promptTv'");
    // Settings is the first of the action views. These get listeners only and no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_Seting, "method 'onSeting'");
    // DebouncingOnClickListener merges rapid repeated taps into one. A quick double tap therefore
    // starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSeting(clicked);
      }
    });
    // onFeedback takes no parameter, so the clicked view is not passed on here. onCamera below
    // works the same way.
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_camera, "method 'onCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "method 'onService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onService(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShare(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smartQA, "method 'onSmartQA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSmartQA(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_medicationCalc, "method 'onMedicationCalc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMedicationCalc(clicked);
      }
    });
    // The organization header is bound last. Its handler opens or closes the organization list.
    view = finder.findRequiredView(source, R.id.ll_SelectOrg, "method 'onChangeOrg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeOrg(clicked);
      }
    });
  }

  /**
   * unbind resets only the view fields that bind assigned. The click listeners stay on the views
   * and are released along with the old view tree.
   */
  @Override
  public void unbind(T target) {
    target.img_main_head = null;
    target.tv_main_name = null;
    target.tv_main_phone = null;
    target.tv_thisOrg = null;
    target.list_org = null;
    target.promptTv = null;
  }
}
