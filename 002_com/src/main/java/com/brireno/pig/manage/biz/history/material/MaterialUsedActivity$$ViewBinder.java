/*
 * Binds the five annotated view fields of MaterialUsedActivity to the views found by id in its
 * layout, and clears them again on unbind.
 */
package com.brireno.pig.manage.biz.history.material;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.MaterialUseView;

public class MaterialUsedActivity$$ViewBinder<T extends MaterialUsedActivity>
    extends AppBaseActivity$$ViewBinder<T> {
  /**
   * Base-class fields are bound first. Each lookup uses findRequiredView, so a layout missing any
   * of these ids fails here, with the quoted field name in the message, instead of leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.muv_material_statistic_graph, "field 'mMaterialUsedView'");
    target.mMaterialUsedView = finder.castView(view, R.id.muv_material_statistic_graph, "field 'mMaterialUsedView'");
    view = finder.findRequiredView(source, R.id.material_list, "field 'material_list'");
    target.material_list = finder.castView(view, R.id.material_list, "field 'material_list'");
    view = finder.findRequiredView(source, R.id.toolbar_material_used, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_material_used, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.material_scroll, "field 'material_scroll'");
    target.material_scroll = finder.castView(view, R.id.material_scroll, "field 'material_scroll'");
  }

  /**
   * Nulls the fields after the base unbind so the activity holds no references to views of a
   * torn-down layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mMaterialUsedView = null;
    target.material_list = null;
    target.toolbar = null;
    target.spinner = null;
    target.material_scroll = null;
  }
}
