/*
 * Binds the fragment's pull-to-refresh list view from the layout id listView and clears it on
 * unbind, so the fragment's listView field is set before the fragment touches it.
 */
package com.brireno.pig.manage.biz.main.mywork.pigTransfer;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;

public class AuditPigTransferFragment$$ViewBinder<T extends AuditPigTransferFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming 'listView' if the id is absent, so the
        // fragment can use the field without a null check.
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
