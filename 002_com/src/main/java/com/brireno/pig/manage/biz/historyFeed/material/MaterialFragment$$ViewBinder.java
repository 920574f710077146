/*
 * ButterKnife binder that fills the MaterialFragment's view fields from its inflated layout and
 * clears them again on unbind.
 */
package com.brireno.pig.manage.biz.historyFeed.material;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.MaterialUseView;

public class MaterialFragment$$ViewBinder<T extends MaterialFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the four views is looked up by id as a required view, so binding fails if the layout
   * lacks one. It is then cast to the field's type, and the quoted field name is used in those
   * error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.muv_material_statistic_graph, "field 'mMaterialUsedView'");
    target.mMaterialUsedView = finder.castView(view, R.id.muv_material_statistic_graph, "field 'mMaterialUsedView'");
    view = finder.findRequiredView(source, R.id.material_list, "field 'material_list'");
    target.material_list = finder.castView(view, R.id.material_list, "field 'material_list'");
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.material_scroll, "field 'material_scroll'");
    target.material_scroll = finder.castView(view, R.id.material_scroll, "field 'material_scroll'");
  }

  /**
   * Nulls each field bound above, so the fragment keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.mMaterialUsedView = null;
    target.material_list = null;
    target.spinner = null;
    target.material_scroll = null;
  }
}
