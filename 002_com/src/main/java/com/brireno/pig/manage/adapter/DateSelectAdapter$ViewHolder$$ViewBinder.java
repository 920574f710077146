/*
 * Finds rb_date in a DateSelectAdapter.ViewHolder's row and assigns it, cast to RadioButton, to
 * rbDate; unbind sets that field back to null.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class DateSelectAdapter$ViewHolder$$ViewBinder<T extends DateSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rb_date, "field 'rbDate'");
        target.rbDate = (RadioButton) finder.castView(view, R.id.rb_date, "field 'rbDate'");
    }

    @Override
    public void unbind(T target) {
        target.rbDate = null;
    }
}
