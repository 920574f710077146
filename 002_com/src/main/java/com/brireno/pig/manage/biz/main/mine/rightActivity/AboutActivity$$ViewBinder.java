/*
 * Connects AboutActivity's toolbar and about-text fields to the views with matching ids in the
 * inflated layout, and clears them on unbind. findRequiredView throws when an id is missing, so
 * the layout must contain both.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
        target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
        view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
        target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");

    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released once the screen is gone.
        target.myToolbar = null;
        target.tvAbout = null;

    }
}
