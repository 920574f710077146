/*
 * Binds ChangeInfoCardActivity's toolbar and card field by id and routes clicks on the commit
 * button to onCommit. findRequiredView throws if any of the three ids is missing from the layout.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class ChangeInfoCardActivity$$ViewBinder<T extends ChangeInfoCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
        target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
        view = finder.findRequiredView(source, R.id.edit_Card, "field 'editCard'");
        target.editCard = finder.castView(view, R.id.edit_Card, "field 'editCard'");
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap calls onCommit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener stays on the button.
        target.myToolbar = null;
        target.editCard = null;
    }
}
