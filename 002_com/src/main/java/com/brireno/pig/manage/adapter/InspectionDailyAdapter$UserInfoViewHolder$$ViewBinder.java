/*
 * Looks up the content layout and the name and address text views of a user info row by id,
 * assigns them to the holder, and clears all three in unbind.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class InspectionDailyAdapter$UserInfoViewHolder$$ViewBinder<T extends InspectionDailyAdapter.UserInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id, or a view of a different class, stops binding with
    // an error that names the field.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.<LinearLayout>castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.<TextView>castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.<TextView>castView(view, R.id.address_tv, "field 'addressTv'");
  }

  @Override
  public void unbind(T target) {
    target.contentLayout = null;
    target.nameTv = null;
    target.addressTv = null;
  }
}
