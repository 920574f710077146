/*
 * Binds the views of the EditListPlanActivity layout to the activity's fields, wires four click
 * handlers, and releases those field references on unbind. bind looks up each view by resource id
 * on the given source, casts it to the field's type and stores it. Two ids, txt_submit and
 * btn_upload, get only a listener and no field. unbind mirrors bind: every field set in bind is
 * cleared there, so a new field needs a line in both methods.
 */
package com.brireno.pig.manage.biz.parter.data.sell.editListPlan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

/**
 * Extends the base activity binder so the superclass handles views declared on AppBaseActivity,
 * and bounds T to EditListPlanActivity so the target's fields can be reached.
 */
public class EditListPlanActivity$$ViewBinder<T extends EditListPlanActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so base-class fields are set before this class's fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each assignment replaces the previous view before that
    // view is cast or given a listener.
    View view;
    // Lookup goes by resource id, not by field name: here the mToolbar id fills myToolbar. A
    // missing id throws, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.mToolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.tv_batchName, "field 'tvBatchName'");
    target.tvBatchName = finder.castView(view, R.id.tv_batchName, "field 'tvBatchName'");
    view = finder.findRequiredView(source, R.id.tv_doneNumber, "field 'tvDoneNumber'");
    target.tvDoneNumber = finder.castView(view, R.id.tv_doneNumber, "field 'tvDoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_noDoneNumber, "field 'tvNoDoneNumber'");
    target.tvNoDoneNumber = finder.castView(view, R.id.tv_noDoneNumber, "field 'tvNoDoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_farmerName, "field 'tvFarmerName'");
    target.tvFarmerName = finder.castView(view, R.id.tv_farmerName, "field 'tvFarmerName'");
    view = finder.findRequiredView(source, R.id.tv_FeedDay, "field 'tvFeedDay'");
    target.tvFeedDay = finder.castView(view, R.id.tv_FeedDay, "field 'tvFeedDay'");
    view = finder.findRequiredView(source, R.id.tv_AllDay, "field 'tvAllDay'");
    target.tvAllDay = finder.castView(view, R.id.tv_AllDay, "field 'tvAllDay'");
    view = finder.findRequiredView(source, R.id.switch_type, "field 'switchType'");
    target.switchType = finder.castView(view, R.id.switch_type, "field 'switchType'");
    // This view is stored in a field and also gets a click listener, and the description text
    // reports both.
    view = finder.findRequiredView(source, R.id.tv_ListPlanTime, "field 'tvListPlanTime' and method 'setTime'");
    target.tvListPlanTime = finder.castView(view, R.id.tv_ListPlanTime, "field 'tvListPlanTime'");
    // DebouncingOnClickListener ignores further clicks until a re-enable, posted to the main
    // thread after the previous click, has run; the listener keeps a reference to target so it can
    // call setTime.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.setTime(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_SurplusNumber, "field 'tvSurplusNumber'");
    target.tvSurplusNumber = finder.castView(view, R.id.tv_SurplusNumber, "field 'tvSurplusNumber'");
    view = finder.findRequiredView(source, R.id.edit_PlanNumber, "field 'editPlanNumber'");
    target.editPlanNumber = finder.castView(view, R.id.edit_PlanNumber, "field 'editPlanNumber'");
    view = finder.findRequiredView(source, R.id.edit_PigWeight, "field 'editPigWeight'");
    target.editPigWeight = finder.castView(view, R.id.edit_PigWeight, "field 'editPigWeight'");
    view = finder.findRequiredView(source, R.id.gl_mianyi, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.gl_mianyi, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
    target.mphoto = finder.castView(view, R.id.addphoto, "field 'mphoto'");
    // The names cross here: the spinner field takes sp_common_spinner, while the id named spinner
    // goes to channelSpinner.
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'channelSpinner'");
    target.channelSpinner = finder.castView(view, R.id.spinner, "field 'channelSpinner'");
    view = finder.findRequiredView(source, R.id.spinner_sale, "field 'saleSpinner'");
    target.saleSpinner = finder.castView(view, R.id.spinner_sale, "field 'saleSpinner'");
    view = finder.findRequiredView(source, R.id.radioGroupSex, "field 'radioGroupSex'");
    target.radioGroupSex = finder.castView(view, R.id.radioGroupSex, "field 'radioGroupSex'");
    view = finder.findRequiredView(source, R.id.radioBtnM, "field 'radioBtnM'");
    target.radioBtnM = finder.castView(view, R.id.radioBtnM, "field 'radioBtnM'");
    view = finder.findRequiredView(source, R.id.linearSex, "field 'linearSex'");
    target.linearSex = finder.castView(view, R.id.linearSex, "field 'linearSex'");
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // onViewClicked takes no argument, so the clicked view is dropped here, unlike the other
        // three handlers.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pigpen, "field 'llPigpen'");
    target.llPigpen = finder.castView(view, R.id.ll_pigpen, "field 'llPigpen'");
    view = finder.findRequiredView(source, R.id.ll_qudao, "field 'llQuDao'");
    target.llQuDao = finder.castView(view, R.id.ll_qudao, "field 'llQuDao'");
    view = finder.findRequiredView(source, R.id.ll_oaApplication, "field 'llOaApplication'");
    target.llOaApplication = finder.castView(view, R.id.ll_oaApplication, "field 'llOaApplication'");
    view = finder.findRequiredView(source, R.id.rv_file, "field 'rv_file'");
    target.rv_file = finder.castView(view, R.id.rv_file, "field 'rv_file'");
    // No field holds this view; only its click listener keeps it in use, calling onSubmit with the
    // clicked view.
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onSubmit(p0);
      }
    });
    // Like txt_submit, btn_upload is bound only for its click, which goes to clickview.
    view = finder.findRequiredView(source, R.id.btn_upload, "method 'clickview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.clickview(p0);
      }
    });
  }

  /**
   * Runs the superclass unbind first, then nulls each of the 26 fields set in bind so the activity
   * stops holding the views; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.myToolbar = null;
    target.tvBatchName = null;
    target.tvDoneNumber = null;
    target.tvNoDoneNumber = null;
    target.tvFarmerName = null;
    target.tvFeedDay = null;
    target.tvAllDay = null;
    target.switchType = null;
    target.tvListPlanTime = null;
    target.tvSurplusNumber = null;
    target.editPlanNumber = null;
    target.editPigWeight = null;
    target.radioGroup = null;
    target.mphoto = null;
    target.spinner = null;
    target.channelSpinner = null;
    target.saleSpinner = null;
    target.radioGroupSex = null;
    target.radioBtnM = null;
    target.linearSex = null;
    target.fragmentLayout = null;
    target.llAdd = null;
    target.llPigpen = null;
    target.llQuDao = null;
    target.llOaApplication = null;
    target.rv_file = null;
  }
}
