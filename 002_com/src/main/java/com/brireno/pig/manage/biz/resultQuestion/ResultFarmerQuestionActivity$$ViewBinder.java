/*
 * Connects the activity's view fields to the views in its layout by resource id, and clears them
 * again on unbind. bind runs the base binder first, then looks up each required view and casts it
 * to its field's type. unbind clears the base fields first, then these.
 */
package com.brireno.pig.manage.biz.resultQuestion;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class ResultFarmerQuestionActivity$$ViewBinder<T extends ResultFarmerQuestionActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id, so the layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txt_messageTitle, "field 'txtMessageTitle'");
    target.txtMessageTitle = finder.castView(view, R.id.txt_messageTitle, "field 'txtMessageTitle'");
    view = finder.findRequiredView(source, R.id.txt_messageContent, "field 'txtMessageContent'");
    target.txtMessageContent = finder.castView(view, R.id.txt_messageContent, "field 'txtMessageContent'");
    view = finder.findRequiredView(source, R.id.ll_messagesEvaluates, "field 'llMessagesEvaluates'");
    target.llMessagesEvaluates = finder.castView(view, R.id.ll_messagesEvaluates, "field 'llMessagesEvaluates'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.img_sign, "field 'imgSign'");
    target.imgSign = finder.castView(view, R.id.img_sign, "field 'imgSign'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping the references lets the views be released once the activity is unbound; the fields
    // read null after this.
    target.mToolbar = null;
    target.txtMessageTitle = null;
    target.txtMessageContent = null;
    target.llMessagesEvaluates = null;
    target.txtAddress = null;
    target.txtTime = null;
    target.imgSign = null;
  }
}
