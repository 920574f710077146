/*
 * Wires the layout's videoplayer view into the activity field on bind and clears that field on
 * unbind.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckOut;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class VideoStartActivity$$ViewBinder<T extends VideoStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted field name
    // appears in the error message.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the player view be released together with the activity.
    target.videoplayer = null;
  }
}
