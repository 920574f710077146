/*
 * Binds the reply screen's views and click handlers to the fields and methods of
 * ReplyFarmerQuestionActivity, and clears those fields again. bind looks up each view by resource
 * ID in the given source, casts it to the field's type and stores it on the target. The
 * message-info header and the commit button also get click listeners that call onMessageInfo and
 * onCommit. unbind reverses the field assignments, so it belongs after bind on the same target.
 */
package com.brireno.pig.manage.biz.replyQuestion;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class ReplyFarmerQuestionActivity$$ViewBinder<T extends ReplyFarmerQuestionActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Lets the base binder bind whatever AppBaseActivity needs before this screen's own fields
        // are set.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the ID is absent from the layout, and the quoted
        // description names the field in that error; castView does the same when the view has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.mToolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.txt_questionTitle, "field 'txtQuestionTitle'");
        target.txtQuestionTitle = (TextView) finder.castView(view, R.id.txt_questionTitle, "field 'txtQuestionTitle'");
        view = finder.findRequiredView(source, R.id.txt_messageInfo, "field 'txtMessageInfo' and method 'onMessageInfo'");
        target.txtMessageInfo = (TextView) finder.castView(view, R.id.txt_messageInfo, "field 'txtMessageInfo'");
        // DebouncingOnClickListener drops a click that comes right after another one, so a fast
        // double tap toggles the message panel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMessageInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_messageTitle, "field 'txtMessageTitle'");
        target.txtMessageTitle = (TextView) finder.castView(view, R.id.txt_messageTitle, "field 'txtMessageTitle'");
        view = finder.findRequiredView(source, R.id.txt_messageContent, "field 'txtMessageContent'");
        target.txtMessageContent = (TextView) finder.castView(view, R.id.txt_messageContent, "field 'txtMessageContent'");
        view = finder.findRequiredView(source, R.id.linear_messageInfo, "field 'linearMessageInfo'");
        target.linearMessageInfo = (LinearLayout) finder.castView(view, R.id.linear_messageInfo, "field 'linearMessageInfo'");
        view = finder.findRequiredView(source, R.id.edit_requestContent, "field 'editRequestContent'");
        target.editRequestContent = (EditText) finder.castView(view, R.id.edit_requestContent, "field 'editRequestContent'");
        view = finder.findRequiredView(source, R.id.list_question, "field 'listQuestion'");
        target.listQuestion = (ListView) finder.castView(view, R.id.list_question, "field 'listQuestion'");
        view = finder.findRequiredView(source, R.id.ll_replyQuestion, "field 'llReplyQuestion'");
        target.llReplyQuestion = (LinearLayout) finder.castView(view, R.id.ll_replyQuestion, "field 'llReplyQuestion'");
        // The commit button is only wired to onCommit and is stored in no field, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; the click listeners set
        // in bind are not removed here.
        super.unbind(target);
        target.toolbar = null;
        target.txtQuestionTitle = null;
        target.txtMessageInfo = null;
        target.txtMessageTitle = null;
        target.txtMessageContent = null;
        target.linearMessageInfo = null;
        target.editRequestContent = null;
        target.listQuestion = null;
        target.llReplyQuestion = null;
    }
}
