/*
 * Binds the listView field of ImmuneListFragment to the R.id.list_immune view found in the source
 * through ButterKnife, and sets it back to null on unbind.
 */
package com.brireno.pig.manage.biz.historyFeed.immune;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class ImmuneListFragment$$ViewBinder<T extends ImmuneListFragment> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails when the layout lacks that id.
    view = finder.findRequiredView(source, R.id.list_immune, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.list_immune, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
