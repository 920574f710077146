/*
 * Binds WebViewActivity's layout views into its fields and sends back-button clicks to its
 * onClick, building on the base activity binder.
 */
package com.brireno.pig.manage.biz.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends AppBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs the base binding first so inherited fields are set before this screen's own.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.fl_web_container, "field 'flWebContainer'");
        target.flWebContainer = finder.castView(view, R.id.fl_web_container, "field 'flWebContainer'");
        view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
        target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so quick repeated taps don't run onClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the two fields are cleared; the click listener stays set on the back view.
        super.unbind(target);
        target.flWebContainer = null;
        target.tvLeftTitle = null;
    }
}
