/*
 * Looks up the four guide views by resource id in the given source, casts each one to its field's
 * widget type and stores it on the target activity. The fields are usable only after bind runs,
 * and unbind clears them again. Clicks on the start button are sent on to the activity's onClick.
 */
package com.brireno.pig.manage.biz.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class GuideActivity$$ViewBinder<T extends  GuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vp_guide, "field 'vp_guide'");
        target.vp_guide = (ViewPager) finder.castView(view, R.id.vp_guide, "field 'vp_guide'");
        // The description string names both the field and the click method, so an error about a
        // missing view says which binding needed it.
        view = (View) finder.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
        target.btn_start = (TextView) finder.castView(view, R.id.btn_start, "field 'btn_start'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_red_proint, "field 'll_red_proint'");
        target.ll_red_proint = (LinearLayout) finder.castView(view, R.id.ll_red_proint, "field 'll_red_proint'");
        view = (View) finder.findRequiredView(source, R.id.iv_red_point, "field 'iv_red_point'");
        target.iv_red_point = (ImageView) finder.castView(view, R.id.iv_red_point, "field 'iv_red_point'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views, so they cannot be used
        // after unbinding.
        target.vp_guide = null;
        target.btn_start = null;
        target.ll_red_proint = null;
        target.iv_red_point = null;
    }
}
