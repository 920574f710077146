/*
 * Binds the video list screen's two count labels, its grid and its toolbar to the activity's
 * fields by view id, after the base binder's own bindings, and clears those fields again on
 * unbind. findRequiredView fails when an id is absent, so every id used here must exist in the
 * layout the activity sets.
 */
package com.brireno.pig.manage.biz.video.videoList;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> extends AppBaseActivity$$ViewBinder<T>  {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Runs first so the base-class views are bound before this screen's fields.
        super.bind(finder, target, source);

        target.tvFoldCount = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_foldCount, "field 'tvFoldCount'"), R.id.tv_foldCount, "field 'tvFoldCount'");
        target.tvPigCount = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.tv_pigCount, "field 'tvPigCount'"), R.id.tv_pigCount, "field 'tvPigCount'");
        target.gridview = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview,
                "field 'gridview'"), R.id.gridview, "field 'gridview'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar,
                "field 'toolbar'"), R.id.mToolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {

        // The base fields are released first, then this screen's four views.
        super.unbind(target);

        target.tvFoldCount =null;
        target.tvPigCount =null;
        target.gridview =null;
        target.toolbar =null;

    }


}
