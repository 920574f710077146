/*
 * Binds the three views of a ReplyFarmerQuestionAdapter.ViewHolder through ButterKnife. bind looks
 * up the question text, the reply text and the reply container by id in the source and casts each
 * into the holder field of the same name. unbind sets those same three fields back to null, so the
 * holder no longer holds the views.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class ReplyFarmerQuestionAdapter$ViewHolder$$ViewBinder<T extends ReplyFarmerQuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
        target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
        target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
        view = finder.findRequiredView(source, R.id.ll_reply, "field 'llReply'");
        target.llReply = finder.castView(view, R.id.ll_reply, "field 'llReply'");
    }

    @Override public void unbind(T target) {
        target.tvQuestion = null;
        target.tvReply = null;
        target.llReply = null;
    }
}
