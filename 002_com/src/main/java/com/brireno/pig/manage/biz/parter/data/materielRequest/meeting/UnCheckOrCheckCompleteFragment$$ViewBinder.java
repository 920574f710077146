/*
 * Looks up the refresh layout and list view by id in the fragment's inflated view, casts them and
 * assigns them to the fragment's fields, then sets those fields back to null on unbind.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UnCheckOrCheckCompleteFragment$$ViewBinder<T extends UnCheckOrCheckCompleteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when this id is
    // missing from the view.
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_content, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
