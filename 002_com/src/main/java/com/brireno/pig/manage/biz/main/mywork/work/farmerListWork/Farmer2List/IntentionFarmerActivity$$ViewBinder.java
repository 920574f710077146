/*
 * Connects IntentionFarmerActivity's toolbar, list and search field to layout views, and routes
 * the search button's clicks to OnFarmerSearch.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.Farmer2List;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.ClearEditText;

public class IntentionFarmerActivity$$ViewBinder<T extends IntentionFarmerActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.myToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'"), R.id.myToolbar, "field 'myToolbar'");
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        // All three ids are required, so the layout must contain myToolbar, listView and
        // et_farmer_search. etFarmerSearch must be bound before onCreate attaches its text
        // watcher.
        target.etFarmerSearch = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_farmer_search, "field 'etFarmerSearch'"), R.id.et_farmer_search, "field 'etFarmerSearch'");
        ((View) finder.findRequiredView(source, R.id.btn_farmer_search, "method 'OnFarmerSearch'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
            // a double tap on the search button starts one page-1 query, not two.
            @Override
            public void doClick(View view) {
                target.OnFarmerSearch(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.myToolbar = null;
        target.listView = null;
        target.etFarmerSearch = null;
    }
}
