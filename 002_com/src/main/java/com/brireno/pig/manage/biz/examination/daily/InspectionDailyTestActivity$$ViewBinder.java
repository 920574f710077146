/*
 * Connects the inspection screen's views to fields on the target activity and routes three
 * buttons' clicks to one handler. bind first runs the parent binder. It then looks up each
 * required view by resource id in source, casts it and assigns it to a target field. It also
 * attaches debounced click listeners that call target.onViewClicked. unbind runs the parent's
 * unbind and then nulls the same fields, so bind must come before unbind on a given target.
 */
package com.brireno.pig.manage.biz.examination.daily;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.AddPhotoBiggerView;

/**
 * The type parameter lets the same binder serve InspectionDailyTestActivity or any subclass, with
 * fields reached through T.
 */
public class InspectionDailyTestActivity$$ViewBinder<T extends InspectionDailyTestActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent call comes first so fields declared by the base activity are bound before this
    // screen's own views.
    super.bind(finder, target, source);

    // One local is reused for every lookup, because each view is only needed until it is cast,
    // assigned or given a listener.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.last_layout, "field 'lastLayout'");
    target.lastLayout = finder.castView(view, R.id.last_layout, "field 'lastLayout'");
    view = finder.findRequiredView(source, R.id.now_num_tv, "field 'nowNumTv'");
    target.nowNumTv = finder.castView(view, R.id.now_num_tv, "field 'nowNumTv'");
    view = finder.findRequiredView(source, R.id.this_time_layout, "field 'thisTimeLayout'");
    target.thisTimeLayout = finder.castView(view, R.id.this_time_layout, "field 'thisTimeLayout'");
    view = finder.findRequiredView(source, R.id.now_layout, "field 'nowLayout'");
    target.nowLayout = finder.castView(view, R.id.now_layout, "field 'nowLayout'");
    view = finder.findRequiredView(source, R.id.select_img, "field 'selectImg'");
    target.selectImg = finder.castView(view, R.id.select_img, "field 'selectImg'");
    // This id feeds both a field and a click handler, so its description mentions both uses for
    // the error message.
    view = finder.findRequiredView(source, R.id.supplement_btn, "field 'supplementBtn' and method 'onViewClicked'");
    target.supplementBtn = finder.castView(view, R.id.supplement_btn, "field 'supplementBtn'");
    // The debouncing listener drops rapid repeated taps, so the handler is not run several times
    // for one quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, which receives the tapped view and so must
        // tell them apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.addphoto, "field 'addphoto'");
    target.addphoto = finder.castView(view, R.id.addphoto, "field 'addphoto'");
    view = finder.findRequiredView(source, R.id.content_et_layout, "field 'contentEtLayout'");
    target.contentEtLayout = finder.castView(view, R.id.content_et_layout, "field 'contentEtLayout'");
    view = finder.findRequiredView(source, R.id.review_now_list, "field 'reviewNowList'");
    target.reviewNowList = finder.castView(view, R.id.review_now_list, "field 'reviewNowList'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a listener and is never stored on the target, which is why unbind
    // has no field to clear for it.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The parent fields are released first, mirroring the order used in bind.
    super.unbind(target);

    // Each bound field is set to null so the target keeps no references to these views after
    // unbinding; the click listeners set in bind are not removed here.
    target.titleTv = null;
    target.titleLayout = null;
    target.nameTv = null;
    target.addressTv = null;
    target.contentLayout = null;
    target.lastLayout = null;
    target.nowNumTv = null;
    target.thisTimeLayout = null;
    target.nowLayout = null;
    target.selectImg = null;
    target.supplementBtn = null;
    target.contentEt = null;
    target.numTv = null;
    target.addphoto = null;
    target.contentEtLayout = null;
    target.reviewNowList = null;
    target.btnOk = null;
  }
}
