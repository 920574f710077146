/*
 * Binds FeedbackActivity's toolbar, content field and photo view by id, and routes commit-button
 * clicks to onBtnCommit. findRequiredView throws when any id is missing. unbind clears the three
 * fields but leaves the click listener attached.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.AddPhotoBiggerView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
        target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        // The photo view is cast to AddPhotoBiggerView, so the layout must use that type under
        // this id.
        view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
        target.mphoto = finder.castView(view, R.id.addphoto, "field 'mphoto'");
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onBtnCommit'");
        // Debouncing drops a click that follows another too quickly; the submit flag in the
        // activity still guards slower repeats while a request runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCommit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields become null after unbind, so nothing should read them later.
        target.myToolbar = null;
        target.editContent = null;
        target.mphoto = null;
    }
}
