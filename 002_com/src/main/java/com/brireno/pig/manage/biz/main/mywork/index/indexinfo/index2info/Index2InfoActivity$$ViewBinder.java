/*
 * Connects Index2InfoActivity's toolbar, search box and pull-to-refresh list to the views in its
 * layout, and routes taps on the search button to OnFarmerSearch. bind lets the parent binder run
 * first and then fills the activity's own fields. unbind clears the same three fields after the
 * parent has run.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo.index2info;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.ClearEditText;

public class Index2InfoActivity$$ViewBinder<T extends Index2InfoActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws if the id is missing from the layout, so a renamed id fails at
        // bind time instead of leaving a null field; the quoted text names the field in that
        // error.
        target.myToolbar = finder.castView((View) finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'"), R.id.myToolbar, "field 'myToolbar'");
        target.etFarmerSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_farmer_search, "field 'etFarmerSearch'"), R.id.et_farmer_search, "field 'etFarmerSearch'");
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        ((View) finder.findRequiredView(source, R.id.btn_farmer_search, "method 'OnFarmerSearch'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnFarmerSearch(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields are cleared here; the click listener stays on the button view.
        target.myToolbar = null;
        target.etFarmerSearch = null;
        target.listView = null;
    }
}
