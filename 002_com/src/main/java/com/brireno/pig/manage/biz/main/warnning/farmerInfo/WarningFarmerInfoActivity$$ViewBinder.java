/*
 * Connects WarningFarmerInfoActivity's view fields to the views in its content layout and wires
 * two click handlers, then clears those fields again on unbind. bind looks up each view by id,
 * casts it to the field's type and assigns it. The message-info text view is looked up once and
 * used both as a field and as the click source for onMessageInfo. The commit button is bound only
 * to onCommit and never stored. The superclass binder runs first in both directions, so inherited
 * fields are handled alongside these.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class WarningFarmerInfoActivity$$ViewBinder<T extends WarningFarmerInfoActivity> extends AppBaseActivity$$ViewBinder<T>
  {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        super.bind(finder, target, source);
        target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'"), R.id.mToolbar, "field 'toolbar'"));
        target.txtQuestionTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_questionTitle, "field 'txtQuestionTitle'"), R.id.txt_questionTitle, "field 'txtQuestionTitle'"));
        target.txtQuestionContent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_questionContent, "field 'txtQuestionContent'"), R.id.txt_questionContent, "field 'txtQuestionContent'"));
        // One lookup serves both the field and the listener, and the description names both so
        // that a missing view reports each use.
        View messageInfoView = (View)finder.findRequiredView(source, R.id.txt_messageInfo, "field 'txtMessageInfo' and method 'onMessageInfo'");
        target.txtMessageInfo = ((TextView)finder.castView(messageInfoView, R.id.txt_messageInfo, "field 'txtMessageInfo'"));
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap toggles the message
        // panel only once.
        messageInfoView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onMessageInfo();
            }
        });
        target.txtMessageTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_messageTitle, "field 'txtMessageTitle'"), R.id.txt_messageTitle, "field 'txtMessageTitle'"));
        target.txtMessageContent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_messageContent, "field 'txtMessageContent'"), R.id.txt_messageContent, "field 'txtMessageContent'"));
        target.linearMessageInfo = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_messageInfo, "field 'linearMessageInfo'"), R.id.linear_messageInfo, "field 'linearMessageInfo'"));
        target.editRequestContent = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.edit_requestContent, "field 'editRequestContent'"), R.id.edit_requestContent, "field 'editRequestContent'"));
        // The commit button has no field; only its click reaches onCommit, which keeps its own
        // submit guard as well.
        View commitView = (View)finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
        commitView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onCommit();
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        // Nulling each field lets the activity's views be released, while the listeners set in
        // bind stay attached to the views.
        target.toolbar = null;
        target.txtQuestionTitle = null;
        target.txtQuestionContent = null;
        target.txtMessageInfo = null;
        target.txtMessageTitle = null;
        target.txtMessageContent = null;
        target.linearMessageInfo = null;
        target.editRequestContent = null;
    }
}
