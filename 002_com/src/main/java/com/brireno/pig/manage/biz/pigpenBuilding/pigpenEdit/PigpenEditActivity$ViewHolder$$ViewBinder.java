/*
 * Binds the four views of the building-picker dialog into a PigpenEditActivity.ViewHolder and
 * nulls them on unbind. Every view is required, so the inflated dialog layout must contain all
 * four ids or binding fails.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class PigpenEditActivity$ViewHolder$$ViewBinder<T extends PigpenEditActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivSpinner = finder.castView(finder.findRequiredView(source, R.id.iv_spinner, "field 'ivSpinner'"), R.id.iv_spinner, "field 'ivSpinner'");
    target.spinner = finder.castView(finder.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'");
    target.btnCommit = finder.castView(finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit, "field 'btnCommit'");
    target.btnReset = finder.castView(finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'"), R.id.btn_reset, "field 'btnReset'");
  }

  @Override
  public void unbind(T target) {
    target.ivSpinner = null;
    target.spinner = null;
    target.btnCommit = null;
    target.btnReset = null;
  }
}
