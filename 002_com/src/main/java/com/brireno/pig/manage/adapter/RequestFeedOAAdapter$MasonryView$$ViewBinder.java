/*
 * Binds each row view of RequestFeedOAAdapter.MasonryView to its three fields by id lookup and
 * cast. unbind clears them again.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class RequestFeedOAAdapter$MasonryView$$ViewBinder<T extends RequestFeedOAAdapter.MasonryView>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field name if tv_batch, edit_remarks or addphoto is
     * missing from the row layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_batch, "field 'tv_batch'");
        target.tv_batch = finder.castView(view, R.id.tv_batch, "field 'tv_batch'");
        view = finder.findRequiredView(source, R.id.edit_remarks, "field 'edit_remarks'");
        target.edit_remarks = finder.castView(view, R.id.edit_remarks, "field 'edit_remarks'");
        view = finder.findRequiredView(source, R.id.addphoto, "field 'addphoto'");
        target.addphoto = finder.castView(view, R.id.addphoto, "field 'addphoto'");
    }

    /**
     * Only the three view fields are cleared; remarksWatcher is not touched.
     */
    @Override public void unbind(T target) {
        target.tv_batch = null;
        target.edit_remarks = null;
        target.addphoto = null;
    }
}
