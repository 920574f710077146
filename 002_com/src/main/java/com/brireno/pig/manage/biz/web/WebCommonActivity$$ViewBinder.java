package com.brireno.pig.manage.biz.web;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

/**
 * Binds the web screen's title label and wires the back icon to viewClick through a debouncing
 * click listener, which drops rapid repeat clicks. Unbind clears only the label field, because the
 * listener stays attached to the view.
 */
public class WebCommonActivity$$ViewBinder<T extends WebCommonActivity> extends AppBaseActivity$$ViewBinder<T>  {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.textView = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_left_title, "field 'textView'"), R.id.tv_left_title, "field 'textView'");
        View view;
        // target is final so the anonymous listener can call viewClick on it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View clickedView) {
                                target.viewClick(clickedView);
                            }
                        });
    }

    @Override
    public void unbind(T target) {

        super.unbind(target);

        target.textView =null;

    }


}
