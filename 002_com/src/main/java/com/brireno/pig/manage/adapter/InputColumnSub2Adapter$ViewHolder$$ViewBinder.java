/*
 * Fills mTvTitle, mEtCount and mIvDelete of an InputColumnSub2Adapter.ViewHolder from the required
 * views tv_title, et_count and iv_delete, each cast to its field's type. unbind resets all three
 * fields to null so the holder drops the row's views.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class InputColumnSub2Adapter$ViewHolder$$ViewBinder<T extends InputColumnSub2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_count, "field 'mEtCount'");
    target.mEtCount = finder.castView(view, R.id.et_count, "field 'mEtCount'");
    view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
  }

  public void unbind(T target) {
    target.mTvTitle = null;
    target.mEtCount = null;
    target.mIvDelete = null;
  }
}
