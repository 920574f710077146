/*
 * Binds the four text views of MyWorkImmuneShowAdapter.ViewHolder for ButterKnife. bind looks up
 * tv_name, tv_count, tv_immuneName and tv_remarks as required views under the given source and
 * casts each into its field. unbind sets the same four fields back to null, so the holder no
 * longer refers to the row views.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class MyWorkImmuneShowAdapter$ViewHolder$$ViewBinder<T extends MyWorkImmuneShowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_immuneName, "field 'tvImmuneName'");
    target.tvImmuneName = finder.castView(view, R.id.tv_immuneName, "field 'tvImmuneName'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
    target.tvImmuneName = null;
    target.tvRemarks = null;
  }
}
