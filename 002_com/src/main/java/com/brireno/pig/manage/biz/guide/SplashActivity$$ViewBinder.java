/*
 * Binds the splash image and the skip-countdown text view after the base class binds its own
 * views, and clears both after the base unbind.
 */
package com.brireno.pig.manage.biz.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

//启动屏
public class SplashActivity$$ViewBinder<T extends SplashActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first so the inherited fields are set before these two.
        super.bind(finder, target, source);
        target.imgSplash = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_splashaa, "field 'imgSplash'"), R.id.img_splashaa, "field 'imgSplash'");
        target.tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sum, "field 'tv'"), R.id.tv_sum, "field 'tv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.imgSplash = null;
        target.tv = null;
    }
}
