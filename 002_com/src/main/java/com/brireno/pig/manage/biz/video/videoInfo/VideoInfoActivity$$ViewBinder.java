package com.brireno.pig.manage.biz.video.videoInfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

/**
 * Binds the activity's five view fields after the base class binds its own, looking each one up by
 * id and casting it to the field's type. unbind clears them after the base unbind, so the activity
 * must not touch these views afterwards.
 */
public class VideoInfoActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.video.videoInfo.VideoInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field name describes the view in the error raised when the id is absent or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'imgInfo'");
    target.imgInfo = finder.castView(view, R.id.linearLayout, "field 'imgInfo'");
    view = finder.findRequiredView(source, R.id.ex_list, "field 'exListView'");
    target.exListView = finder.castView(view, R.id.ex_list, "field 'exListView'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'jzvdStd'");
    target.jzvdStd = finder.castView(view, R.id.videoplayer, "field 'jzvdStd'");
    view = finder.findRequiredView(source, R.id.videoplayer1, "field 'jzvdStd1'");
    target.jzvdStd1 = finder.castView(view, R.id.videoplayer1, "field 'jzvdStd1'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.imgInfo = null;
    target.exListView = null;
    target.jzvdStd = null;
    target.jzvdStd1 = null;
  }
}
