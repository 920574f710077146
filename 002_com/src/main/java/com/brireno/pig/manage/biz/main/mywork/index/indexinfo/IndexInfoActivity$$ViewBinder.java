/*
 * Binds the indicator screen's list, toolbar and error text to views in its layout once the parent
 * binder is done, and clears those three fields on unbind.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class IndexInfoActivity$$ViewBinder<T extends IndexInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.list_indexinfo, "field 'list_indexinfo'");
        target.list_indexinfo = finder.castView(view, R.id.list_indexinfo, "field 'list_indexinfo'");
        // The toolbar field is bound from the toolbar_indexinfo id, not from an id matching its
        // name. The layout must contain that id, or binding fails with an error naming field
        // 'toolbar'.
        view = finder.findRequiredView(source, R.id.toolbar_indexinfo, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar_indexinfo, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
        target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.list_indexinfo = null;
        target.toolbar = null;
        target.tv_error = null;
    }
}
