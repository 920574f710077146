/*
 * Binds the progress bar and the seven calendar item views of a CalendarPageAdapter Holder from an
 * inflated page, and releases them again on unbind.
 */
package com.brireno.pig.manage.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class CalendarPageView$CalendarPageAdapter$Holder$$ViewBinder<T extends CalendarPageView.CalendarPageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so the page layout must
        // contain all eight ids. Only the progress bar is cast; the items stay plain View.
        view = finder.findRequiredView(source, R.id.pb_calendar_page_progress, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb_calendar_page_progress, "field 'pb'");
        view = finder.findRequiredView(source, R.id.include_calendar_item0, "field 'item0'");
        target.item0 = view;
        view = finder.findRequiredView(source, R.id.include_calendar_item1, "field 'item1'");
        target.item1 = view;
        view = finder.findRequiredView(source, R.id.include_calendar_item2, "field 'item2'");
        target.item2 = view;
        view = finder.findRequiredView(source, R.id.include_calendar_item3, "field 'item3'");
        target.item3 = view;
        view = finder.findRequiredView(source, R.id.include_calendar_item4, "field 'item4'");
        target.item4 = view;
        view = finder.findRequiredView(source, R.id.include_calendar_item5, "field 'item5'");
        target.item5 = view;
        view = finder.findRequiredView(source, R.id.include_calendar_item6, "field 'item6'");
        target.item6 = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing each field stops the holder from keeping the views alive after unbind, and bind
        // must run again before these fields are used.
        target.pb = null;
        target.item0 = null;
        target.item1 = null;
        target.item2 = null;
        target.item3 = null;
        target.item4 = null;
        target.item5 = null;
        target.item6 = null;
    }
}
