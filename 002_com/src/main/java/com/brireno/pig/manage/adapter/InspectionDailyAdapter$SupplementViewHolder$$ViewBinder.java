/*
 * Looks up the six views of a supplement row by id in the source and assigns them to the holder's
 * fields. unbind sets all six back to null.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.AddPhotoBiggerView;

public class InspectionDailyAdapter$SupplementViewHolder$$ViewBinder<T extends InspectionDailyAdapter.SupplementViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so the row
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.supplement_btn, "field 'supplementBtn'");
    target.supplementBtn = finder.<LinearLayout>castView(view, R.id.supplement_btn, "field 'supplementBtn'");
    view = finder.findRequiredView(source, R.id.content_et_layout, "field 'contentEtLayout'");
    target.contentEtLayout = finder.<LinearLayout>castView(view, R.id.content_et_layout, "field 'contentEtLayout'");
    view = finder.findRequiredView(source, R.id.select_img, "field 'selectImg'");
    target.selectImg = finder.<ImageView>castView(view, R.id.select_img, "field 'selectImg'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.<EditText>castView(view, R.id.content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
    target.numTv = finder.<TextView>castView(view, R.id.num_tv, "field 'numTv'");
    // The addphoto id is stored in the field mphoto and must be an AddPhotoBiggerView, or the cast
    // fails with the field's name.
    view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
    target.mphoto = finder.<AddPhotoBiggerView>castView(view, R.id.addphoto, "field 'mphoto'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder no longer references the views. Its fields stay null until bind runs
    // again, so the holder must not use them in between.
    target.supplementBtn = null;
    target.contentEtLayout = null;
    target.selectImg = null;
    target.contentEt = null;
    target.numTv = null;
    target.mphoto = null;
  }
}
